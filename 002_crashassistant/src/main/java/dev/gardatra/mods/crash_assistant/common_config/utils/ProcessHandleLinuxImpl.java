package dev.gardatra.mods.crash_assistant.common_config.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

/**
 * Linux without ProcessHandle: reads /proc and signals with kill.
 */
public class ProcessHandleLinuxImpl extends ProcessHandleAbstractImpl {
    // Start times in /proc count clock ticks of USER_HZ, which Linux keeps at 100 a second.
    private static final long CLOCK_TICKS = 100;

    @Override
    public Optional<String> getCurrentProcessCommand() {
        return command(getCurrentProcessId());
    }

    @Override
    public long getCurrentProcessStartTime() {
        return getProcessStartTime(getCurrentProcessId());
    }

    @Override
    public long getProcessStartTime(long processId) {
        String[] stat = stat(processId);
        if (stat == null) return -1;
        try {
            // btime is the boot time in epoch seconds.
            for (String line : Files.readAllLines(Path.of("/proc/stat"))) {
                if (line.startsWith("btime ")) {
                    return Long.parseLong(line.substring(6).trim()) * 1000 + Long.parseLong(stat[19]) * 1000 / CLOCK_TICKS;
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }
        return -1;
    }

    @Override
    public boolean isProcessAlive(long processId) {
        String[] stat = stat(processId);
        // A zombie has ended and only waits to be reaped.
        return stat != null && !stat[0].equals("Z");
    }

    @Override
    public String getChildProcessesInfo() {
        long self = getCurrentProcessId();
        StringBuilder info = new StringBuilder();
        File[] processes = new File("/proc").listFiles((dir, name) -> name.matches("\\d+"));
        for (File process : processes == null ? new File[0] : processes) {
            long pid = Long.parseLong(process.getName());
            String[] stat = stat(pid);
            if (stat != null && stat[1].equals(String.valueOf(self))) {
                info.append(pid).append(' ').append(command(pid).orElse("")).append('\n');
            }
        }
        return info.toString().trim();
    }

    @Override
    public boolean destroyProcess(long processId) {
        return run("kill", String.valueOf(processId)) != null;
    }

    @Override
    public boolean destroyProcessForcibly(long processId) {
        return run("kill", "-9", String.valueOf(processId)) != null;
    }

    // The fields after the command name: state at 0, parent at 1, start time at 19; null for no such pid.
    private static String[] stat(long processId) {
        try {
            String stat = Files.readString(Path.of("/proc", String.valueOf(processId), "stat"));
            return stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        } catch (IOException e) {
            return null;
        }
    }

    private static Optional<String> command(long processId) {
        try {
            String command = Files.readString(Path.of("/proc", String.valueOf(processId), "cmdline")).replace('\0', ' ').trim();
            return command.isEmpty() ? Optional.empty() : Optional.of(command);
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}
