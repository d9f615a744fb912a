package com.aliyun.emas.apm.components;

/**
 * Stand-in for the APM SDK's ComponentContainer: gives the shared object of a type.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
