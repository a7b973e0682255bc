package net.minecraft.resources

/** Stand-in for the game's namespaced id. */
data class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path)
    }
}
