package com.aliyun.emas.apm.components;

/**
 * Stand-in for the APM SDK's Component: a named object of a given type and the factory that
 * creates it from the container.
 */
public final class Component<T> {
    public interface Factory<T> {
        T create(ComponentContainer container);
    }

    public final String name;
    public final Class<T> type;
    public final Factory<T> factory;

    public Component(String name, Class<T> type, Factory<T> factory) {
        this.name = name;
        this.type = type;
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    public Factory<T> getFactory() {
        return factory;
    }

    public Component<T> withFactory(Factory<T> factory) {
        return new Component<>(name, type, factory);
    }
}
