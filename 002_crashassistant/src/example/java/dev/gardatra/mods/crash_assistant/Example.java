/*
 * Stands in for the game so the mod's client start can run outside it. startClient makes a GL
 * context current before anything reads it, and it runs the mod's initializer before firing
 * CLIENT_STARTED, because the initializer registers the listener that the event then calls. main
 * runs startClient and prints the signal file that the listener posted to. It then spawns a sleep
 * child and asks ProcessHelper about this process, about the child before and after it is
 * destroyed, and about a pid with no process.
 */
package dev.gardatra.mods.crash_assistant;

import architectury_inject_crash_assistant_common_49c5e07fe5fd44b0bcf46d48fe0b18c1_515a2a9e06eaf7b7e5054dce2c779ba0891b90ca21a37af29ab75af3d5199848crash_assistantcommon101devjar.PlatformMethods;
import dev.gardatra.mods.crash_assistant.common_config.communication.ProcessSignalIO;
import dev.gardatra.mods.crash_assistant.common_config.utils.ProcessHelper;
import dev.gardatra.mods.crash_assistant.fabric.CrashAssistantFabricClient;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

import java.nio.file.Files;

/**
 * Part 002's example. It does the game's part only: the game's window with its GL context current,
 * then the mod's client start; then it prints what the mod wrote and what ProcessHelper tells.
 */
public class Example {
    public static long startClient() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW can't start: no display (run under xvfb-run)");
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        long window = GLFW.glfwCreateWindow(64, 64, "game", 0, 0);
        GLFW.glfwMakeContextCurrent(window);
        // createCapabilities binds GL functions for the context current on this thread, so it has
        // to follow glfwMakeContextCurrent; the renderer read during the client start relies on
        // both.
        GL.createCapabilities();
        new CrashAssistantFabricClient().onInitializeClient();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(Minecraft.getInstance());
        // The window handle is returned so that a caller such as the test can destroy it.
        return window;
    }

    public static void main(String[] args) throws Exception {
        startClient();
        System.out.println(ProcessSignalIO.SIGNAL_FILE.toAbsolutePath() + ":\n" + Files.readString(ProcessSignalIO.SIGNAL_FILE));
        System.out.println("target: " + PlatformMethods.getCurrentTarget());
        System.out.println("this process: pid " + ProcessHelper.getCurrentProcessId() + ", started "
                + ProcessHelper.getCurrentProcessStartTime() + ", command " + ProcessHelper.getCurrentProcessCommand().orElse("?"));
        Process sleep = new ProcessBuilder("sleep", "60").start();
        long pid = sleep.pid();
        System.out.println("children:\n" + ProcessHelper.getChildProcessesInfo());
        System.out.println("child " + pid + ": alive " + ProcessHelper.isProcessAlive(pid) + ", started " + ProcessHelper.getProcessStartTime(pid));
        System.out.println("child destroyed: " + ProcessHelper.destroyProcess(pid));
        // The child is waited on so that the following alive check runs after it has exited.
        sleep.waitFor();
        System.out.println("child alive: " + ProcessHelper.isProcessAlive(pid));
        pid = 999_999_999L;
        System.out.println("pid " + pid + ": alive " + ProcessHelper.isProcessAlive(pid) + ", started "
                + ProcessHelper.getProcessStartTime(pid) + ", destroyed " + ProcessHelper.destroyProcess(pid));
    }
}
