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

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Part 003's example. It does Forge's and the game's part only: fills the mod list, writes the
 * settings file, constructs the mod, asks isAllowed where the applied mixin would answer and posts a
 * client tick; then asks the mod's utilities.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModList.get().add(new ModContainer("mtech_core", () -> new DefaultArtifactVersion("1.0.0")));
        ModList.get().add(new ModContainer("sound_physics_remastered", () -> new DefaultArtifactVersion("1.20.1-1.4.2")));
        Path settings = Path.of("config", "mtech_core-max_sounds_per_tick.txt");
        Files.createDirectories(settings.getParent());
        Files.writeString(settings, "default=2\nminecraft:entity.generic.explode=3\nminecraft:block.note_block.harp=0\n");
        new MTechCore();

        AllowedSoundConfigMixin sounds = new AllowedSoundConfigMixin();
        String explode = "minecraft:entity.generic.explode";
        for (int i = 1; i <= 4; i++) System.out.println(explode + " #" + i + ": " + sounds.isAllowed(explode));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        System.out.println(explode + " after a client tick: " + sounds.isAllowed(explode));
        System.out.println("minecraft:block.note_block.harp (limit 0): " + sounds.isAllowed("minecraft:block.note_block.harp"));
        System.out.println("minecraft:block.stone.break (default 2): " + sounds.isAllowed("minecraft:block.stone.break"));

        System.out.println("mtech_core version: " + ModVersionUtil.getModVersion("mtech_core"));
        System.out.println("not_loaded version: " + ModVersionUtil.getModVersion("not_loaded"));
        System.out.println("fake player: " + PlayerUtils.isFakePlayer(new FakePlayer()) + ", server player: "
                + PlayerUtils.isFakePlayer(new ServerPlayer()) + ", null: " + PlayerUtils.isFakePlayer(null));
    }
}
