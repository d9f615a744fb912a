/*
 * Drives PictureSelector to take photos, pick gallery images and preview images or video, and
 * picks which file path to use from a result. Camera and gallery calls hand the chosen LocalMedia
 * list to the caller's lambda; a null result or a cancel leaves the lambda uncalled. Image
 * previews use a black numbered style built by numStyle, and the image calls load with the Glide
 * engine. getPath chooses between the cropped path, the original path and the Android 10 copy
 * path.
 */
package com.pribenix.yuntulibrary.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.StrictMode
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.pribenix.yuntulibrary.R

/**
 * 图片选择器
 */
object PictureSelectorUtils {
    fun initPhotoError() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * 拍照
     */
    fun takeCamera(activity: Activity?, isBig: Boolean, upImageListener: (List<LocalMedia>) -> Unit) {
        // isBig turns on cropping at a 3:4 ratio with rotation off; the photo is compressed either
        // way.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(isBig)// 是否裁剪 true or false
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .withAspectRatio(3,4)
                .compress(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // A null result is dropped; a non-null list, possibly empty, goes to
                    // upImageListener.
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        result?.let {
                            upImageListener(it)
                        }
                    }

                    override fun onCancel() {
                    }
                })
    }

    /**
     * 相册
     */
    fun takeMoreAlbum(activity: Activity?, count: Int, upImageListener: (List<LocalMedia>) -> Unit) {
        // count caps how many images can be selected. The gallery shows a camera tile, crops at a
        // 1:1 ratio and compresses every image except those under the 100 threshold.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .isEnableCrop(true)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .maxSelectNum(count)
                .withAspectRatio(1,1)
                .compress(true)//是否压缩
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        result?.let { upImageListener(it) }
                    }

                    override fun onCancel() {
                    }
                })
    }

    /**
     * position indexes into selectList and picks the image shown first; long-press download is
     * turned off.
     */
    fun pictureSelectorPreviewPicture(activity: Activity?, position: Int, selectList: List<LocalMedia>?) {
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)//设置相册Activity方式
                .setPictureStyle(numStyle)
                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .openExternalPreview(position, selectList)//预览查看图片
    }

    /**
     * videoPath is passed straight to the external video preview, with long-press download turned
     * off.
     */
    fun pictureSelectorPreviewVideo(activity: Activity?, videoPath: String?) {
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)//设置相册Activity方式
                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .externalPictureVideo(videoPath)//预览视频
    }

    fun getPath(localMedia: LocalMedia): String? {
        // A cropped result always returns cutPath. Otherwise, below API 29 the plain path is used,
        // and from API 29 the androidQToPath copy.
        return if (Build.VERSION.SDK_INT < 29) {
            if (localMedia.isCut) localMedia.cutPath else localMedia.path
        } else {
            if (localMedia.isCut) localMedia.cutPath else localMedia.androidQToPath
        }
    }

    //图片设置数字样式
    private val numStyle: PictureParameterStyle
        /**
         * As a getter, it builds a new style object on each access. All four status, title and
         * bottom bar colours are black, and numbered selection marks are on.
         */
        private get() {
            val numberStyle = PictureParameterStyle()
            numberStyle.isChangeStatusBarFontColor = true// 是否开启改变状态栏字体颜色
            numberStyle.isOpenCompletedNumStyle = true// 是否显示已完成数字编号 换种风格
            numberStyle.isOpenCheckNumStyle = true // 是否显示勾选图片选中效果 ，if True OpenCompletedNumStyle als True
            numberStyle.pictureStatusBarColor = Color.parseColor("#000000") // 设置相册状态栏背景色
            numberStyle.pictureTitleBarBackgroundColor = Color.parseColor("#000000") // 设置相册Title背景
            numberStyle.pictureBottomBgColor = Color.parseColor("#000000") // 设置相册列表底部背景色
            numberStyle.picturePreviewBottomBgColor = Color.parseColor("#000000") // 预览底部背景色
            return numberStyle
        }
}
