package net.minecraftforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/** Stand-in for Forge's main event bus, handed on to the real event bus library. */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
