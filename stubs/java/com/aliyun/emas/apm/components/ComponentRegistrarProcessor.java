package com.aliyun.emas.apm.components;

import java.util.List;

/**
 * Stand-in for the APM SDK's ComponentRegistrarProcessor: turns a registrar into the components to
 * create.
 */
public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar componentRegistrar);
}
