/*
 * Lists BookDetailsEntity items in the class_book_item layout without any rank markers. For each
 * item, the holder fills the name, play count, author line, summary, rounded cover and badge icon.
 * Every view is set on each bind, so a reused row carries nothing over from its previous item.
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
import com.pribenix.yuntulibrary.utils.NumberHelp

/**
 * 分类馆列表adapter
 */
class TabClassAdapter : BaseAdapter<BookDetailsEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        // A null view gives a null holder rather than a holder built on nothing.
        return if (v != null) {
            ViewHolder(v)
        } else null
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.class_book_item
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(
            list: ArrayList<BookDetailsEntity>?,
            data: BookDetailsEntity?,
            position: Int
        ) {
            val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
            // The !! throws NullPointerException here if the entity is null, before any other view
            // is filled.
            tvBookName.text = data!!.name
            val tvPlayNum: TextView = itemView.findViewById(R.id.tv_play_num)
            tvPlayNum.text = NumberHelp().format(data.statistics.plays)
            val tvAudioName: TextView = itemView.findViewById(R.id.tv_audio_name)
            // Each author name is followed by one space, so "A" and "B" give "A B " before
            // formatAuthor runs. A null author list gives an empty string.
            val audioName = buildString {
                data.authors?.forEach {
                    append(it.name)
                    append(" ")
                }
            }
            tvAudioName.text = ViewUtils.formatAuthor(audioName)
            val tvBookDescription: TextView = itemView.findViewById(R.id.tv_book_description)
            tvBookDescription.text = data.summary
            val ivBookImg: ImageView = itemView.findViewById(R.id.iv_book_img)
            // The cover is loaded through GlideUtil with the row's own context, so the image goes
            // into this row's ImageView.
            GlideUtil.loadRoundImage(itemView.context, data.cover, ivBookImg)
            val ivResourceTypeIcon: ImageView = itemView.findViewById(R.id.iv_resource_type_icon)
            // The badge icon is refreshed on every bind, so recycled rows show the current item's
            // badge.
            ViewUtils.addResourceCoverTypeIcon(data.badge, ivResourceTypeIcon)
        }

        override fun onRelease() {
        }

    }
}
