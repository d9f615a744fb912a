package com.aliyun.emas.apm.events;

/**
 * Stand-in for the APM SDK's Event: a payload published under its type.
 */
public class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
