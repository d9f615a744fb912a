package com.aliyun.emas.apm;

/**
 * Stand-in for the APM SDK's StartupTime: the three clock readings taken at start.
 */
public abstract class StartupTime {
    public abstract long getEpochMillis();

    public abstract long getElapsedRealtime();

    public abstract long getUptimeMillis();
}
