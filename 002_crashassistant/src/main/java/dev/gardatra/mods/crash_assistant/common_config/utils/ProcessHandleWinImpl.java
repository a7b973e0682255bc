/*
 * Answers process queries by running wmic for a property of one pid or of its children, tasklist
 * for liveness, and taskkill to end processes, and it turns each command's text output into
 * values. A null from run or a missing property ends in -1, false, an empty Optional or an empty
 * string.
 */
package dev.gardatra.mods.crash_assistant.common_config.utils;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Optional;

/**
 * Windows without ProcessHandle: asks wmic and tasklist and ends processes with taskkill.
 */
public class ProcessHandleWinImpl extends ProcessHandleAbstractImpl {
    /**
     * Matches the first 18 characters: 14 digits of date and time, the dot, and the first three
     * fractional digits, so the value keeps millisecond precision.
     */
    private static final DateTimeFormatter CREATION_DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss.SSS");

    @Override
    public Optional<String> getCurrentProcessCommand() {
        return Optional.ofNullable(wmic(getCurrentProcessId(), "CommandLine"));
    }

    @Override
    public long getCurrentProcessStartTime() {
        return getProcessStartTime(getCurrentProcessId());
    }

    @Override
    public long getProcessStartTime(long processId) {
        // The creation date reads yyyyMMddHHmmss.ffffff and the UTC offset in minutes, e.g. +060.
        String date = wmic(processId, "CreationDate");
        // The offset starts at index 21, after the six fractional digits, so fewer than 22
        // characters leaves no offset to read.
        if (date == null || date.length() < 22) return -1;
        try {
            // An offset of '+060' parses to 60 and becomes 3600 seconds ahead of UTC; bad digits
            // or an out-of-range offset throw and fall to -1.
            ZoneOffset offset = ZoneOffset.ofTotalSeconds(Integer.parseInt(date.substring(21)) * 60);
            return LocalDateTime.parse(date.substring(0, 18), CREATION_DATE).toInstant(offset).toEpochMilli();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public boolean isProcessAlive(long processId) {
        String tasks = run("tasklist", "/FI", "PID eq " + processId, "/NH", "/FO", "CSV");
        // The pid is matched together with its CSV quotes, so pid 42 doesn't match a line for 420.
        return tasks != null && tasks.contains("\"" + processId + "\"");
    }

    @Override
    public String getChildProcessesInfo() {
        String processes = run("wmic", "process", "where", "ParentProcessId=" + getCurrentProcessId(), "get", "CommandLine,ProcessId", "/value");
        if (processes == null) return "";
        StringBuilder info = new StringBuilder();
        String command = "";
        for (String line : processes.split("\r?\n")) {
            // The command is held until the next ProcessId line, so the pairing needs each
            // CommandLine line to come before its ProcessId line.
            if (line.startsWith("CommandLine=")) command = line.substring(12).trim();
            if (line.startsWith("ProcessId=")) info.append(line.substring(10).trim()).append(' ').append(command).append('\n');
        }
        return info.toString().trim();
    }

    @Override
    public boolean destroyProcess(long processId) {
        return run("taskkill", "/PID", String.valueOf(processId)) != null;
    }

    @Override
    public boolean destroyProcessForcibly(long processId) {
        return run("taskkill", "/F", "/PID", String.valueOf(processId)) != null;
    }

    private static String wmic(long processId, String property) {
        String output = run("wmic", "process", "where", "ProcessId=" + processId, "get", property, "/value");
        if (output == null) return null;
        for (String line : output.split("\r?\n")) {
            if (line.startsWith(property + "=") && !line.substring(property.length() + 1).isBlank()) {
                return line.substring(property.length() + 1).trim();
            }
        }
        return null;
    }
}
