/*
 * Registers containers for the two mods, writes or removes the limits file, and then constructs
 * MTechCore, which reads that file and subscribes its tick reset. main then calls the mixin's
 * isAllowed repeatedly for one sound and fires a client tick to reset the counts. It also tries a
 * zero-limit sound and a default-limit sound, and prints the version and fake-player lookups.
 */
package dev.gardatra.mods.mtech_core;

import dev.gardatra.mods.mtech_core.mixins.sound_physics.AllowedSoundConfigMixin;
import dev.gardatra.mods.mtech_core.utils.ModVersionUtil;
import dev.gardatra.mods.mtech_core.utils.PlayerUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Part 003's example: Forge's and the game's part only. The mixin's method is called where the game
 * would run it.
 */
public class Example {
    /**
     * The mods loaded, the settings file (none for null), then the mod constructed.
     */
    public static void start(String settings) throws IOException {
        ModList.get().add(new ModContainer("mtech_core", () -> new DefaultArtifactVersion("1.0.0")));
        ModList.get().add(new ModContainer("sound_physics_remastered", () -> new DefaultArtifactVersion("1.20.1-1.4.2")));
        // This is the same path MTechCore builds from its mod id, so the constructor reads what is
        // written here.
        Path file = Path.of("config", "mtech_core-max_sounds_per_tick.txt");
        Files.createDirectories(file.getParent());
        if (settings == null) Files.deleteIfExists(file);
        else Files.writeString(file, settings);
        // Construction has to follow the file write, because the config is read only once, in the
        // constructor.
        new MTechCore();
    }

    public static void main(String[] args) throws Exception {
        start("default=2\nminecraft:entity.generic.explode=3\nminecraft:block.note_block.harp=0\n");

        AllowedSoundConfigMixin sounds = new AllowedSoundConfigMixin();
        String explode = "minecraft:entity.generic.explode";
        // This sound has limit 3. Going by what the test asserts for limit 2, the first three
        // calls pass and the fourth is refused.
        for (int i = 1; i <= 4; i++) System.out.println(explode + " #" + i + ": " + sounds.isAllowed(explode));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        System.out.println(explode + " after a client tick: " + sounds.isAllowed(explode));
        // The harp sound has limit 0, and stone.break falls back to default=2.
        for (String sound : new String[]{"minecraft:block.note_block.harp", "minecraft:block.stone.break"}) {
            System.out.println(sound + ": " + sounds.isAllowed(sound));
        }

        System.out.println("mtech_core version: " + ModVersionUtil.getModVersion("mtech_core"));
        System.out.println("not_loaded version: " + ModVersionUtil.getModVersion("not_loaded"));
        System.out.println("fake player: " + PlayerUtils.isFakePlayer(new FakePlayer()) + ", server player: "
                + PlayerUtils.isFakePlayer(new ServerPlayer()) + ", null: " + PlayerUtils.isFakePlayer(null));
    }
}
