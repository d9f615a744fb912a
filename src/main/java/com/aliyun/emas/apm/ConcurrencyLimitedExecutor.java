/*
 * Runs tasks on a delegate executor while capping how many are in flight at once. execute queues
 * the task and drainQueue hands queued tasks to the delegate while a semaphore permit can be
 * taken; each task is wrapped so that when it ends its permit is returned and the queue drained
 * again. With concurrency 2 and three tasks, two run together and the third starts when one
 * finishes.
 */
package com.aliyun.emas.apm;

import com.aliyun.emas.apm.components.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

public class ConcurrencyLimitedExecutor implements Executor {
    public final LinkedBlockingQueue pending = new LinkedBlockingQueue();
    public final Semaphore permits;
    public final Executor delegate;

    public ConcurrencyLimitedExecutor(Executor delegate, int concurrency) {
        Preconditions.checkArgument(concurrency > 0, "concurrency must be positive.");
        this.delegate = delegate;
        // A fair semaphore hands permits out in request order.
        this.permits = new Semaphore(concurrency, true);
    }

    public final void drainQueue() {
        while(permits.tryAcquire()) {
            Runnable nextTask = (Runnable)pending.poll();
            // The queue is empty, so the permit just taken is given back instead of being lost.
            if (nextTask == null) {
                permits.release();
                break;
            }

            delegate.execute(wrapTask(nextTask));
        }

    }

    @Override
    public void execute(Runnable runnable) {
        pending.offer(runnable);
        drainQueue();
    }

    public final Runnable wrapTask(Runnable command) {
        return () -> {
            try {
                command.run();
            } finally {
                // Released in finally, so a task that throws still frees its slot before the next
                // queued task is started.
                permits.release();
                drainQueue();
            }

        };
    }
}
