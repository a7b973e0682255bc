package net.minecraft.network

import io.netty.buffer.ByteBuf
import java.util.UUID

/** Stand-in for the game's packet buffer, on a netty buffer. */
class RegistryFriendlyByteBuf(private val source: ByteBuf) {
    fun writeUUID(uuid: UUID) {
        source.writeLong(uuid.mostSignificantBits).writeLong(uuid.leastSignificantBits)
    }

    fun readUUID() = UUID(source.readLong(), source.readLong())

    fun writeBoolean(value: Boolean) {
        source.writeBoolean(value)
    }

    fun readBoolean() = source.readBoolean()
}
