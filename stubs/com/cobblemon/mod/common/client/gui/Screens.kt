package com.cobblemon.mod.common.client.gui

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.client.gui.screens.Screen
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component

/** Stand-ins for Cobblemon's pasture screen and summary screen. */
class PastureScreen(val pos: BlockPos) : Screen(Component.empty())

class SummaryScreen(val pokemon: Pokemon) : Screen(Component.empty())
