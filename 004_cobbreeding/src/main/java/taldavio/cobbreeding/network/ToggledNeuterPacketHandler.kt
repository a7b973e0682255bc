/*
 * Applies a received neuter flag to the matching Pokémon in the local player's party, finding it
 * by turning the packet's UUID into a party slot and reading that slot.
 */
package taldavio.cobbreeding.network

import com.cobblemon.mod.common.api.net.ClientNetworkPacketHandler
import com.cobblemon.mod.common.client.CobblemonClient
import taldavio.cobbreeding.NeuterProperty
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

object ToggledNeuterPacketHandler : ClientNetworkPacketHandler<ToggledNeuterPacket> {
    override fun handle(packet: ToggledNeuterPacket, client: Minecraft) {
        val pokemonSlot = CobblemonClient.storage.myParty.getPosition(packet.pokemonId)
        val pokemon = CobblemonClient.storage.myParty[pokemonSlot]

        if (pokemon != null) {
            NeuterProperty.applyToPokemon(pokemon, packet.value)
        } else {
            // The safe call means that when there is no local player, the miss is dropped without
            // any message.
            client.player?.sendSystemMessage(Component.translatable("cobbreeding.msg.neuter_button.pokemon_not_found"))
        }
    }
}
