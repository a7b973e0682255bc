package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

/** Stand-in for the game's level: the block states placed in it. */
open class Level {
    private val states = HashMap<BlockPos, BlockState>()

    fun getBlockState(pos: BlockPos) = states.getValue(pos)

    fun setBlockAndUpdate(pos: BlockPos, state: BlockState) = states.put(pos, state) != state
}
