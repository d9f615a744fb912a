// Stand-in for StarrySky's StarrySkyRegistry: keeps the image loader and notification config it is given.
package com.lzx.starrysky.registry;

import com.lzx.starrysky.imageloader.ImageLoaderStrategy;
import com.lzx.starrysky.notification.NotificationConfig;

public class StarrySkyRegistry {
    ImageLoaderStrategy imageLoader;
    NotificationConfig notificationConfig;

    public void registryImageLoader(ImageLoaderStrategy imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void registryNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }
}
