/*
 * Classifies the OS from os.name, lowercased once at class load: a windows or mac prefix, or linux
 * anywhere in it.
 */
package dev.gardatra.mods.crash_assistant.common_config.platform;

public class PlatformHelp {
    private static final String OS = System.getProperty("os.name").toLowerCase();

    public static boolean isWindows() {
        return OS.startsWith("windows");
    }

    public static boolean isLinux() {
        return OS.contains("linux");
    }

    public static boolean isMacOS() {
        return OS.startsWith("mac");
    }
}
