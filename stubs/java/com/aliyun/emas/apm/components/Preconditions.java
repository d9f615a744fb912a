package com.aliyun.emas.apm.components;

/**
 * Stand-in for the APM SDK's Preconditions: argument checks.
 */
public final class Preconditions {
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
