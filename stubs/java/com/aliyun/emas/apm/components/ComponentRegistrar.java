package com.aliyun.emas.apm.components;

import java.util.List;

/**
 * Stand-in for the APM SDK's ComponentRegistrar: the components a module brings.
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
