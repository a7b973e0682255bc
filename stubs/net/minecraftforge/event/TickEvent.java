package net.minecraftforge.event;

import net.neoforged.bus.api.Event;

/** Stand-in for Forge's tick events: the game posts a ClientTickEvent each client tick. */
public class TickEvent extends Event {
    public static class ClientTickEvent extends TickEvent {
    }
}
