// Stand-in for StarrySky's StarrySkyConfig: the app overrides both hooks, StarrySky.init calls them.
package com.lzx.starrysky;

import android.content.Context;

import com.lzx.starrysky.registry.StarrySkyRegistry;

public class StarrySkyConfig {
    public void applyOptions(Context context, StarrySkyBuilder builder) {
    }

    public void applyStarrySkyRegistry(Context context, StarrySkyRegistry registry) {
    }
}
