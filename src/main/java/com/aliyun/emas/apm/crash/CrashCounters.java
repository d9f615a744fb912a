package com.aliyun.emas.apm.crash;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds a pair of thread-safe counters.
 */
public final class CrashCounters {
    /**
     * Both counters start at zero. The fields are public and final, so callers may read or update
     * the counters directly as well as through the methods below.
     */
    public final AtomicInteger pendingCount;
    public final AtomicInteger activeCount;

    public CrashCounters() {
        this.pendingCount = new AtomicInteger();
        this.activeCount = new AtomicInteger();
    }

    /**
     * Increments the active count.
     */
    public void incrementPending() {
        this.activeCount.getAndIncrement();
    }

    /**
     * Increments the pending count.
     */
    public void incrementActive() {
        this.pendingCount.getAndIncrement();
    }

    /**
     * Resets the active count to zero.
     */
    public void resetPending() {
        this.activeCount.set(0);
    }
}
