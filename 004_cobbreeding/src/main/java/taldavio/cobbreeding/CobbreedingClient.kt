/*
 * Sets up the client side: it registers the decoder and handler for the neuter-toggled packet from
 * the server before any can arrive, and after each screen opens it adds one 20x20 toggle at half
 * the width plus 100, y 10. A pasture screen gets the breeding button for its block position, with
 * its tooltip set to null; a summary screen gets the neuter button for its pokemon.
 */
package taldavio.cobbreeding

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.client.gui.PastureScreen
import com.cobblemon.mod.common.client.gui.SummaryScreen
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.Screens
import taldavio.cobbreeding.gui.PastureBreedingButton
import taldavio.cobbreeding.gui.ToggleNeuterButton
import taldavio.cobbreeding.network.ToggledNeuterPacket
import taldavio.cobbreeding.network.ToggledNeuterPacketHandler

object CobbreedingClient : ClientModInitializer {
    override fun onInitializeClient() {
        Cobblemon.implementation.networkManager.registerClientBound(ToggledNeuterPacket.ID, ToggledNeuterPacket.Companion::decode, ToggledNeuterPacketHandler)
        // The toggles are 20x20, the size that the cross's inset assumes.
        ScreenEvents.AFTER_INIT.register { _, screen, width, _ ->
            when (screen) {
                is PastureScreen -> Screens.getButtons(screen).add(PastureBreedingButton(width / 2 + 100, 10, 20, 20, screen.pos).apply { setTooltip(null) })
                is SummaryScreen -> Screens.getButtons(screen).add(ToggleNeuterButton(width / 2 + 100, 10, 20, 20, screen.pokemon))
            }
        }
    }
}
