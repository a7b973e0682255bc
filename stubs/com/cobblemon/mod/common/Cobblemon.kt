package com.cobblemon.mod.common

import com.cobblemon.mod.common.api.net.NetworkManager
import com.cobblemon.mod.common.api.storage.PokemonStoreManager
import com.cobblemon.mod.common.util.cobblemonResource
import net.minecraft.sounds.SoundEvent

/** Stand-in for Cobblemon: its network manager and its store of parties. */
object Cobblemon {
    val implementation = CobblemonImplementation()
    val storage = PokemonStoreManager()
}

class CobblemonImplementation {
    val networkManager = NetworkManager()
}

object CobblemonSounds {
    val PC_CLICK = SoundEvent(cobblemonResource("pc.click"))
}
