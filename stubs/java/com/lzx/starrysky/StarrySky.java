// Stand-in for StarrySky (com.lzx.starrysky): init with the app's config, and with() hands out the one player.
package com.lzx.starrysky;

import android.app.Application;

import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.registry.StarrySkyRegistry;

public class StarrySky {
    private static PlayerControl control;
    private static StarrySkyBuilder builder;
    private static StarrySkyRegistry registry;

    public static void init(Application application, StarrySkyConfig config) {
        builder = new StarrySkyBuilder();
        registry = new StarrySkyRegistry();
        config.applyOptions(application, builder);
        config.applyStarrySkyRegistry(application, registry);
    }

    public static synchronized PlayerControl with() {
        if (control == null) control = new PlayerControl();
        return control;
    }
}
