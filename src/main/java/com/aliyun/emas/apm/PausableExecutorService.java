/*
 * Joins ExecutorService with the PausableExecutor marker so one object offers both.
 */
package com.aliyun.emas.apm;

import java.util.concurrent.ExecutorService;

public interface PausableExecutorService extends ExecutorService, PausableExecutor {
}
