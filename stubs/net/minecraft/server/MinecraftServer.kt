package net.minecraft.server

import java.nio.file.Path
import net.minecraft.world.level.storage.LevelResource

/** Stand-in for the game's server: its world folder. */
class MinecraftServer(private val worldFolder: Path) {
    fun getWorldPath(resource: LevelResource): Path = worldFolder.resolve(resource.id).normalize()
}
