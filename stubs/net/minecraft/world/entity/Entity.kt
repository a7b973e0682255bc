package net.minecraft.world.entity

import java.util.UUID
import net.minecraft.world.level.Level

/** Stand-in for the game's entity: its uuid and the level it is in. */
open class Entity {
    val uuid: UUID = UUID.randomUUID()
    val stringUUID get() = uuid.toString()
    private var level: Level? = null

    fun level() = level!!

    fun setLevel(level: Level) {
        this.level = level
    }
}
