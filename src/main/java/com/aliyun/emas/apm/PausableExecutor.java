/*
 * Marks an Executor that may hold tasks back while paused; it declares no methods.
 */
package com.aliyun.emas.apm;

import java.util.concurrent.Executor;

public interface PausableExecutor extends Executor {
}
