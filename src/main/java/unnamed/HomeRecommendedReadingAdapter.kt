/*
 * Binds book entries into recommended-reading rows: the adapter supplies the row layout and a
 * holder, and the holder fills the name, rounded cover and a tag line, then makes the row open
 * book details. Each bind reads views by id from the item view, so the layout must contain
 * tv_book_name, iv_book_img and tv_tag.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class HomeRecommendedReadingAdapter : BaseAdapter<BookDetailsEntity>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_recommend_reading_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        // Returns null when no inflated view is given, otherwise a new holder wrapping it.
        return if (v == null) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            // The non-null assertion means a null entry throws here, before any view is filled.
            itemView.findViewById<TextView>(R.id.tv_book_name).text = data!!.name
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById(R.id.iv_book_img))
            itemView.findViewById<TextView>(R.id.tv_tag).text = getTag(data.tags)
            // The click passes this entry's id and the row's context to getInstance on a newly
            // constructed BookDetailsActivity.
            itemView.setOnClickListener { BookDetailsActivity().getInstance(itemView.context!!, data.id) }
        }

        /**
         * Joins tag names as "#name" plus three non-breaking spaces each, so tags A and B give
         * "#A···#B···" (with · standing for one non-breaking space), trailing spaces included. An
         * empty list gives "".
         */
        private fun getTag(tag: List<BookDetailsEntity.Tags>): String {
            return if (tag.isNotEmpty()) {
                val buffer = StringBuffer()
                tag.forEach {
                    buffer.append("#")
                    buffer.append(it.name)
                    buffer.append("\u00a0\u00a0\u00a0")
                }
                buffer.toString()
            } else {
                ""
            }
        }

        override fun onRelease() {

        }
    }
}
