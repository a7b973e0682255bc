package net.minecraft.world.level.storage

/** Stand-in for the game's folders of a world. */
class LevelResource(val id: String) {
    companion object {
        val ROOT = LevelResource(".")
    }
}
