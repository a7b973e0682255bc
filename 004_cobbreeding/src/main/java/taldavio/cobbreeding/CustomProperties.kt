/*
 * Defines the block-state flag that marks a pasture as breeding.
 */
package taldavio.cobbreeding

import net.minecraft.world.level.block.state.properties.BooleanProperty

object CustomProperties {
    val BREEDING_ACTIVATED: BooleanProperty = BooleanProperty.create("breeding_activated")
}
