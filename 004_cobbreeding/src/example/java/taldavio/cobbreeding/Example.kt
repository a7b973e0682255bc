/*
 * Simulates a server and a client that share one level and one player, so the mod can be driven
 * without the game. Game.start wipes the config and world folders, initializes the mod's server
 * and client sides, and wires the network manager to a server rooted at the world folder and to
 * the player. main edits, saves and rereads the config screen, then clicks the mod's widget on two
 * pastures, on a summary screen, and through a stray neuter packet, printing files, chat and drawn
 * state after each step.
 */
package taldavio.cobbreeding

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.pasture.PastureLink
import com.cobblemon.mod.common.api.pasture.PastureLinkManager
import com.cobblemon.mod.common.client.CobblemonClient
import com.cobblemon.mod.common.client.gui.PastureScreen
import com.cobblemon.mod.common.client.gui.SummaryScreen
import com.cobblemon.mod.common.pokemon.Pokemon
import java.io.File
import java.nio.file.Path
import java.util.UUID
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.Screens
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.screens.Screen
import net.minecraft.core.BlockPos
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import taldavio.cobbreeding.mixin.PastureBlockMixin
import taldavio.cobbreeding.network.ToggledNeuterPacket
import taldavio.cobbreeding.utils.CobbreedingFile

/**
 * The loader's and the game's part, for part 004's example and tests: a server with one player whose
 * client shows the same level, in the game folder (the working directory).
 */
object Game {
    val level = Level()
    val player = ServerPlayer().apply { setLevel(level) }
    val client: Minecraft = Minecraft.getInstance()

    fun start() {
        // Starting from empty folders makes loadConfig write fresh defaults and leaves no pasture
        // records from an earlier run.
        File("config").deleteRecursively()
        File("world").deleteRecursively()
        Cobbreeding.onInitialize()
        CobbreedingClient.onInitializeClient()
        Cobblemon.implementation.networkManager.server = MinecraftServer(Path.of("world"))
        Cobblemon.implementation.networkManager.player = player
        client.level = level
        client.player = Player()
    }

    fun configScreen() = ModMenuIntegration().getModConfigScreenFactory().create(null)

    /** Opens the screen as the game does; gives the mod's widget on it. */
    fun open(screen: Screen): AbstractWidget {
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 400, 240)
        // After AFTER_INIT, with the screen sized 400 by 240, the last button on the screen is
        // taken to be the mod's widget.
        return Screens.getButtons(screen).last()
    }

    /**
     * Clicks one pixel inside the widget's top-left corner with button 0.
     */
    fun click(widget: AbstractWidget) = widget.mouseClicked(widget.x + 1.0, widget.y + 1.0, 0)

    /** A pasture's state: the pasture block's, with the mixin's property. */
    fun placePasture(pos: BlockPos) {
        val states = StateDefinition.Builder<Block, BlockState>()
        // The mixin's method is handed the builder, so the block state created from it carries the
        // mod's property.
        PastureBlockMixin().addBreedingActivated(states, CallbackInfo("createBlockStateDefinition", false))
        level.setBlockAndUpdate(pos, states.create())
    }

    /** Opening a pasture links the player to it. */
    fun openPasture(pos: BlockPos): AbstractWidget {
        PastureLinkManager.createLink(player.uuid, PastureLink(pos))
        return open(PastureScreen(pos))
    }

    /** A pokemon in the server's party and the client's copy. */
    fun addToParty(): Pair<Pokemon, Pokemon> {
        val serverPokemon = Pokemon()
        Cobblemon.storage.getParty(player).pokemon += serverPokemon
        // The client copy gets the server pokemon's UUID, so both sides describe the same pokemon.
        val clientPokemon = Pokemon().apply { uuid = serverPokemon.uuid }
        CobblemonClient.storage.myParty.slots += clientPokemon
        return serverPokemon to clientPokemon
    }
}

fun main() {
    Game.start()
    val size = "cobbreeding.config_screen.core.pasture_inventory_size"
    val encryption = "cobbreeding.config_screen.extra.encryption"
    var screen = Game.configScreen()
    screen.entry<Int>(size).edit(9)
    screen.entry<Boolean>(encryption).edit(false)
    screen.save()
    println(File("config/cobbreeding/config.json").readText())
    screen = Game.configScreen()
    println("the screen again: $size " + screen.entry<Int>(size).value + ", $encryption " + screen.entry<Boolean>(encryption).value)
    // The key is fetched twice so that the two byte arrays can be compared.
    repeat(2) { println("encryption key: " + CobbreedingFile.getEncryptionKey().encoded.contentToString()) }

    // Clicks the widget, renders it into a fresh GuiGraphics, and reports whether a texture ending
    // in cross.png was drawn, along with the widget's narration.
    fun clickAndShow(widget: AbstractWidget) {
        Game.click(widget)
        val graphics = GuiGraphics()
        widget.render(graphics, 0, 0, 0f)
        widget.updateNarration { _, text -> println("  clicked: cross drawn " + graphics.drawn.any { it.path.endsWith("cross.png") } + ", narrates $text") }
    }
    val first = BlockPos(0, 64, 0)
    val second = BlockPos(8, 64, 0)
    Game.placePasture(first)
    Game.placePasture(second)
    val uuid = Game.player.stringUUID
    // The owner record is looked up under the pastures folder by the BlockPos text. The player's
    // count file sits in a folder named by the first two characters of the UUID.
    fun printRecords() = println("  records: owner " + CobbreedingFile.getUuid(File("world/pokemon/cobbreeding/pastures"), first.toString()) +
            ", the player's count " + CobbreedingFile.getNumberOfActivatedPastures(File("world/pokemon/cobbreeding/${uuid.take(2)}/$uuid")))
    println("player $uuid, first pasture:")
    clickAndShow(Game.openPasture(first))
    printRecords()
    // The cap is lowered to 1 after the first pasture was clicked; the chat line printed next
    // shows how the second click was answered.
    Cobbreeding.config.maxNumberOfActivatedPasturePerPlayer = 1
    println("second pasture, at most 1 a player:")
    clickAndShow(Game.openPasture(second))
    println("  chat: " + Game.player.chat.last())
    println("first pasture again:")
    clickAndShow(Game.openPasture(first))
    printRecords()

    val (serverPokemon, clientPokemon) = Game.addToParty()
    val neuter = Game.open(SummaryScreen(clientPokemon))
    // Each of the two clicks is followed by reading NeuterProperty on the server pokemon and on
    // its client copy.
    repeat(2) {
        clickAndShow(neuter)
        println("  neutered on the server " + NeuterProperty.get(serverPokemon) + ", on the client " + NeuterProperty.get(clientPokemon))
    }
    // A random UUID matches no pokemon in the client's party; the client player's last chat line
    // is printed to show the reply.
    Cobblemon.implementation.networkManager.sendPacketToPlayer(Game.player, ToggledNeuterPacket(UUID.randomUUID(), true))
    println("a pokemon not in the client's party: chat " + Game.client.player.chat.last())
}
