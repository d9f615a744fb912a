/*
 * Lists a book's locally stored chapters with name, rank, formatted duration and a human-readable
 * file size. Each row has a delete button. Its click is forwarded, with the bind-time position, to
 * the listener set on the adapter. ViewHolder is inner so it can read that adapter-level listener.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.NumberHelp
import java.text.DecimalFormat

class LocalBookChapterAdapter : BaseAdapter<ChapterItemEntity>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.book_details_local_chapter_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    private var onDeletedViewOnClick: OnDeletedViewOnClick? = null

    /**
     * The listener belongs to this adapter instance and is replaced by each call.
     */
    fun setOnDeletedViewOnClick(onDeletedOnClick: OnDeletedViewOnClick) {
        onDeletedViewOnClick = onDeletedOnClick
    }

    inner class ViewHolder(itemView: View) : BaseHolder<ChapterItemEntity>(itemView) {
        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            val tvChapterName = itemView.findViewById<TextView>(R.id.tv_chapter_name)
            val tvPosition = itemView.findViewById<TextView>(R.id.tv_position)
            val ivDeleted = itemView.findViewById<ImageView>(R.id.iv_deleted)
            val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            val tvSize = itemView.findViewById<TextView>(R.id.tv_size)
            // A null entry throws here, before any other view is filled.
            tvChapterName.text = data!!.name
            tvTime.text = NumberHelp().stringForSongTime(data.duration)
            tvPosition.text = "${data.rank}"
            ViewUtils.setCompoundDrawables(itemView.context, R.mipmap.ic_book_details_time_nor, tvTime, 0)
            // A null size leaves the text null, so the view shows nothing. Otherwise the size is
            // converted to Long and formatted by getSize.
            tvSize.text = data.size?.let { getSize(it.toLong()) }
            // Unlike the image adapter, there is no guard here: every row reports its click, and
            // nothing happens while no listener is set.
            ivDeleted.setOnClickListener {
                onDeletedViewOnClick?.onItemClick(position)
            }

        }

        /**
         * Picks the largest binary unit whose whole quotient is at least 1 and formats it with two
         * decimals. For example, 1,572,864 bytes divided by 1,073,741,824 gives 0, so GB is
         * skipped. Divided by 1,048,576 it gives 1, so the result is "1.50MB". Below 1024 the raw
         * count is followed by "B" and three spaces, as in "500B   ". The division is in Float,
         * and DecimalFormat uses the default locale's decimal separator.
         */
        fun getSize(size: Long): String {
            val mFormat = DecimalFormat("0.00")
            return if (size / (1024 * 1024 * 1024) >= 1L) {
                mFormat.format(size.toFloat() / (1024 * 1024 * 1024)) + "GB"
            } else if (size / (1024 * 1024) >= 1L) {
                mFormat.format(size.toFloat() / (1024 * 1024)) + "MB"
            } else if (size / 1024 >= 1L) {
                mFormat.format(size.toFloat() / 1024) + "KB"
            } else {
                size.toString() + "B   "
            }
        }


        override fun onRelease() {
        }
    }

    interface OnDeletedViewOnClick {
        fun onItemClick(position: Int)
    }


}
