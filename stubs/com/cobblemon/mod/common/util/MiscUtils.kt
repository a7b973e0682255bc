package com.cobblemon.mod.common.util

import net.minecraft.resources.ResourceLocation

/** Stand-in for Cobblemon's id helper. */
fun cobblemonResource(path: String) = ResourceLocation.fromNamespaceAndPath("cobblemon", path)
