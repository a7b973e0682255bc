/*
 * A server-side handler for the breeding toggle. It finds the pasture the player is linked to and
 * flips that block's breeding property, keeping two compound-tag files in step. Turning breeding
 * on first checks a per-player limit, then records the pasture in the shared pastures file and in
 * the player's file, and only then sets the property. Turning it off looks up the recorded owner,
 * removes the entry from both files, then clears the property. The files live under the world root
 * in pokemon/cobbreeding.
 */
package taldavio.cobbreeding.network

import com.cobblemon.mod.common.api.net.ServerNetworkPacketHandler
import com.cobblemon.mod.common.api.pasture.PastureLinkManager
import taldavio.cobbreeding.Cobbreeding
import taldavio.cobbreeding.CustomProperties
import taldavio.cobbreeding.utils.CobbreedingFile
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.storage.LevelResource

object ToggleBreedingPacketHandler : ServerNetworkPacketHandler<ToggleBreedingPacket> {
    override fun handle(packet: ToggleBreedingPacket, server: MinecraftServer, player: ServerPlayer) {
        val uuid = player.stringUUID
        val level = player.level()
        // pastures file: {pasture position : owner uuid}
        // player file:   {pasture position : [x value, y value, z value]}
        val link = PastureLinkManager.getLinkByPlayer(player)?:return
        val pastureBlockPosition = link.pos
        val pastureBlockState = level.getBlockState(pastureBlockPosition)
        val path = server.getWorldPath(LevelResource.ROOT)
            .resolve("pokemon")
            .resolve("cobbreeding")
        val pasturePath = path.resolve("pastures").toFile()
        // Player files are grouped by the first two characters of the UUID. For example, a UUID
        // starting "ab12" goes to pokemon/cobbreeding/ab/<uuid>, and mkdirs creates that folder
        // before any write.
        val filePath = path.resolve(uuid.substring(0,2)).resolve(uuid).toFile()
        filePath.parentFile.mkdirs()

        // The branch is chosen by the server's block property, not by what the client showed.
        if (pastureBlockState.getValue(CustomProperties.BREEDING_ACTIVATED)){
            val pastureBlockPositionStr = pastureBlockPosition.toString()

            // The owner is taken from the pastures file rather than from the clicking player, so
            // the entry is removed from the owner's file, which lowers the owner's count.
            val owner = CobbreedingFile.getUuid(pasturePath, pastureBlockPositionStr).toString()
            val ownerPath = path.resolve(owner.substring(0,2)).resolve(owner).toFile()
            CobbreedingFile.removeCompoundTag(pasturePath, pastureBlockPositionStr)
            CobbreedingFile.removeCompoundTag(ownerPath, pastureBlockPositionStr)
            level.setBlockAndUpdate(pastureBlockPosition, pastureBlockState.setValue(CustomProperties.BREEDING_ACTIVATED, false))
        }
        else{
            // A result of -1 is treated as a failed read and produces the fail message, not the
            // limit message.
            val activatedPastures = CobbreedingFile.getNumberOfActivatedPastures(filePath)
            // A configured limit of -1 means unlimited and skips both checks. With a limit of 3, a
            // fourth pasture is refused.
            if (Cobbreeding.config.maxNumberOfActivatedPasturePerPlayer!=-1 &&
                (activatedPastures == -1 || activatedPastures >= Cobbreeding.config.maxNumberOfActivatedPasturePerPlayer)){
                if (activatedPastures == -1) player.sendSystemMessage(Component.translatable("cobbreeding.msg.add_pasture.fail"))
                else player.sendSystemMessage(Component.translatable("cobbreeding.msg.add_pasture.too_many_pastures"))
            }
            else {
                CobbreedingFile.addCompoundTag(pasturePath, pastureBlockPosition.toString(), null, player.uuid)
                val pos = intArrayOf(pastureBlockPosition.x, pastureBlockPosition.y, pastureBlockPosition.z)
                CobbreedingFile.addCompoundTag(filePath, pastureBlockPosition.toString(), pos, null)
                // The property is set only after both file entries have been written.
                level.setBlockAndUpdate(pastureBlockPosition, pastureBlockState.setValue(CustomProperties.BREEDING_ACTIVATED,true))
            }
        }
    }
}
