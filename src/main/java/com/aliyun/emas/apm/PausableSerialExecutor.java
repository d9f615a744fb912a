/*
 * Queues tasks in FIFO order and forwards them to a delegate executor only while not paused.
 * execute queues the task, then drainQueue forwards queued tasks until the queue is empty or
 * paused becomes true; while paused they stay queued until a later execute drains them.
 */
package com.aliyun.emas.apm;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class PausableSerialExecutor implements PausableExecutor {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public volatile boolean paused;
    public final Executor delegate;

    public PausableSerialExecutor(boolean paused, Executor delegate) {
        this.paused = paused;
        this.delegate = delegate;
    }

    public final void drainQueue() {
        if (!paused) {
            Runnable nextTask = (Runnable)queue.poll();

            // paused is read again before each poll, so a pause set during a drain stops
            // forwarding at the next task.
            for(; nextTask != null; nextTask = paused ? null : (Runnable)queue.poll()) {
                delegate.execute(nextTask);
            }

        }
    }

    @Override
    public void execute(Runnable runnable) {
        queue.offer(runnable);
        drainQueue();
    }
}
