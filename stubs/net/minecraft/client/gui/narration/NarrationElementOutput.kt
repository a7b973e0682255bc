package net.minecraft.client.gui.narration

/** Stand-in for the game's narration output. */
fun interface NarrationElementOutput {
    fun add(type: NarratedElementType, text: String)
}

enum class NarratedElementType { TITLE }
