package net.syvelin.app.service.plugin.helpers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock shared by name within the process, e.g. between the service's executor and the sync adapter's
 * thread; closing what lock() returns releases it.
 */
public class ProcessLock {
    private static final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();
    private final ReentrantLock lock;

    public ProcessLock(String name) {
        lock = locks.computeIfAbsent(name, key -> new ReentrantLock());
    }

    public AutoCloseable lock() throws InterruptedException {
        lock.lockInterruptibly();
        return lock::unlock;
    }
}
