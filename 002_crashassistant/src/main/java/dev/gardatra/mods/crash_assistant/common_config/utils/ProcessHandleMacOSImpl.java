/*
 * Answers each process query by running ps for one field of one pid, or for the whole process
 * table when listing children, and ends processes by running kill. A null from run or a blank
 * field becomes -1, false, an empty Optional or an empty string. The current process's answers
 * reuse the per-pid methods with getCurrentProcessId.
 */
package dev.gardatra.mods.crash_assistant.common_config.utils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Optional;

/**
 * macOS without ProcessHandle: asks ps and signals with kill.
 */
public class ProcessHandleMacOSImpl extends ProcessHandleAbstractImpl {
    private static final DateTimeFormatter LSTART = DateTimeFormatter.ofPattern("EEE MMM d HH:mm:ss yyyy", Locale.US);

    @Override
    public Optional<String> getCurrentProcessCommand() {
        return Optional.ofNullable(ps(getCurrentProcessId(), "command"));
    }

    @Override
    public long getCurrentProcessStartTime() {
        return getProcessStartTime(getCurrentProcessId());
    }

    @Override
    public long getProcessStartTime(long processId) {
        String start = ps(processId, "lstart");
        if (start == null) return -1;
        try {
            // Runs of whitespace are collapsed to one space because the pattern has single spaces
            // between its fields; the local time is then read in the system zone.
            return LocalDateTime.parse(start.replaceAll("\\s+", " "), LSTART).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    @Override
    public boolean isProcessAlive(long processId) {
        String state = ps(processId, "stat");
        return state != null && !state.startsWith("Z");
    }

    @Override
    public String getChildProcessesInfo() {
        // The trailing '=' on each column name drops the header row, so every line describes a
        // process.
        String processes = run("ps", "-A", "-o", "ppid=,pid=,command=");
        if (processes == null) return "";
        String self = String.valueOf(getCurrentProcessId());
        StringBuilder info = new StringBuilder();
        for (String line : processes.split("\n")) {
            // A limit of three fields keeps the command's own spaces: the line '  12   34 sleep
            // 60' gives 12, 34 and 'sleep 60', and it is kept when 12 is this process's pid.
            String[] fields = line.trim().split("\\s+", 3);
            if (fields.length == 3 && fields[0].equals(self)) {
                info.append(fields[1]).append(' ').append(fields[2]).append('\n');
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

    private static String ps(long processId, String field) {
        String value = run("ps", "-o", field + "=", "-p", String.valueOf(processId));
        return value == null || value.isBlank() ? null : value.trim();
    }
}
