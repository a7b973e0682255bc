package net.minecraft.core

/** Stand-in for the game's block position. */
data class BlockPos(val x: Int, val y: Int, val z: Int)
