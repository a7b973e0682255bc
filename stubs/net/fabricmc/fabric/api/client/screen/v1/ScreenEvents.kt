package net.fabricmc.fabric.api.client.screen.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen

/** Stand-in for Fabric API's screen events: the game fires AFTER_INIT when it opens a screen. */
object ScreenEvents {
    @JvmField
    val AFTER_INIT = Event<AfterInit> { listeners -> AfterInit { c, s, w, h -> listeners.forEach { it.afterInit(c, s, w, h) } } }

    fun interface AfterInit {
        fun afterInit(client: Minecraft, screen: Screen, scaledWidth: Int, scaledHeight: Int)
    }
}

/** Stand-in for Fabric API's access to a screen's widgets. */
object Screens {
    fun getButtons(screen: Screen) = screen.renderables
}
