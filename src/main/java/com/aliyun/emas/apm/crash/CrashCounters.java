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
     * Increments the pending count.
     */
    public void incrementPending() {
        this.pendingCount.getAndIncrement();
    }

    /**
     * Increments the active count.
     */
    public void incrementActive() {
        this.activeCount.getAndIncrement();
    }

    /**
     * Resets the pending count to zero.
     */
    public void resetPending() {
        this.pendingCount.set(0);
    }
}
