package net.minecraft.client.gui.screens

import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.network.chat.Component

/** Stand-in for the game's screen: its title and widgets. */
open class Screen(val title: Component) {
    val renderables = ArrayList<AbstractWidget>()
}
