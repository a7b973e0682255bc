/*
 * Loads the JSON settings, then registers two server-bound packets with the network manager, each
 * with its decoder and handler. loadConfig and saveConfig keep the config property and
 * config/cobbreeding/config.json in step, with Gson writing the file pretty-printed.
 */
package taldavio.cobbreeding

import com.cobblemon.mod.common.Cobblemon
import com.google.gson.GsonBuilder
import java.io.File
import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import taldavio.cobbreeding.network.ToggleBreedingPacket
import taldavio.cobbreeding.network.ToggleBreedingPacketHandler
import taldavio.cobbreeding.network.ToggleNeuterPacket
import taldavio.cobbreeding.network.ToggleNeuterPacketHandler

object Cobbreeding : ModInitializer {
    val LOGGER: Logger = LoggerFactory.getLogger("cobbreeding")
    /**
     * Replaced whenever loadConfig runs; other code can also assign it directly, as the example
     * does.
     */
    var config = Config()
    private val configFile = File("config/cobbreeding/config.json")
    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun onInitialize() {
        loadConfig()
        val network = Cobblemon.implementation.networkManager
        network.registerServerBound(ToggleBreedingPacket.ID, ToggleBreedingPacket.Companion::decode, ToggleBreedingPacketHandler)
        network.registerServerBound(ToggleNeuterPacket.ID, ToggleNeuterPacket.Companion::decode, ToggleNeuterPacketHandler)
    }

    /**
     * Reads the settings file; where there is none, the defaults are written to it.
     */
    fun loadConfig() {
        if (configFile.exists()) {
            config = configFile.reader().use { gson.fromJson(it, Config::class.java) }
        } else {
            config = Config()
            // Writing the defaults means the file exists to be edited and is read on the next
            // load.
            saveConfig()
        }
    }

    fun saveConfig() {
        configFile.parentFile.mkdirs()
        configFile.writeText(gson.toJson(config))
    }
}
