// Stand-in for StarrySky's StarrySkyBuilder: keeps the options the app sets (this stand-in neither
// posts a notification nor caches audio).
package com.lzx.starrysky;

public class StarrySkyBuilder {
    boolean openNotification;
    boolean openCache;
    String cacheDestFileDir;

    public void setOpenNotification(boolean openNotification) {
        this.openNotification = openNotification;
    }

    public void setOpenCache(boolean openCache) {
        this.openCache = openCache;
    }

    public void setCacheDestFileDir(String cacheDestFileDir) {
        this.cacheDestFileDir = cacheDestFileDir;
    }
}
