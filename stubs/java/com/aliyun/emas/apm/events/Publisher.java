package com.aliyun.emas.apm.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the APM SDK's event Publisher: holds the last payload published for each type in
 * memory.
 */
public class Publisher {
    public final Map<Class<?>, Object> latest = new ConcurrentHashMap<>();

    public void publish(Event<?> event) {
        latest.put(event.getType(), event.getPayload());
    }

    public <T> T getLatest(Class<T> type) {
        return type.cast(latest.get(type));
    }
}
