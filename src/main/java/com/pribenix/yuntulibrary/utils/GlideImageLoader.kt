/*
 * Adapts Glide to the banner library's ImageLoader, so banner slides load their images through
 * Glide with a circle crop and a GlideRoundImage(10F) transform.
 */
package com.pribenix.yuntulibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {

    /**
     * Context and imageView are force-unwrapped, so a null for either one throws before any load
     * starts.
     */
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {

        val multi: MutableList<Transformation<Bitmap?>> = mutableListOf()
        multi.add(CircleCrop())
        val requestOptions = RequestOptions.bitmapTransform(MultiTransformation( multi))
            .transform(GlideRoundImage(10F))
        Glide.with(context!!)
            .load(path)
            .apply(requestOptions)
            .into(imageView!!)
    }
}
