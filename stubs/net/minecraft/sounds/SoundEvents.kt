package net.minecraft.sounds

import net.minecraft.resources.ResourceLocation

/** Stand-in for the game's sound events. */
class SoundEvent(val location: ResourceLocation)

object SoundEvents {
    val UI_BUTTON_CLICK = SoundEvent(ResourceLocation("minecraft", "ui.button.click"))
}
