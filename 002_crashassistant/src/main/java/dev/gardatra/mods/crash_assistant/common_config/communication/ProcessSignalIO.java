package dev.gardatra.mods.crash_assistant.common_config.communication;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Signals for the companion process: plain key=value lines in a file under the game folder.
 */
public class ProcessSignalIO {
    public static final Path SIGNAL_FILE = Path.of("local", "crash_assistant", "signals.txt");

    /**
     * Records the value under the key; a key posted again gets the new value, other keys stay.
     */
    public static synchronized void post(String key, String value) {
        try {
            Map<String, String> signals = new LinkedHashMap<>();
            if (Files.exists(SIGNAL_FILE)) {
                for (String line : Files.readAllLines(SIGNAL_FILE)) {
                    int eq = line.indexOf('=');
                    if (eq > 0) signals.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            signals.put(key, value);
            StringBuilder lines = new StringBuilder();
            signals.forEach((k, v) -> lines.append(k).append('=').append(v).append('\n'));
            Files.createDirectories(SIGNAL_FILE.getParent());
            Files.writeString(SIGNAL_FILE, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
