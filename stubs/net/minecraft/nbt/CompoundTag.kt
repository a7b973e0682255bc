package net.minecraft.nbt

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

/** Stand-in for the game's NBT compound, with the tags used here. */
class CompoundTag {
    internal val tags = LinkedHashMap<String, Any>()

    fun putIntArray(key: String, value: IntArray) {
        tags[key] = value
    }

    fun putUUID(key: String, value: UUID) {
        tags[key] = value
    }

    /** A missing key fails with a NullPointerException. */
    fun getUUID(key: String) = (tags[key] as UUID?)!!

    fun putBoolean(key: String, value: Boolean) {
        tags[key] = value
    }

    fun getBoolean(key: String) = tags[key] == true

    fun remove(key: String) {
        tags.remove(key)
    }

    fun size() = tags.size
}

/** Stand-in for the game's NBT files, written with Java's object streams. */
object NbtIo {
    fun write(tag: CompoundTag, path: Path) = ObjectOutputStream(Files.newOutputStream(path)).use { it.writeObject(tag.tags) }

    fun read(path: Path): CompoundTag? = ObjectInputStream(Files.newInputStream(path)).use { input ->
        CompoundTag().apply { tags.putAll(input.readObject() as Map<String, Any>) }
    }
}
