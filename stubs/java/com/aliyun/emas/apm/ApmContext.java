package com.aliyun.emas.apm;

import android.os.SystemClock;

import com.aliyun.emas.apm.components.Component;
import com.aliyun.emas.apm.components.ComponentContainer;
import com.aliyun.emas.apm.components.ComponentRegistrar;
import com.aliyun.emas.apm.events.Publisher;
import com.aliyun.emas.apm.settings.SettingProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the APM SDK's ApmContext: keeps the options and the session, holds the shared
 * objects (publisher, settings, startup time) and starts each component of the options.
 */
public class ApmContext implements ComponentContainer {
    public static volatile ApmContext instance;

    public final ApmSession session = new ApmSession();
    public final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static synchronized ApmContext initialize(ApmOptions options) {
        if (instance == null && options != null && options.getApplication() != null) {
            ApmContext context = new ApmContext();
            Executor background = new ConcurrencyLimitedExecutor(Executors.newCachedThreadPool(), 1);
            SettingProvider settings = new SettingProvider(new SettingsCache(options.getApplication()), background);
            context.instances.put(ApmOptions.class, options);
            context.instances.put(StartupTime.class, new StartupTimeRecord(System.currentTimeMillis(),
                    SystemClock.elapsedRealtime(), SystemClock.uptimeMillis()));
            context.instances.put(Publisher.class, new Publisher());
            context.instances.put(SettingProvider.class, settings);
            ApmReporter.getInstance().setSettingProvider(settings);
            try {
                for (Class<? extends BaseComponent> cls : options.getComponents()) {
                    BaseComponent component = cls.getDeclaredConstructor().newInstance();
                    if (component instanceof ComponentRegistrar) {
                        for (Object c : new ComponentTraceProcessor().processRegistrar((ComponentRegistrar) component)) {
                            context.instances.put(((Component<?>) c).getType(), ((Component<?>) c).getFactory().create(context));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
            instance = context;
        }
        return instance;
    }

    public static ApmContext getInstance() {
        return instance;
    }

    public static ApmSession getApmSession() {
        return instance.session;
    }

    @Override
    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }
}
