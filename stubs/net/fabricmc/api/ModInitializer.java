package net.fabricmc.api;

/** Stand-in for Fabric's common entrypoint interface, called by the loader. */
public interface ModInitializer {
    void onInitialize();
}
