/*
 * Wraps an ExecutorService so that it cannot be shut down through this wrapper, and so that
 * execute and submit pass through a PausableSerialExecutor placed in front of the delegate. submit
 * turns each Callable into a FutureTask and executes it, so the returned future completes only
 * when the task actually runs after any pause. invokeAll, invokeAny, awaitTermination and the
 * state queries go straight to the delegate, bypassing the pausable queue.
 */
package com.aliyun.emas.apm;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NonShutdownExecutorService implements PausableExecutorService {
    public final PausableExecutor pausableDelegate;
    public final ExecutorService delegate;

    public NonShutdownExecutorService(boolean isPaused, ExecutorService delegate) {
        this.delegate = delegate;
        // Both paths end on the same delegate; the pausable layer only controls when execute and
        // submit tasks reach it.
        this.pausableDelegate = new PausableSerialExecutor(isPaused, delegate);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        pausableDelegate.execute(runnable);
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // Callers that need to stop the pool must do so on the delegate itself.
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public List shutdownNow() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public Future submit(Callable callable) {
        FutureTask futureTask = new FutureTask(callable);
        // Sent through execute rather than the delegate's submit, so a pause also holds back
        // submitted work.
        this.execute(futureTask);
        return futureTask;
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, timeUnit);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, timeUnit);
    }

    @Override
    public Future submit(Runnable runnable, Object result) {
        // Adapts the Runnable to a Callable that returns the given result, so the future's get
        // yields it after the run.
        return this.submit(() -> {
            runnable.run();
            return result;
        });
    }

    @Override
    public Future submit(Runnable runnable) {
        return this.submit(() -> {
            runnable.run();
            return null;
        });
    }
}
