/*
 * Lists BookDetailsEntity items in the search_list_item layout. For each item, the holder fills
 * the name, summary, author line, play count and rounded cover. It then attaches a click listener
 * that opens book details for that item's id. The class is open, so other adapters can extend it
 * and keep this binding.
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

/**
 * 专辑详情
 */
open class SpecialDetailViewTeacherAdapter : BaseAdapter<BookDetailsEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        // A null view gives a null holder rather than a holder built on nothing.
        return v?.let { ViewHolder(it) }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.search_list_item
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(
            list: ArrayList<BookDetailsEntity>?,
            data: BookDetailsEntity?,
            position: Int
        ) {
            val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
            // The !! throws NullPointerException here if the entity is null.
            tvBookName.text = data!!.name
            val tvBookDescription: TextView = itemView.findViewById(R.id.tv_book_description)
            tvBookDescription.text = data.summary
            val tvAudioName: TextView = itemView.findViewById(R.id.tv_audio_name)
            // Each author name is followed by one space, so "A" and "B" give "A B " before
            // formatting. A null author list gives an empty string.
            val audioName = buildString {
                data.authors?.forEach {
                    append(it.name)
                    append(" ")
                }
            }
            tvAudioName.text = ViewUtils.formatAuthor(audioName)
            val tvPlayNum: TextView = itemView.findViewById(R.id.tv_play_num)
            tvPlayNum.text = NumberHelp().format(data.statistics.plays)
            val ivBookImg: ImageView = itemView.findViewById(R.id.iv_book_img)
            GlideUtil.loadRoundImage(itemView.context, data.cover, ivBookImg)
            // The lambda captures this bind's data, and every setData call replaces the listener,
            // so a recycled row opens the item it currently shows.
            itemView.setOnClickListener {
                BookDetailsActivity().getInstance(itemView.context!!, data.id)
            }
        }

        override fun onRelease() {
        }


    }
}
