/*
 * Forge constructs this mod. The constructor replaces the shared sounds-per-tick config with one
 * read from config/mtech_core-max_sounds_per_tick.txt, and it subscribes a client-tick handler
 * that zeroes all sound counts, so the limits apply per tick.
 */
package dev.gardatra.mods.mtech_core;

import dev.gardatra.mods.mtech_core.config.MaxSoundsPerTickConfig;
import dev.gardatra.mods.mtech_core.utils.SoundsPerTickCounter;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

import java.nio.file.Path;

@Mod(MTechCore.MOD_ID)
public class MTechCore {
    public static final String MOD_ID = "mtech_core";
    /**
     * Null until the mod is constructed; each construction replaces it.
     */
    public static MaxSoundsPerTickConfig MAX_SOUNDS_PER_TICK_CONFIG;

    public MTechCore() {
        MAX_SOUNDS_PER_TICK_CONFIG = new MaxSoundsPerTickConfig(Path.of("config", MOD_ID + "-max_sounds_per_tick.txt"));
        MinecraftForge.EVENT_BUS.addListener(this::onClientTick);
    }

    /**
     * The sound limits count per tick, so each client tick starts the counts again from zero.
     */
    private void onClientTick(TickEvent.ClientTickEvent event) {
        SoundsPerTickCounter.resetAllCounts();
    }
}
