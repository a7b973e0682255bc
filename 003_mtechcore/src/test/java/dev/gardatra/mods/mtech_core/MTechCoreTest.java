/*
 * Drives the mod through Example.start, posting client ticks on the Forge bus and calling the
 * mixin as the game would. It checks the limits, their per-tick reset, the fallback to 10 without
 * a file, mod versions, and fake-player detection.
 */
package dev.gardatra.mods.mtech_core;

import dev.gardatra.mods.mtech_core.mixins.sound_physics.AllowedSoundConfigMixin;
import dev.gardatra.mods.mtech_core.utils.ModVersionUtil;
import dev.gardatra.mods.mtech_core.utils.PlayerUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MTechCoreTest {

    @Test
    void limitRefusesPastItAndTheClientTickResetsIt() throws Exception {
        Example.start("# limits\ndefault=1\nminecraft:a=2\n");
        AllowedSoundConfigMixin sounds = new AllowedSoundConfigMixin();
        // A tick first clears any counts left from earlier calls in the same run.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        assertTrue(sounds.isAllowed("minecraft:a"));
        assertTrue(sounds.isAllowed("minecraft:a"));
        assertFalse(sounds.isAllowed("minecraft:a"));
        // minecraft:b isn't listed, so default=1 lets one call through.
        assertTrue(sounds.isAllowed("minecraft:b"));
        assertFalse(sounds.isAllowed("minecraft:b"));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        assertTrue(sounds.isAllowed("minecraft:a"));
        Example.start(null);
        // With the file removed, every sound gets the built-in 10.
        assertEquals(10, MTechCore.MAX_SOUNDS_PER_TICK_CONFIG.getMaxCount("minecraft:a"));
    }

    @Test
    void modVersionOfALoadedModOrUnknown() throws Exception {
        // start registers mtech_core at version 1.0.0; not_loaded is never registered and yields
        // UNKNOWN.
        Example.start(null);
        assertEquals("1.0.0", ModVersionUtil.getModVersion("mtech_core"));
        assertEquals("UNKNOWN", ModVersionUtil.getModVersion("not_loaded"));
    }

    @Test
    void fakePlayerToldFromARealOne() {
        assertTrue(PlayerUtils.isFakePlayer(new FakePlayer()));
        assertFalse(PlayerUtils.isFakePlayer(new ServerPlayer()));
        assertFalse(PlayerUtils.isFakePlayer(null));
    }
}
