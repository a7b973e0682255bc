package taldavio.cobbreeding.network

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.net.ServerNetworkPacketHandler
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import taldavio.cobbreeding.NeuterProperty

/**
 * Server side: flips the neuter value of a pokemon in the sender's party and tells that player.
 */
object ToggleNeuterPacketHandler : ServerNetworkPacketHandler<ToggleNeuterPacket> {
    override fun handle(packet: ToggleNeuterPacket, server: MinecraftServer, player: ServerPlayer) {
        val pokemon = Cobblemon.storage.getParty(player)[packet.pokemonId] ?: return
        val value = !NeuterProperty.get(pokemon)
        NeuterProperty.applyToPokemon(pokemon, value)
        Cobblemon.implementation.networkManager.sendPacketToPlayer(player, ToggledNeuterPacket(pokemon.uuid, value))
    }
}
