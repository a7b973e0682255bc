package net.minecraft.world.level.block.state.properties

/** Stand-in for the game's block state property: its name and values. */
open class Property<T : Comparable<T>>(val name: String, val values: List<T>) {
    override fun toString() = name
}

class BooleanProperty private constructor(name: String) : Property<Boolean>(name, listOf(false, true)) {
    companion object {
        fun create(name: String) = BooleanProperty(name)
    }
}
