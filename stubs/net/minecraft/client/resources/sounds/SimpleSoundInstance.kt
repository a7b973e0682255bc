package net.minecraft.client.resources.sounds

import net.minecraft.sounds.SoundEvent

/** Stand-in for the game's sound to play. */
class SimpleSoundInstance private constructor(val sound: SoundEvent) {
    companion object {
        fun forUI(sound: SoundEvent, pitch: Float) = SimpleSoundInstance(sound)
    }
}
