/*
 * Lists chapters with their download state, one row per ChapterItemEntity supplied through
 * BaseAdapter. getHolder wraps each inflated row in ViewHolder, and setData labels the row by its
 * position and shows or hides a progress bar and a status text according to the entry's isDownload
 * code.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity

class DownloadChapterAdapter : BaseAdapter<ChapterItemEntity>() {

    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? {
        // Gives no holder when no view is passed.
        return if (null == v) null else {
            ViewHolder(v)
        }
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.book_download_chapter_item

    class ViewHolder(itemView: View) : BaseHolder<ChapterItemEntity>(itemView) {
        /**
         * Each view is looked up on first use and then cached for the holder's lifetime.
         */
        private val tv_chapter_name by lazy { itemView.findViewById<TextView>(R.id.tv_chapter_name) }
        private val tv_download_state_icon by lazy { itemView.findViewById<ProgressBar>(R.id.tv_download_state_icon) }
        private val tv_download_state by lazy { itemView.findViewById<TextView>(R.id.tv_download_state) }

        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            // The label comes from the position, not from the entity, so position 0 reads as
            // chapter 1.
            tv_chapter_name.text = "第${position + 1}章"
            // Only the codes 0, 1 and 2 are handled; any other value or null data leaves the views
            // untouched, so a recycled row keeps the previous row's state.
            when (data?.isDownload) {
                0 -> {//未下载
                    tv_download_state_icon.visibility = View.GONE
                    tv_download_state.visibility = View.GONE
                }
                1 -> {//下载中
                    tv_download_state_icon.visibility = View.VISIBLE
                    tv_download_state.visibility = View.VISIBLE
                    tv_download_state.text = "下载中..."
                }
                2 -> {//已下载
                    tv_download_state_icon.visibility = View.GONE
                    tv_download_state.visibility = View.VISIBLE
                    tv_download_state.text = "已下载"
                }
            }
        }

        override fun onRelease() {

        }
    }
}
