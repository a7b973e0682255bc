package dev.gardatra.mods.mtech_core.utils;

import java.util.HashMap;
import java.util.Map;

public class SoundsPerTickCounter {

    private SoundsPerTickCounter() {
    }

    private static final Map<String, Integer> soundCounts = new HashMap<>();

    /**
     * Retrieves the number of times a specified sound was played this tick
     * and increments the count for that sound.
     *
     * @param sound The sound for which the count should be retrieved and incremented.
     * @return The number of times the sound was played before the increment.
     */
    public static int getCountAndIncrement(String sound) {
        // merge stores 1 for an unseen sound, so its first call returns 0 and its third call
        // returns 2.
        return soundCounts.merge(sound, 1, Integer::sum) - 1;
    }

    /**
     * Resets the sound counts for all sounds.
     * This method clears the sound count map.
     */
    public static void resetAllCounts() {
        // Counts only go back to zero here; nothing in this class resets them per tick.
        soundCounts.clear();
    }
}
