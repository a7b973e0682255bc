/*
 * Parses the limits file once, in the constructor, into a map of per-sound limits plus a default.
 * getMaxCount looks a sound up and falls back to the default, which stays 10 unless the file sets
 * it.
 */
package dev.gardatra.mods.mtech_core.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Sound limits per tick: "sound_event_id=limit" lines, "default=limit" for the rest, '#' comments.
 */
public class MaxSoundsPerTickConfig {
    public static final int DEFAULT_MAX_COUNT = 10;
    private final Map<String, Integer> maxCounts = new HashMap<>();
    private int defaultMaxCount = DEFAULT_MAX_COUNT;

    public MaxSoundsPerTickConfig(Path file) {
        if (!Files.exists(file)) return;
        try {
            for (String line : Files.readAllLines(file)) {
                // Sound ids hold ':', so the limit follows the last '='.
                int eq = line.lastIndexOf('=');
                // Blank lines, comments and lines without '=' are skipped. A non-numeric limit
                // makes parseInt throw out of the constructor.
                if (line.isBlank() || line.strip().startsWith("#") || eq < 0) continue;
                String soundEvent = line.substring(0, eq).strip();
                int maxCount = Integer.parseInt(line.substring(eq + 1).strip());
                // A sound listed twice keeps its last value.
                if (soundEvent.equals("default")) defaultMaxCount = maxCount;
                else maxCounts.put(soundEvent, maxCount);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getMaxCount(String soundEvent) {
        return maxCounts.getOrDefault(soundEvent, defaultMaxCount);
    }
}
