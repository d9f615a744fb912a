/*
 * Lists BookDetailsEntity items in the class_book_item layout. The holder fills the name, play
 * count, author line, summary, rounded cover and badge icon for each item. When the adapter's
 * isHistory flag is true, rows also get a rank marker. The top three positions get medal images,
 * and every later position gets its number as text.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

/**
 * 专辑详情
 */
class SpecialDetailsAdapter(var isHistory: Boolean) : BaseAdapter<BookDetailsEntity>() {
    /**
     * isHistory is passed by value when the holder is created. Changing the adapter's isHistory
     * afterwards affects only holders created after the change.
     */
    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        return if (v != null) {
            ViewHolder(v, isHistory)
        } else null
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.class_book_item
    }

    class ViewHolder(itemView: View, var isHistory: Boolean) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(
            list: ArrayList<BookDetailsEntity>?,
            data: BookDetailsEntity?,
            position: Int
        ) {
            val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
            // The !! throws NullPointerException for a null entity.
            tvBookName.text = data!!.name
            val tvPlayNum: TextView = itemView.findViewById(R.id.tv_play_num)
            tvPlayNum.text = NumberHelp().format(data.statistics.plays)
            val tvAudioName: TextView = itemView.findViewById(R.id.tv_audio_name)
            // Each author name is followed by one space, so "A" and "B" give "A B ". A null author
            // list gives an empty string.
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
            GlideUtil.loadRoundImage(itemView.context, data.cover, ivBookImg)
            // The rank block runs only when isHistory is true. It first makes the rank container
            // visible, then chooses between the image and the text.
            if (isHistory) {
                itemView.findViewById<LinearLayout>(R.id.framelayout_id).visibility = View.VISIBLE
                val tvId = itemView.findViewById<TextView>(R.id.tv_id)
                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_id)
                // Rank text is one-based, so position 0 gets "1" and position 4 gets "5".
                tvId.text = (position + 1).toString()
                // Positions 0 to 2 show the image and hide the text. From position 3 on, the text
                // shows and the image is hidden. For example, position 3 shows "4".
                ivIcon.visibility = if (position > 2) View.GONE else View.VISIBLE
                tvId.visibility = if (position > 2) View.VISIBLE else View.GONE
                // Positions above 2 match no branch, so the hidden image keeps whatever drawable
                // it had before.
                when (position) {
                    0 -> ivIcon.setImageDrawable(itemView.context.getDrawable(R.mipmap.ic_rank_1))
                    1 -> ivIcon.setImageDrawable(itemView.context.getDrawable(R.mipmap.ic_rank_2))
                    2 -> ivIcon.setImageDrawable(itemView.context.getDrawable(R.mipmap.ic_rank_3))
                }
            }
            val ivResourceTypeIcon: ImageView = itemView.findViewById(R.id.iv_resource_type_icon)
            ViewUtils.addResourceCoverTypeIcon(data.badge, ivResourceTypeIcon)
        }

        override fun onRelease() {
        }

    }
}
