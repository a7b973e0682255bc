/*
 * Reports whether an entity is a Forge FakePlayer; a null entity yields false.
 */
package dev.gardatra.mods.mtech_core.utils;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayer;

public class PlayerUtils {

    public static boolean isFakePlayer(Entity entity) {
        return entity instanceof FakePlayer;
    }
}
