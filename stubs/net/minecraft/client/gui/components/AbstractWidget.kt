/*
 * Any mouseClicked here plays the down sound and runs onClick, whatever the position, button or
 * widget state, unlike Minecraft, which first checks that the widget is active and visible and was
 * hit.
 */
package net.minecraft.client.gui.components

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.sounds.SoundManager
import net.minecraft.network.chat.Component

/** Stand-in for the game's widget: the game renders it, clicks it and has it narrate. */
abstract class AbstractWidget(var x: Int, var y: Int, var width: Int, var height: Int, var message: Component) {
    var shownTooltip: Tooltip? = null

    open fun setTooltip(tooltip: Tooltip?) {
        shownTooltip = tooltip
    }

    open fun onClick(mouseX: Double, mouseY: Double) {}

    protected abstract fun renderWidget(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float)

    protected abstract fun updateWidgetNarration(narrationElementOutput: NarrationElementOutput)

    protected open fun playDownSound(soundManager: SoundManager) {}

    fun render(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) = renderWidget(guiGraphics, mouseX, mouseY, partialTick)

    fun updateNarration(narrationElementOutput: NarrationElementOutput) = updateWidgetNarration(narrationElementOutput)

    fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) {
        playDownSound(Minecraft.getInstance().soundManager)
        onClick(mouseX, mouseY)
    }
}

class Tooltip private constructor(val message: Component) {
    companion object {
        fun create(message: Component) = Tooltip(message)
    }
}
