package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.Entity

/** Stand-in for the game's player: the messages shown in its chat. */
open class Player : Entity() {
    val chat = ArrayList<Component>()

    fun sendSystemMessage(message: Component) {
        chat += message
    }
}
