/*
 * Stores small NBT records and the AES key on disk. Each NBT helper reads the whole file into a
 * tag, or starts from an empty tag when the file is absent. It then changes or queries one
 * top-level key and, for changes, writes the whole tag back. Read and write failures are logged
 * rather than thrown. getEncryptionKey creates its key file on first use and decodes it on every
 * call.
 */
package taldavio.cobbreeding.utils

import java.io.File
import java.io.IOException
import java.util.Base64
import java.util.UUID
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import taldavio.cobbreeding.Cobbreeding
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtIo

object CobbreedingFile {
    @JvmStatic
    fun addCompoundTag(file: File, key: String, posValue: IntArray?, uuidValue: UUID?) {
        var nbt = CompoundTag()
        try {
            if (file.exists()) nbt = NbtIo.read(file.toPath())!!
            // An empty array is skipped. If both values are given, the UUID written next replaces
            // the array under the same key.
            if (posValue != null && !posValue.isEmpty()) nbt.putIntArray(key, posValue)
            if (uuidValue != null) nbt.putUUID(key, uuidValue)
            NbtIo.write(nbt, file.toPath())
        } catch (e: IOException) {
            Cobbreeding.LOGGER.error("Couldn't write in file " + file.path)
        }
    }

    @JvmStatic
    fun removeCompoundTag(file: File, key: String) {
        var nbt = CompoundTag()
        try {
            if (file.exists()) nbt = NbtIo.read(file.toPath())!!
            nbt.remove(key)
            NbtIo.write(nbt, file.toPath())
        } catch (e: IOException) {
            Cobbreeding.LOGGER.error("Couldn't write in file " + file.path)
        }
    }

    @JvmStatic
    fun getUuid(file: File, key: String): UUID? {
        var nbt = CompoundTag()
        try {
            if (file.exists()) nbt = NbtIo.read(file.toPath())!!
            return nbt.getUUID(key)
        } catch (e: IOException) {
            Cobbreeding.LOGGER.error("Couldn't read in file " + file.path)
        } catch (e: NullPointerException) {
            // Missing key or unreadable file: no UUID stored
        }
        return null
    }

    @JvmStatic
    fun getNumberOfActivatedPastures(file: File): Int {
        var nbt = CompoundTag()
        try {
            if (file.exists()) nbt = NbtIo.read(file.toPath())!!
            // Counts top-level keys, so a missing file yields 0, while an I/O failure falls
            // through to -1.
            return nbt.size()
        } catch (e: IOException) {
            Cobbreeding.LOGGER.error("Couldn't read in file " + file.path)
        } catch (e: NullPointerException) {
            return 0
        }
        return -1
    }

    @JvmStatic
    fun generateAESKey(encryptionFile: File, keySize: Int = 128) {
        try {
            val keyGen = KeyGenerator.getInstance("AES")
            keyGen.init(keySize)
            val key = keyGen.generateKey()
            // With the default 128 bits the key is 16 bytes, stored as 24 Base64 characters.
            encryptionFile.writeText(Base64.getEncoder().encodeToString(key.encoded))
        } catch (e: IOException) {
            Cobbreeding.LOGGER.error("Couldn't create encryption key.")
        }
    }

    @JvmStatic
    fun getEncryptionKey(): SecretKey {
        // This relative path resolves against the process working directory.
        val encryptionFile = File("config/cobbreeding/encryption")

        if (!encryptionFile.exists()) generateAESKey(encryptionFile)

        val decodedKey = Base64.getDecoder().decode(encryptionFile.readText())
        return SecretKeySpec(decodedKey, 0, decodedKey.size, "AES")
    }
}
