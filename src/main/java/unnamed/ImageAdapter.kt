/*
 * Shows picked images in a grid-like list. An entry with a local media path shows its rounded
 * image and a delete button. An entry without a path shows an "add" placeholder with no delete
 * button. ViewHolder is an inner class, so its delete clicks read the adapter's single listener
 * field. The listener is read at click time, so it can be set before or after rows are bound.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ImageEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.PictureSelectorUtils

class ImageAdapter : BaseAdapter<ImageEntity>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.image_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<ImageEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    /**
     * The listener is stored per ImageAdapter instance, and the last call on that instance wins.
     */
    fun setOnDeletedViewOnClick(onDeletedViewClick: OnDeletedViewOnClick) {
        onDeletedViewOnClick = onDeletedViewClick
    }

    inner class ViewHolder(itemView: View) : BaseHolder<ImageEntity>(itemView) {
        override fun setData(list: ArrayList<ImageEntity>?, data: ImageEntity?, position: Int) {
            val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)
            val ivDeleted = itemView.findViewById<ImageView>(R.id.iv_deleted)
            // The delete button is hidden for a null entry, a null media or an empty path. It is
            // shown only when a path exists.
            ivDeleted.visibility = if (ObjectUtils.isNotEmpty(data?.localMedia?.path)) View.VISIBLE else View.GONE
            // For a null entry the image view is left untouched, so a recycled row keeps whatever
            // it showed before.
            if (data != null) {
                if (ObjectUtils.isNotEmpty(data.localMedia.path)) {
                    GlideUtil.loadRoundImage(
                        itemView.context,
                        PictureSelectorUtils.getPath(data.localMedia), ivImage)
                } else {
                    ivImage.setImageDrawable(itemView.context.getDrawable(R.mipmap.ic_feed_add))
                }
            }

            // The path is checked again on click, so placeholder rows never report a deletion. The
            // reported position is the one captured at bind time.
            ivDeleted.setOnClickListener {
                if (ObjectUtils.isNotEmpty(data?.localMedia?.path)) {
                    onDeletedViewOnClick?.onItemClick(position)
                }
            }
        }

        override fun onRelease() {
        }
    }

    interface OnDeletedViewOnClick {
        fun onItemClick(position: Int)
    }

    /**
     * Stays null until setOnDeletedViewOnClick is called. Until then, delete clicks do nothing.
     */
    private var onDeletedViewOnClick: OnDeletedViewOnClick? = null
}
