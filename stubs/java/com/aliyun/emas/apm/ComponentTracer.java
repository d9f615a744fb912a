package com.aliyun.emas.apm;

import android.os.Trace;

/**
 * Stand-in for the APM SDK's ComponentTracer: marks the creation of a named component as a
 * system trace section.
 */
public class ComponentTracer {
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
