package net.minecraft.network.chat

/** Stand-in for the game's text: a translation key, shown as the key. */
class Component private constructor(val key: String) {
    override fun toString() = key

    companion object {
        @JvmStatic fun empty() = Component("")
        @JvmStatic fun translatable(key: String) = Component(key)
    }
}
