package com.cobblemon.mod.common.api.pasture

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer

/** Stand-in for Cobblemon's links of players to the pasture they opened. */
object PastureLinkManager {
    private val links = HashMap<UUID, PastureLink>()

    fun createLink(playerId: UUID, link: PastureLink) {
        links[playerId] = link
    }

    fun getLinkByPlayer(player: ServerPlayer) = links[player.uuid]
}

class PastureLink(val pos: BlockPos)
