/*
 * Binds a search-result row from a BookDetailsEntity, showing name, summary, authors, play count
 * and cover. A tap anywhere on the row opens the book's details. Every field is read through a
 * safe call, so a null entry binds without throwing and leaves the texts null.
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
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

open class SearchResourcesAdapter() : BaseAdapter<BookDetailsEntity>() {

    override fun getLayoutResId(viewType: Int): Int = R.layout.search_list_item

    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        return v?.let { ViewHolderSearch(it) }
    }


    class ViewHolderSearch(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            itemView.tag = position
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            val tvBookDetail = itemView.findViewById<TextView>(R.id.tv_book_description)
            val tvAuthorName = itemView.findViewById<TextView>(R.id.tv_audio_name)
            val tvPlayNumberName = itemView.findViewById<TextView>(R.id.tv_play_num)
            val tvBookImg = itemView.findViewById<ImageView>(R.id.iv_book_img)

            tvBookName.text = data?.name
            tvBookDetail.text = data?.summary

            // Author names are joined with a space after each one, so two authors A and B give "A
            // B ". That trailing space reaches formatAuthor, and a null entry or a null author
            // list passes an empty string instead.
            var stringBuffer =StringBuffer()
            data?.let {
                it.authors?.let {authors->
                    for (name in authors){
                        stringBuffer.append(name.name)
                        stringBuffer.append(" ")
                    }
                }
            }
            tvAuthorName.text = ViewUtils.formatAuthor(stringBuffer.toString())

        val statistics= data?.statistics
            // With no statistics the play-count text is set to null; otherwise NumberHelp formats
            // the plays count.
            tvPlayNumberName.text = if (statistics==null){
                null
            }else{
                val plays: Long = statistics.plays
                NumberHelp().format(plays)
            }

            GlideUtil.loadRoundImage(itemView.context, data?.cover, tvBookImg)
            // The listener is replaced on every bind and captures that bind's data, so a recycled
            // row opens the book it now shows. With null data a tap does nothing.
            itemView.setOnClickListener {
                data?.let {
                    BookDetailsActivity().getInstance(itemView.context, it.id)
                }
            }
        }

        override fun onRelease() {}
    }


}
