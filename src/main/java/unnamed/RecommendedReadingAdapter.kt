/*
 * Binds a recommended-book row from a BookDetailsEntity: name, summary, cover image, and a line of
 * tags built by getTag. BaseAdapter inflates the row and gets its ViewHolder from getHolder.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class RecommendedReadingAdapter: BaseAdapter<BookDetailsEntity>() {
    override fun getLayoutResId(viewType: Int): Int =R.layout.recommend_reading_item
    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        return v?.let { ViewHolder(it) }
    }
    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {

        override fun setData(list: ArrayList<BookDetailsEntity>? ,data: BookDetailsEntity?, position: Int) {
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            val tvBookDetail = itemView.findViewById<TextView>(R.id.tv_book_description)
            val tvBookImg = itemView.findViewById<ImageView>(R.id.iv_book_img)
            val tvTag = itemView.findViewById<TextView>(R.id.tv_tag)

            // data must be non-null, because a null entry throws here.
            tvBookName.text=data!!.name
            tvBookDetail.text = data.summary

            GlideUtil.loadRoundImage(itemView.context,data.cover,tvBookImg)
            tvTag.text = getTag(data.tags)
        }

        /**
         * Each tag becomes "#" plus its name plus three non-breaking spaces, which keep the gap
         * from being split at a line break. Tags A and B give "#A" and "#B", each followed by that
         * gap, including a trailing gap after the last one. An empty list returns an empty string.
         */
        private fun getTag(tag:List<BookDetailsEntity.Tags>):String{
            var str = ""
            if (tag.isNotEmpty()) {
                val stringBuffer = StringBuffer()
                for ( tags in tag){
                    stringBuffer.append("#")
                    stringBuffer.append(tags.name)
                    stringBuffer.append("\u00a0\u00a0\u00a0")
                }
                str = stringBuffer.toString()
            }
            return str
        }
        override fun onRelease() {}
    }
}
