/*
 * Binds BookDetailsEntity items into the speaker_item layout. getHolder wraps each supplied view
 * in a ViewHolder, and ViewHolder.setData fills the views from one entity: title, author line,
 * summary, rounded cover, play count, badge icon and a play-state icon. The play-state icon's
 * visibility and its image are both set on every bind, so a reused row never keeps the state of
 * the item it showed before.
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
import com.pribenix.yuntulibrary.utils.RouteUtils

class SpeakerAdapter : BaseAdapter<BookDetailsEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        // A null view gives a null holder rather than a holder built on nothing.
        return v?.let { ViewHolder(it) }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.speaker_item
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(
            list: ArrayList<BookDetailsEntity>?,
            data: BookDetailsEntity?,
            position: Int
        ) {

            val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
            // The !! throws NullPointerException for a null entity before any other view is
            // filled.
            tvBookName.text = data!!.name
            val tvAudioName: TextView = itemView.findViewById(R.id.tv_audio_name)
            // Each author name is followed by one space, so authors "A" and "B" become "A B "
            // before formatAuthor runs. A null author list gives an empty string.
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
            //播放
            val ivState: ImageView = itemView.findViewById(R.id.iv_state)
            // isShowView decides only visibility, and isSelected below picks the drawable on its
            // own, so a hidden icon still gets an image.
            ivState.visibility = if (data.isShowView) View.VISIBLE else View.GONE
            ivState.setImageDrawable(
                itemView.context.getDrawable(
                    if (data.isSelected) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor
                )
            )

            val tvPlayNum: TextView = itemView.findViewById(R.id.tv_play_num)
            // A new NumberHelp is created on each bind to format the play count.
            tvPlayNum.text = NumberHelp().format(data.statistics.plays)
            val ivResourceTypeIcon: ImageView = itemView.findViewById(R.id.iv_resource_type_icon)
            // The badge icon is refreshed on every bind, so a recycled row shows the current
            // item's badge.
            ViewUtils.addResourceCoverTypeIcon(data.badge, ivResourceTypeIcon)
        }

        override fun onRelease() {

        }


    }
}
