/*
 * Rebuilds a registrar's component list in its original order. Each component that has a name gets
 * a new factory that calls the old one between ComponentTracer.begin and end, so its creation is
 * traced. Components without a name are passed through unchanged.
 */
package com.aliyun.emas.apm;

import com.aliyun.emas.apm.components.Component;
import com.aliyun.emas.apm.components.ComponentContainer;
import com.aliyun.emas.apm.components.ComponentRegistrar;
import com.aliyun.emas.apm.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理注册器中的组件
 * <p>
 * 为有名称的组件包装工厂，在创建组件时记录跟踪
 */
public class ComponentTraceProcessor implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar(final ComponentRegistrar componentRegistrar) {
        List processedComponents = new ArrayList<>();
        for (Component component : componentRegistrar.getComponents()) {
            //  如果组件没有名字，那么就不跟踪其创建过程
            String componentName = component.getName();
            if (componentName != null) {
                // The original is kept because the loop variable is reassigned below; the wrapper
                // has to call the old factory, not itself.
                final Component originalComponent = component;
                component = component.withFactory((ComponentContainer componentContainer) -> {
                    try {
                        ComponentTracer.begin(componentName);
                        return originalComponent.getFactory().create(componentContainer);
                    } finally {
                        // Runs in finally so that end follows begin even when the factory throws.
                        ComponentTracer.end();
                    }
                });
            }
            processedComponents.add(component);
        }
        return processedComponents;
    }
}
