package net.minecraft.world.level.block.state

import net.minecraft.world.level.block.state.properties.Property

/** Stand-in for the game's block state: a value for each property. */
class BlockState(private val values: Map<Property<*>, Comparable<*>>) {
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> getValue(property: Property<T>) =
        values[property] as T? ?: throw IllegalArgumentException("No property $property")

    fun <T : Comparable<T>, V : T> setValue(property: Property<T>, value: V) =
        BlockState(values + (property to value))
}

/** Stand-in for the game's state definition: its builder of a block's states. */
class StateDefinition {
    class Builder<O, S> {
        private val properties = ArrayList<Property<*>>()

        fun add(vararg added: Property<*>) = apply { properties += added }

        // The first state: each property at its first value.
        fun create() = BlockState(properties.associateWith { it.values.first() })
    }
}
