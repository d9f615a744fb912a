/*
 * A Glide transformation that rounds bitmap corners. It turns the dp radius into pixels with the
 * system display density, so radius 8 at density 3 gives 24 px.
 */
package com.pribenix.yuntulibrary.utils

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide 圆角变换，radius 单位为 dp
 */
class GlideRoundImage(private val radius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, (radius * Resources.getSystem().displayMetrics.density).toInt())

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key includes the radius so results for different radii are cached apart;
        // equals and hashCode compare the same value.
        messageDigest.update("GlideRoundImage$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is GlideRoundImage && other.radius == radius

    override fun hashCode() = radius.hashCode()
}
