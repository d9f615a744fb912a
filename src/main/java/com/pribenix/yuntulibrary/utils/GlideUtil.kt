/*
 * Static helpers that load images into ImageViews through Glide with different transformations.
 * Most of them go through load, which gets a RequestManager from asT with RESOURCE disk caching as
 * its default and adds a 300 ms cross-fade. loadTransImage and loadGif build their own requests
 * without that fade.
 */
package com.pribenix.yuntulibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import jp.wasabeef.glide.transformations.BlurTransformation

class GlideUtil {
    companion object {

        @JvmOverloads
        fun <T : Any> loadRoundImage(context: Context?, model: T?, iv: ImageView?, radius: Int = 6) {
            val options =
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(radius.toFloat()))
                )
            // A null view skips the load, but a null context with a non-null view throws from asT.
            iv?.let {
                load(model, context)?.apply(options)?.into(iv)
            }

        }


        @JvmOverloads
        fun <T : Any> loadTransImage(context: Context?, model: T?, iv: ImageView?, sampling: Int = 20) {
            // Blurs with BlurTransformation at the given sampling. The load is skipped when the
            // context is null or is an Activity that is finishing or destroyed.
            if (isDestroy(context).not()) {
                context?.let {
                    iv?.let {
                        Glide.with(context)
                            .load(model)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(sampling)))
                            .into(iv)

                    }
                }
            }

        }
        /**
         * Null counts as destroyed. Any Context that is not an Activity, such as the application
         * context, is treated as alive.
         */
        private fun isDestroy(mActivity: Context?): Boolean {
            if (mActivity == null) {
                return true
            }
            return if (mActivity is Activity) {
                 mActivity.isFinishing || mActivity.isDestroyed
            } else false
        }
        fun <T : Any> loadGlideCircleImage(context: Context?, model: T?, iv: ImageView?) {
            val options =
                RequestOptions
                    .circleCropTransform()
            iv?.let {
                load(model, context)?.apply(options)?.into(iv)
            }

        }

        fun <T : Any> loadImage(context: Context?, model: T?, iv: ImageView?) {
            val options = RequestOptions()
            iv?.let {
                load(model, context)?.apply(options)?.into(iv)
            }
        }

        fun <T : Any> loadGif(context: Context?, model: T?, iv: ImageView?) {
            val options =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            context?.let {
                iv?.let {
                    Glide.with(context).load(model).apply(options).into(iv)
                }
            }
        }

        fun <T : Any> load(model: T?, context: Context?): RequestBuilder<Drawable>? {
            val drawableCrossFadeFactory = DrawableCrossFadeFactory
                .Builder(300)
                .setCrossFadeEnabled(true)
                .build()
            return asT(context).load(model)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
        }

        private fun asT(context: Context?): RequestManager {
            val options =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            // The !! throws a NullPointerException when context is null, which is why load never
            // actually returns null.
            return context?.let { it1 -> Glide.with(it1).applyDefaultRequestOptions(options) }!!
        }
    }
}
