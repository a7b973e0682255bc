/*
 * Static facade that picks one ProcessHelperImpl when the class loads and forwards every call to
 * it unchanged. If java.lang.ProcessHandle can be loaded, the ProcessHandle-based implementation
 * is chosen; otherwise a Windows, Linux or macOS specific one is picked by the platform checks.
 */
package dev.gardatra.mods.crash_assistant.common_config.utils;

import dev.gardatra.mods.crash_assistant.common_config.platform.PlatformHelp;

import java.util.Optional;

public class ProcessHelper {
    private static final ProcessHelperImpl impl;

    static {
        ProcessHelperImpl tempImpl = null;
        // Class.forName throws ClassNotFoundException when the class is absent, and it is caught
        // here as Exception.
        try {
            // Check the Java version dynamically
            Class.forName("java.lang.ProcessHandle");
            // If successful, we're on Java 9 or above, use the ProcessHelper implementation
            tempImpl = new ProcessHelperProcessHandleImpl();
        } catch (Exception e) {
            // Fallback to non-Java 9 compatible implementations
            if (PlatformHelp.isWindows()) {
                // The checks run in order, so the first matching platform wins.
                tempImpl = new ProcessHandleWinImpl();
            } else if (PlatformHelp.isLinux()) {
                tempImpl = new ProcessHandleLinuxImpl();
            } else if (PlatformHelp.isMacOS()) {
                tempImpl = new ProcessHandleMacOSImpl();
            }
        }
        // Assigning through a local sets the final field exactly once on every path; it is null
        // when no platform branch matches.
        impl = tempImpl;
    }

    public static long getCurrentProcessId() {
        return impl.getCurrentProcessId();
    }

    public static Optional<String> getCurrentProcessCommand() {
        return impl.getCurrentProcessCommand();
    }

    public static long getCurrentProcessStartTime() {
        return impl.getCurrentProcessStartTime();
    }

    public static long getProcessStartTime(long processId) {
        return impl.getProcessStartTime(processId);
    }

    public static boolean isProcessAlive(long processId) {
        return impl.isProcessAlive(processId);
    }

    public static String getChildProcessesInfo() {
        return impl.getChildProcessesInfo();
    }

    public static boolean destroyProcess(long processId) {
        return impl.destroyProcess(processId);
    }

    public static boolean destroyProcessForcibly(long processId) {
        return impl.destroyProcessForcibly(processId);
    }
}
