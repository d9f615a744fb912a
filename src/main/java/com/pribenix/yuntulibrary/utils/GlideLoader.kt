package com.pribenix.yuntulibrary.utils

import com.lzx.starrysky.imageloader.ImageLoaderStrategy

/**
 * 播放器（StarrySky）的图片加载器
 */
class GlideLoader : ImageLoaderStrategy
