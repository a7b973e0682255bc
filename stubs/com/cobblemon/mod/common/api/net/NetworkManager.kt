/*
 * Delivers each packet at once in this process, straight to the handler registered for its id;
 * sendPacketToPlayer ignores its player, unlike Cobblemon, which sends to that player's
 * connection.
 */
package com.cobblemon.mod.common.api.net

import io.netty.buffer.Unpooled
import net.minecraft.client.Minecraft
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer

interface NetworkPacket<T : NetworkPacket<T>> {
    val id: ResourceLocation
    fun encode(buffer: RegistryFriendlyByteBuf)
}

fun interface ServerNetworkPacketHandler<T : NetworkPacket<T>> {
    fun handle(packet: T, server: MinecraftServer, player: ServerPlayer)
}

fun interface ClientNetworkPacketHandler<T : NetworkPacket<T>> {
    fun handle(packet: T, client: Minecraft)
}

/** Stand-in for Cobblemon's network between one client and the server: a packet goes as bytes to the handler registered for its id. */
class NetworkManager {
    // Set by the game when the client joins.
    var server: MinecraftServer? = null
    var player: ServerPlayer? = null
    private val serverBound = HashMap<ResourceLocation, (RegistryFriendlyByteBuf) -> Unit>()
    private val clientBound = HashMap<ResourceLocation, (RegistryFriendlyByteBuf) -> Unit>()

    fun <T : NetworkPacket<T>> registerServerBound(id: ResourceLocation, decoder: (RegistryFriendlyByteBuf) -> T, handler: ServerNetworkPacketHandler<T>) {
        serverBound[id] = { handler.handle(decoder(it), server!!, player!!) }
    }

    fun <T : NetworkPacket<T>> registerClientBound(id: ResourceLocation, decoder: (RegistryFriendlyByteBuf) -> T, handler: ClientNetworkPacketHandler<T>) {
        clientBound[id] = { handler.handle(decoder(it), Minecraft.getInstance()) }
    }

    fun sendToServer(packet: NetworkPacket<*>) = deliver(serverBound, packet)

    fun sendPacketToPlayer(player: ServerPlayer, packet: NetworkPacket<*>) = deliver(clientBound, packet)

    private fun deliver(handlers: Map<ResourceLocation, (RegistryFriendlyByteBuf) -> Unit>, packet: NetworkPacket<*>) {
        val buffer = RegistryFriendlyByteBuf(Unpooled.buffer())
        packet.encode(buffer)
        handlers.getValue(packet.id)(buffer)
    }
}
