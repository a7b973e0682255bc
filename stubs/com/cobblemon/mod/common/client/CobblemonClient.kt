package com.cobblemon.mod.common.client

import com.cobblemon.mod.common.pokemon.Pokemon
import java.util.UUID

/** Stand-in for Cobblemon's client: its copy of the player's party. */
object CobblemonClient {
    val storage = ClientStorage()
}

class ClientStorage {
    val myParty = ClientParty()
}

class ClientParty {
    val slots = ArrayList<Pokemon>()

    /** The slot holding the pokemon, or -1, which holds none. */
    fun getPosition(uuid: UUID) = slots.indexOfFirst { it.uuid == uuid }

    operator fun get(position: Int) = slots.getOrNull(position)
}
