package net.minecraft.client.gui

import net.minecraft.resources.ResourceLocation

/** Stand-in for the game's drawing: it records the textures drawn, as no renderer is here. */
class GuiGraphics {
    val drawn = ArrayList<ResourceLocation>()

    fun blit(texture: ResourceLocation, x: Int, y: Int, width: Int, height: Int, u: Float, v: Float,
             uWidth: Int, vHeight: Int, textureWidth: Int, textureHeight: Int) {
        drawn += texture
    }
}
