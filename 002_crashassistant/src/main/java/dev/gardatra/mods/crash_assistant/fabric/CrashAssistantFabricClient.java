package dev.gardatra.mods.crash_assistant.fabric;

import dev.gardatra.mods.crash_assistant.common.utils.CurrentGPUDetector;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class CrashAssistantFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The renderer can only be read once the game's GL context is current.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> CurrentGPUDetector.writeCurrentGPU());
    }
}
