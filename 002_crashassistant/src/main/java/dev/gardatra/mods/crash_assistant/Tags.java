/*
 * Holds compile-time constants for the mod's identifier, display name and version string.
 */
package dev.gardatra.mods.crash_assistant;

public class Tags {
    public static final String MODID = "crash_assistant";
    public static final String MODNAME = "Crash Assistant";
    public static final String VERSION = "1.9.15";

    private Tags() {
    }
}
