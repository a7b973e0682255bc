package com.cobblemon.mod.common.block

import net.minecraft.world.level.block.Block

/** Stand-in for Cobblemon's pasture block. */
class PastureBlock : Block()
