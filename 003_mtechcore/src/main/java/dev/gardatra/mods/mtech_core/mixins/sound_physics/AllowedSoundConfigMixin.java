package dev.gardatra.mods.mtech_core.mixins.sound_physics;

import com.sonicether.soundphysics.config.AllowedSoundConfig;

import dev.gardatra.mods.mtech_core.MTechCore;
import dev.gardatra.mods.mtech_core.utils.SoundsPerTickCounter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(AllowedSoundConfig.class)
public class AllowedSoundConfigMixin {

    /**
     * Allows a sound only while its per-tick count is below the limit from the MTechCore config.
     */
    @Overwrite(remap = false)
    public boolean isAllowed(String soundEvent) {
        // The count is read before the increment and refused calls still count. With a limit of 3,
        // counts 0, 1 and 2 pass and the fourth call is refused. A limit of 0 refuses every call.
        return SoundsPerTickCounter.getCountAndIncrement(soundEvent) < MTechCore.MAX_SOUNDS_PER_TICK_CONFIG.getMaxCount(soundEvent);
    }

    /**
     * Disabled: no file operations.
     */
    @Overwrite(remap = false)
    public void load() {
    }

    /**
     * Disabled: no file operations.
     */
    @Overwrite(remap = false)
    public void saveSync() {
    }
}
