package dev.gardatra.mods.crash_assistant.common_config.utils;

import java.util.Optional;

/**
 * Process operations behind ProcessHelper. Which implementation is used depends on whether
 * ProcessHandle exists and, failing that, on the OS. Implementations may return -1 from
 * getCurrentProcessId when the id cannot be determined, as ProcessHandleAbstractImpl does.
 */
public interface ProcessHelperImpl {

    /**
     * Retrieves the current process ID.
     *
     * @return The process ID of the current process.
     */
    long getCurrentProcessId();

    /**
     * Retrieves the command that was used to start the current Java process.
     *
     * @return An Optional containing the command string, or an empty Optional if it cannot be retrieved.
     */
    Optional<String> getCurrentProcessCommand();

    /**
     * Retrieves the start time of the current process.
     *
     * @return The start time of the current process.
     */
    long getCurrentProcessStartTime();

    /**
     * Retrieves the start time of a specific process by its ID.
     *
     * @param processId The ID of the process.
     * @return The start time of the process.
     */
    long getProcessStartTime(long processId);

    /**
     * Checks if a process with the given process ID is alive.
     *
     * @param processId The process ID of the process to check.
     * @return true if the process is alive, false otherwise.
     */
    boolean isProcessAlive(long processId);

    /**
     * Retrieves information about the child processes of the current Java process.
     *
     * @return A string containing information about child processes.
     */
    String getChildProcessesInfo();

    /**
     * Destroys a process by its process ID.
     *
     * @param processId The ID of the process to destroy.
     * @return true if the process was successfully terminated, false otherwise.
     */
    boolean destroyProcess(long processId);

    /**
     * Forcefully destroys a process by its process ID.
     *
     * @param processId The ID of the process to forcefully destroy.
     * @return true if the process was successfully forcefully terminated, false otherwise.
     */
    boolean destroyProcessForcibly(long processId);
}
