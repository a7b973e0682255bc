package com.sonicether.soundphysics.config;

/** Stand-in for Sound Physics Remastered's allowed-sounds config: every sound allowed, no file. */
public class AllowedSoundConfig {
    public boolean isAllowed(String soundEvent) {
        return true;
    }

    public void load() {
    }

    public void saveSync() {
    }
}
