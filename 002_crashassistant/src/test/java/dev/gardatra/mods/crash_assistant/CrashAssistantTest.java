/*
 * Runs the mod's client start and its process and signal helpers against the real system.
 * checkChild holds the shared steps, passed in as method references, so ProcessHelper and the
 * Linux fallback go through the same child-process checks. The signal file is shared across tests,
 * so each assertion looks for its own lines rather than for the whole content.
 */
package dev.gardatra.mods.crash_assistant;

import dev.gardatra.mods.crash_assistant.common_config.communication.ProcessSignalIO;
import dev.gardatra.mods.crash_assistant.common_config.utils.ProcessHandleLinuxImpl;
import dev.gardatra.mods.crash_assistant.common_config.utils.ProcessHelper;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import java.nio.file.Files;
import java.util.List;
import java.util.function.LongPredicate;
import java.util.function.LongUnaryOperator;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class CrashAssistantTest {

    @Test
    void clientStartPostsTheRenderer() throws Exception {
        // Deleting the file first means any renderer line found afterwards was written by this
        // start.
        Files.deleteIfExists(ProcessSignalIO.SIGNAL_FILE);
        long window = Example.startClient();
        // The renderer can be read here because startClient left its GL context current on this
        // thread.
        assertTrue(Files.readAllLines(ProcessSignalIO.SIGNAL_FILE).contains("renderer=" + GL11.glGetString(GL11.GL_RENDERER)));
        GLFW.glfwDestroyWindow(window);
    }

    @Test
    void postReplacesOneKeyAndKeepsAnother() throws Exception {
        ProcessSignalIO.post("first", "1");
        ProcessSignalIO.post("second", "2");
        ProcessSignalIO.post("first", "3");
        List<String> lines = Files.readAllLines(ProcessSignalIO.SIGNAL_FILE);
        assertTrue(lines.containsAll(List.of("first=3", "second=2")) && !lines.contains("first=1"));
    }

    @Test
    void processHelperTellsThisProcessAndAChild() throws Exception {
        assertEquals(ProcessHandle.current().pid(), ProcessHelper.getCurrentProcessId());
        assertTrue(ProcessHelper.getCurrentProcessCommand().orElseThrow().contains("java"));
        checkChild(ProcessHelper::isProcessAlive, ProcessHelper::getProcessStartTime, ProcessHelper::getChildProcessesInfo, ProcessHelper::destroyProcess);
    }

    @Test
    void linuxFallbackTellsAChild() throws Exception {
        ProcessHandleLinuxImpl linux = new ProcessHandleLinuxImpl();
        // The fallback's start time may differ from ProcessHandle's by up to 1000 ms.
        assertEquals(ProcessHelper.getCurrentProcessStartTime(), linux.getCurrentProcessStartTime(), 1000);
        checkChild(linux::isProcessAlive, linux::getProcessStartTime, linux::getChildProcessesInfo, linux::destroyProcessForcibly);
    }

    private static void checkChild(LongPredicate alive, LongUnaryOperator startTime, Supplier<String> children, LongPredicate destroy) throws Exception {
        Process sleep = new ProcessBuilder("sleep", "60").start();
        long pid = sleep.pid();
        assertTrue(alive.test(pid));
        // The child was just spawned, so its start time has to lie within 2000 ms of now.
        assertEquals(System.currentTimeMillis(), startTime.applyAsLong(pid), 2000);
        assertTrue(children.get().lines().anyMatch(line -> line.startsWith(pid + " ") && line.endsWith("sleep 60")));
        assertTrue(destroy.test(pid));
        sleep.waitFor();
        assertFalse(alive.test(pid));
        // 999999999 serves as a pid with no process: it must not be alive, its start time must be
        // -1, and destroy must return false.
        assertFalse(alive.test(999_999_999L));
        assertEquals(-1, startTime.applyAsLong(999_999_999L));
        assertFalse(destroy.test(999_999_999L));
    }
}
