/*
 * Base for process helpers that leaves every query except the current process ID abstract, and
 * gives subclasses a helper that runs an OS command and captures its standard output. The PID is
 * read from the runtime MXBean name, which needs no Java 9 API.
 */
package dev.gardatra.mods.crash_assistant.common_config.utils;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.Optional;

public abstract class ProcessHandleAbstractImpl implements ProcessHelperImpl {

    @Override
    public long getCurrentProcessId() {
        String jvmName = ManagementFactory.getRuntimeMXBean().getName();
        int atPos = jvmName.indexOf('@');
        // The name usually has the form "pid@host", so "1234@box" gives 1234; a missing or leading
        // '@' or a non-numeric prefix yields -1.
        if (atPos > 0) {
            try {
                return Long.parseLong(jvmName.substring(0, atPos));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public abstract Optional<String> getCurrentProcessCommand();

    @Override
    public abstract long getCurrentProcessStartTime();

    @Override
    public abstract long getProcessStartTime(long processId);

    @Override
    public abstract boolean isProcessAlive(long processId);

    @Override
    public abstract String getChildProcessesInfo();

    @Override
    public abstract boolean destroyProcess(long processId);

    @Override
    public abstract boolean destroyProcessForcibly(long processId);

    /**
     * Runs an OS command and gives its output, or null when it can't run or exits with an error.
     */
    protected static String run(String... command) {
        try {
            // Stderr is discarded so only stdout is read, and a full error pipe cannot block the
            // child.
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String output = new String(process.getInputStream().readAllBytes());
            // Output is read to its end before waiting, and a non-zero exit code gives null.
            return process.waitFor() == 0 ? output : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        }
    }

}
