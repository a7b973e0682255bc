/*
 * A client-side button that shows whether breeding is on for the pasture block at blockPos, and
 * asks the server to toggle it. Clicking sends an empty toggle packet; the button never changes
 * the block state itself. Each render reads the block state from the client level again and draws
 * the button texture. It adds a cross when the breeding property is off, so the icon follows
 * whatever state the server syncs back. Narration uses the state cached by the last render, or by
 * construction if nothing has rendered yet.
 */
package taldavio.cobbreeding.gui

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.CobblemonSounds
import taldavio.cobbreeding.CustomProperties
import taldavio.cobbreeding.network.ToggleBreedingPacket
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.Tooltip
import net.minecraft.client.gui.narration.NarratedElementType
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.resources.sounds.SimpleSoundInstance
import net.minecraft.client.sounds.SoundManager
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.state.BlockState

class PastureBreedingButton(x: Int, y: Int, width: Int, height: Int, protected val blockPos: BlockPos) :
    AbstractWidget(x, y, width, height, Component.empty()) {
    protected var texture: ResourceLocation = ResourceLocation.fromNamespaceAndPath("cobbreeding", "textures/gui/breeding_button.png")
    protected var cross: ResourceLocation = ResourceLocation.fromNamespaceAndPath("cobbreeding", "textures/gui/cross.png")
    /**
     * Cached block state at blockPos. It is set in init so that narration has a value before the
     * first render, and it is refreshed on every render.
     */
    protected lateinit var state: BlockState

    init {
        // Needs a loaded client level, because the non-null assertion throws if there is none.
        state = Minecraft.getInstance().level!!.getBlockState(blockPos)
    }

    override fun onClick(mouseX: Double, mouseY: Double) {
        // No position is sent, so blockPos only affects what this button draws.
        Cobblemon.implementation.networkManager.sendToServer(ToggleBreedingPacket())
    }

    override fun setTooltip(tooltip: Tooltip?) {
        // The tooltip argument is ignored, and the same translated tooltip is always set.
        super.setTooltip(Tooltip.create(Component.translatable("cobbreeding.msg.pasture_button.tooltip")))
    }

    override fun renderWidget(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        guiGraphics.blit(texture, this.x, this.y, this.width, this.height, 0f, 0f, width, height, width, height)
        state = Minecraft.getInstance().level!!.getBlockState(blockPos)
        if (!state.getValue(CustomProperties.BREEDING_ACTIVATED)) {
            // The 14x14 cross sits 3 pixels in from the button's top-left corner.
            guiGraphics.blit(cross, this.x + 3, this.y + 3, 14, 14, 0f, 0f, 14, 14, 14, 14)
        }
    }

    override fun updateWidgetNarration(narrationElementOutput: NarrationElementOutput) {
        // Reads the cached state rather than the level, so it can lag one render behind.
        val status = if (state.getValue(CustomProperties.BREEDING_ACTIVATED)) "ON" else "OFF"
        narrationElementOutput.add(NarratedElementType.TITLE, "Breeding $status")
    }

    public override fun playDownSound(soundManager: SoundManager) {
        soundManager.play(SimpleSoundInstance.forUI(CobblemonSounds.PC_CLICK, 1.0f))
    }
}
