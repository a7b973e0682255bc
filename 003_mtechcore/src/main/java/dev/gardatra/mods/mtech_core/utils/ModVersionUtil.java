/*
 * Looks up a loaded Forge mod's version string by mod id, returning "UNKNOWN" when no mod with
 * that id is loaded.
 */
package dev.gardatra.mods.mtech_core.utils;

import net.minecraftforge.fml.ModList;

public class ModVersionUtil {
    public static String getModVersion(String modId) {
        return ModList.get().getModContainerById(modId)
                .map(container -> container.getModInfo().getVersion().toString())
                .orElse("UNKNOWN");
    }
}
