package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

/** Stand-in for the game's player. */
public class Player extends Entity {
}
