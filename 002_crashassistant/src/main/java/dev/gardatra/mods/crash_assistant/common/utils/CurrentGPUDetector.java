/*
 * Reads the OpenGL renderer name and posts it under the "renderer" key via ProcessSignalIO,
 * swallowing any exception.
 */
package dev.gardatra.mods.crash_assistant.common.utils;

import dev.gardatra.mods.crash_assistant.common_config.communication.ProcessSignalIO;

import org.lwjgl.opengl.GL11;

public interface CurrentGPUDetector {

    static void writeCurrentGPU() {
        try {
            String renderer = GL11.glGetString(GL11.GL_RENDERER);
            // A null name means nothing is available, so nothing is posted.
            if (renderer == null) return;
            ProcessSignalIO.post("renderer", renderer);
        } catch (Exception ignored) {
        }
    }
}
