package com.cobblemon.mod.common.pokemon

import java.util.UUID
import net.minecraft.nbt.CompoundTag

/** Stand-in for Cobblemon's pokemon: its uuid and the data that mods keep on it. */
class Pokemon {
    var uuid: UUID = UUID.randomUUID()
    val persistentData = CompoundTag()
}
