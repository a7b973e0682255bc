package net.fabricmc.api;

/** Stand-in for Fabric's client entrypoint interface, called by the loader. */
public interface ClientModInitializer {
    void onInitializeClient();
}
