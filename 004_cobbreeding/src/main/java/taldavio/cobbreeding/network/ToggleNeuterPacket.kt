/*
 * A packet sent from client to server that names one Pokémon by UUID for a neuter toggle. encode
 * writes the UUID and decode reads it back, so any fields added later must be written and read in
 * the same order.
 */
package taldavio.cobbreeding.network

import com.cobblemon.mod.common.api.net.NetworkPacket
import com.cobblemon.mod.common.util.cobblemonResource
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.resources.ResourceLocation
import java.util.UUID

class ToggleNeuterPacket(val pokemonId: UUID) : NetworkPacket<ToggleNeuterPacket> {
    override val id: ResourceLocation = ID

    override fun encode(buffer: RegistryFriendlyByteBuf) {
        buffer.writeUUID(pokemonId)
    }

    companion object {
        val ID = cobblemonResource("toggle_neuter")
        fun decode(buffer: RegistryFriendlyByteBuf): ToggleNeuterPacket {
            return ToggleNeuterPacket(buffer.readUUID())
        }
    }
}
