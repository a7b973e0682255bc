package com.terraformersmc.modmenu.api

import net.minecraft.client.gui.screens.Screen

/** Stand-in for Mod Menu's entrypoint: it opens a mod's config screen from the factory. */
interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}

fun interface ConfigScreenFactory<S : Screen?> {
    fun create(parent: Screen?): S
}
