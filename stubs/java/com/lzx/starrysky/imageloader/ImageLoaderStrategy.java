// Stand-in for StarrySky's image loader type (what registryImageLoader takes). This stand-in posts
// no notification, so it loads no cover and asks nothing of the loader.
package com.lzx.starrysky.imageloader;

public interface ImageLoaderStrategy {
}
