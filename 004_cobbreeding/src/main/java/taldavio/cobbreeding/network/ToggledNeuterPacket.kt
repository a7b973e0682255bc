/*
 * Carries a Pokémon's UUID and a neuter flag over the network under the toggled_neuter id, writing
 * the two fields in a fixed order that decode reads back.
 */
package taldavio.cobbreeding.network

import com.cobblemon.mod.common.api.net.NetworkPacket
import com.cobblemon.mod.common.util.cobblemonResource
import java.util.UUID
import net.minecraft.network.RegistryFriendlyByteBuf

class ToggledNeuterPacket(
    val pokemonId: UUID,
    val value: Boolean
) : NetworkPacket<ToggledNeuterPacket> {
    override val id = ID

    override fun encode(buffer: RegistryFriendlyByteBuf) {
        buffer.writeUUID(pokemonId)
        buffer.writeBoolean(value)
    }

    companion object {
        val ID = cobblemonResource("toggled_neuter")

        /**
         * Reads the fields in the same order that encode writes them: the UUID first, then the
         * boolean.
         */
        fun decode(buffer: RegistryFriendlyByteBuf): ToggledNeuterPacket {
            return ToggledNeuterPacket(
                pokemonId = buffer.readUUID(),
                value = buffer.readBoolean()
            )
        }
    }
}
