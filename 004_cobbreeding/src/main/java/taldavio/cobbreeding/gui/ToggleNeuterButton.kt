/*
 * A client-side button that toggles the neuter flag of one Pokémon. A click sends a packet
 * carrying the Pokémon's UUID to the server; the widget does not change the flag locally. Each
 * render reads the flag from the Pokémon it holds and overlays a cross when the flag is set. Here
 * a cross means the Pokémon is neutered, which is the reverse of the pasture button, where a cross
 * means breeding is off.
 */
package taldavio.cobbreeding.gui

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.pokemon.Pokemon
import taldavio.cobbreeding.NeuterProperty
import taldavio.cobbreeding.network.ToggleNeuterPacket
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.narration.NarratedElementType
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.resources.sounds.SimpleSoundInstance
import net.minecraft.client.sounds.SoundManager
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvents

class ToggleNeuterButton(x: Int, y: Int, width: Int, height: Int, protected var pokemon: Pokemon) :
    AbstractWidget(x, y, width, height, Component.empty()) {
    protected var texture: ResourceLocation = ResourceLocation.fromNamespaceAndPath("cobbreeding", "textures/gui/neuter_button.png")
    protected var cross: ResourceLocation = ResourceLocation.fromNamespaceAndPath("cobbreeding", "textures/gui/cross.png")

    override fun onClick(mouseX: Double, mouseY: Double) {
        // Only the UUID is sent, written by ToggleNeuterPacket.encode.
        Cobblemon.implementation.networkManager.sendToServer(ToggleNeuterPacket(pokemon.uuid))
    }

    override fun renderWidget(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        guiGraphics.blit(texture, this.x, this.y, this.width, this.height, 0f, 0f, width, height, width, height)
        if (NeuterProperty.get(pokemon)) {
            // The cross is 14x14, placed 3 pixels in from the button's top-left corner.
            guiGraphics.blit(cross, this.x + 3, this.y + 3, 14, 14, 0f, 0f, 14, 14, 14, 14)
        }
    }

    override fun updateWidgetNarration(narrationElementOutput: NarrationElementOutput) {
        // The narration inverts the flag. A neutered Pokémon is announced as "Breeding OFF", which
        // matches the cross being shown.
        val status = if (!NeuterProperty.get(pokemon)) "ON" else "OFF"
        narrationElementOutput.add(NarratedElementType.TITLE, "Breeding $status")
    }

    public override fun playDownSound(soundManager: SoundManager) {
        soundManager.play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0f))
    }
}
