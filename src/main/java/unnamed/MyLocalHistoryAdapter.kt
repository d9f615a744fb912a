/*
 * Shows BookDetailsEntity rows with a cover, title and authors, plus one of two tappable icons per
 * row, and reports taps on them to one listener held by the adapter. isShowView decides which icon
 * is shown: iv_state, whose image follows isSelected, when true, and iv_deleted when false. The
 * holders read the listener at tap time, so setOnDeletedViewOnClick works whether it is called
 * before or after rows are bound. Until a listener is set, taps do nothing.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

import java.util.ArrayList

class MyLocalHistoryAdapter : BaseAdapter<BookDetailsEntity>() {
    /**
     * The listener belongs to this adapter instance; the last one set on it wins.
     */
    private var onDeletedViewOnClick: OnDeletedViewOnClick? = null

    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? = if (v == null) null else ViewHolder(v)

    override fun getLayoutResId(viewType: Int) = R.layout.my_local_item
    /**
     * Declared inner so that its click handlers can reach the adapter's onDeletedViewOnClick
     * field.
     */
    inner class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun onRelease() {}
        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            val ivBookImg = itemView.findViewById<ImageView>(R.id.iv_book_img)
            val ivState = itemView.findViewById<ImageView>(R.id.iv_state)
            val ivDeleted = itemView.findViewById<ImageView>(R.id.iv_deleted)
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            tvBookName.text = data!!.name
            val tvAudioName = itemView.findViewById<TextView>(R.id.tv_audio_name)
            tvAudioName.text = ViewUtils.formatAuthor(StringBuffer().also { sb ->
                data.authors?.forEach { bean ->
                    sb.append(bean.name)
                    sb.append(" ")
                }
            }.toString())
            GlideUtil.loadRoundImage(itemView.context, data.cover, ivBookImg)
            // The two icons always get opposite visibilities, so exactly one of them is shown in
            // each row.
            ivState.visibility = if (data.isShowView) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivDeleted.visibility = if (data.isShowView) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Selected rows get the theme-mapped variant of ic_history_act from RouteUtils;
            // unselected rows get ic_history_nor as is.
            val drawable = itemView.context.getDrawable(if (data.isSelected) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor)
            ivState.setImageDrawable(drawable)
            ivState.setOnClickListener {
                // Passing the tapped view's id lets one listener tell an iv_state tap from an
                // iv_deleted tap. The position is the one captured when this row was last bound.
                onDeletedViewOnClick?.onItemClick(ivState.id, position)
            }
            ivDeleted.setOnClickListener {
                onDeletedViewOnClick?.onItemClick(ivDeleted.id, position)
            }
        }
    }

    /**
     * viewId is either R.id.iv_state or R.id.iv_deleted, depending on which icon was tapped.
     */
    interface OnDeletedViewOnClick {
        fun onItemClick(viewId: Int, position: Int)
    }

    /**
     * Replaces the listener for this adapter instance.
     */
    fun setOnDeletedViewOnClick(onDeletedOnClick: OnDeletedViewOnClick) {
        onDeletedViewOnClick = onDeletedOnClick
    }
}
