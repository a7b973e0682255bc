/*
 * A packet sent from client to server to toggle breeding on the sender's linked pasture. encode
 * writes nothing and decode ignores the buffer, so the packet carries only its id.
 */
package taldavio.cobbreeding.network

import com.cobblemon.mod.common.api.net.NetworkPacket
import com.cobblemon.mod.common.util.cobblemonResource
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.resources.ResourceLocation

class ToggleBreedingPacket : NetworkPacket<ToggleBreedingPacket> {
    override val id: ResourceLocation = ID

    override fun encode(buffer: RegistryFriendlyByteBuf) {

    }

    companion object {
        val ID = cobblemonResource("toggle_breeding")
        fun decode(buffer: RegistryFriendlyByteBuf): ToggleBreedingPacket {
            return ToggleBreedingPacket()
        }
    }
}
