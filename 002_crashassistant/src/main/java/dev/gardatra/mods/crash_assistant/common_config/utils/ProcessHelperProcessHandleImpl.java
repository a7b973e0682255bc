/*
 * Maps each query onto the JDK's ProcessHandle. A pid is looked up with ProcessHandle.of, and the
 * empty result for a pid with no process gives -1 or false. The children listing covers direct
 * children only, one 'pid command' line each, with an empty command where the JDK can't tell it.
 */
package dev.gardatra.mods.crash_assistant.common_config.utils;

import java.time.Instant;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * On java.lang.ProcessHandle. Start times are epoch milliseconds, -1 where unknown.
 */
public class ProcessHelperProcessHandleImpl implements ProcessHelperImpl {

    @Override
    public long getCurrentProcessId() {
        return ProcessHandle.current().pid();
    }

    @Override
    public Optional<String> getCurrentProcessCommand() {
        return ProcessHandle.current().info().commandLine();
    }

    @Override
    public long getCurrentProcessStartTime() {
        return startTime(ProcessHandle.current());
    }

    @Override
    public long getProcessStartTime(long processId) {
        return ProcessHandle.of(processId).map(this::startTime).orElse(-1L);
    }

    @Override
    public boolean isProcessAlive(long processId) {
        return ProcessHandle.of(processId).map(ProcessHandle::isAlive).orElse(false);
    }

    @Override
    public String getChildProcessesInfo() {
        return ProcessHandle.current().children()
                .map(child -> child.pid() + " " + child.info().commandLine().orElse(""))
                .collect(Collectors.joining("\n"));
    }

    @Override
    public boolean destroyProcess(long processId) {
        // destroy and destroyForcibly report whether termination was requested, not whether the
        // process has already ended, so a caller checking liveness afterwards waits for the exit
        // first, as the tests do.
        return ProcessHandle.of(processId).map(ProcessHandle::destroy).orElse(false);
    }

    @Override
    public boolean destroyProcessForcibly(long processId) {
        return ProcessHandle.of(processId).map(ProcessHandle::destroyForcibly).orElse(false);
    }

    private long startTime(ProcessHandle handle) {
        return handle.info().startInstant().map(Instant::toEpochMilli).orElse(-1L);
    }
}
