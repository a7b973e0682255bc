package com.cobblemon.mod.common.api.storage

import com.cobblemon.mod.common.pokemon.Pokemon
import java.util.UUID
import net.minecraft.server.level.ServerPlayer

/** Stand-in for Cobblemon's storage on the server: a party per player. */
class PokemonStoreManager {
    private val parties = HashMap<UUID, PartyStore>()

    fun getParty(player: ServerPlayer) = parties.getOrPut(player.uuid) { PartyStore() }
}

class PartyStore {
    val pokemon = ArrayList<Pokemon>()

    operator fun get(uuid: UUID) = pokemon.find { it.uuid == uuid }
}
