package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Forge's fake player: a server player that no person controls. */
public class FakePlayer extends ServerPlayer {
}
