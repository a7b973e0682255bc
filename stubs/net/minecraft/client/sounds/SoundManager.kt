package net.minecraft.client.sounds

import net.minecraft.client.resources.sounds.SimpleSoundInstance

/** Stand-in for the game's sound manager: there is no sound device here, so nothing plays. */
class SoundManager {
    fun play(sound: SimpleSoundInstance) {}
}
