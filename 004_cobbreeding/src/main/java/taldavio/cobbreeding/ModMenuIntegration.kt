/*
 * Lets Mod Menu open the config screen built by ConfigGui, returning to the screen it came from.
 */
package taldavio.cobbreeding

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import taldavio.cobbreeding.gui.ConfigGui

class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory() = ConfigScreenFactory { parent -> ConfigGui.create().setParentScreen(parent).build() }
}
