/*
 * Drives the mod through the Game harness, started once because all tests share one instance:
 * config screen save and load, the encryption key file, breeding toggles under a per-player limit,
 * and the neuter round trip. Tests share Cobbreeding.config and the world files.
 */
package taldavio.cobbreeding

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.client.gui.SummaryScreen
import java.io.File
import java.util.UUID
import net.minecraft.core.BlockPos
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import taldavio.cobbreeding.network.ToggledNeuterPacket
import taldavio.cobbreeding.utils.CobbreedingFile

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CobbreedingTest {
    init {
        Game.start()
    }

    private fun breeding(pos: BlockPos) = Game.level.getBlockState(pos).getValue(CustomProperties.BREEDING_ACTIVATED)

    @Test
    fun settingsEditedOnTheScreenAreSavedAndLoadedBack() {
        val screen = Game.configScreen()
        assertTrue(screen.entry<Int>("cobbreeding.config_screen.core.pasture_inventory_size").edit(9))
        // The edit returns false because this entry's requirement is false here, so its value
        // stays unchanged.
        assertFalse(screen.entry<Boolean>("cobbreeding.config_screen.extra.ditto_ditto.allow_legendary").edit(true))
        screen.save()
        // A fresh Config first, so the asserted 9 can only come from what save wrote.
        Cobbreeding.config = Config()
        Cobbreeding.loadConfig()
        assertEquals(9, Cobbreeding.config.pastureInventorySize)
        assertEquals(9, Game.configScreen().entry<Int>("cobbreeding.config_screen.core.pasture_inventory_size").value)
    }

    @Test
    fun encryptionKeyIsMadeOnceThenReadBack() {
        // With the file gone, the first call must make a 16-byte key and the second must read back
        // an equal one.
        File("config/cobbreeding/encryption").delete()
        val key = CobbreedingFile.getEncryptionKey()
        assertEquals(16, key.encoded.size)
        assertEquals(key, CobbreedingFile.getEncryptionKey())
    }

    @Test
    fun breedingTurnsOnAndOffWithItsRecordsWithinThePlayersLimit() {
        val first = BlockPos(0, 64, 0)
        val second = BlockPos(10, 64, 0)
        val pastures = File("world/pokemon/cobbreeding/pastures")
        Game.placePasture(first)
        Game.placePasture(second)
        // Limit 1: the first pasture activates, the second is refused with the too-many message.
        Cobbreeding.config.maxNumberOfActivatedPasturePerPlayer = 1
        Game.click(Game.openPasture(first))
        assertTrue(breeding(first))
        assertEquals(Game.player.uuid, CobbreedingFile.getUuid(pastures, first.toString()))
        Game.click(Game.openPasture(second))
        assertFalse(breeding(second))
        assertEquals("cobbreeding.msg.add_pasture.too_many_pastures", Game.player.chat.last().key)
        // Clicking the active pasture again turns it off and drops its owner record, after which
        // the limit of -1 lets the second activate.
        Game.click(Game.openPasture(first))
        assertFalse(breeding(first))
        assertNull(CobbreedingFile.getUuid(pastures, first.toString()))
        Cobbreeding.config.maxNumberOfActivatedPasturePerPlayer = -1
        Game.click(Game.openPasture(second))
        assertTrue(breeding(second))
    }

    @Test
    fun neuterClickReachesTheServerAndTheClientPokemonOrTellsItIsNotFound() {
        val (serverPokemon, clientPokemon) = Game.addToParty()
        // The click flips neuter from false to true on the server, and the reply packet sets it on
        // the client copy.
        Game.click(Game.open(SummaryScreen(clientPokemon)))
        assertTrue(NeuterProperty.get(serverPokemon))
        assertTrue(NeuterProperty.get(clientPokemon))
        // No client party holds a random uuid, so the client handler posts the not-found message.
        Cobblemon.implementation.networkManager.sendPacketToPlayer(Game.player, ToggledNeuterPacket(UUID.randomUUID(), true))
        assertEquals("cobbreeding.msg.neuter_button.pokemon_not_found", Game.client.player.chat.last().key)
    }
}
