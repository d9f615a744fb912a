package com.aliyun.emas.apm.settings;

import com.aliyun.emas.apm.SettingsCache;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the APM SDK's settings provider. The settings server can't be reached, so nothing
 * is fetched: the settings are read once from the local cache (SettingsCache) and held in memory.
 */
public class SettingProvider {
    public final SettingsCache cache;
    public final Executor executor;
    public Settings settings;

    public SettingProvider(SettingsCache cache, Executor executor) {
        this.cache = cache;
        this.executor = executor;
    }

    public synchronized Settings getSettingsSync() {
        if (settings == null) {
            settings = new Settings(cache.readCachedSettings());
        }
        return settings;
    }

    public Task<Settings> getSettingsAsync() {
        return Tasks.call(executor, this::getSettingsSync);
    }
}
