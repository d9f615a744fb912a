/*
 * Binds ChapterItemEntity rows in one of two modes chosen by the constructor flag: a detailed
 * chapter row or a plain anthology row that shows only a name. The adapter uses the flag to pick
 * the layout and passes the same flag to each ViewHolder, so the binding branch always matches the
 * layout chosen here. In chapter mode setData fills in the name, duration, last-play text, rank, a
 * playing GIF and a state badge. It colours the current item with the theme colour from RouteUtils
 * and every other item with the normal text colour.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils

class BookChapterAdapter(private val isChapter: Boolean) : BaseAdapter<ChapterItemEntity>() {

    /**
     * A null view yields a null holder instead of throwing; otherwise each holder receives the
     * adapter's mode flag.
     */
    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? {
        return if (v == null) null else ViewHolder(v, isChapter)
    }

    override fun getLayoutResId(viewType: Int): Int {
        return if (isChapter) R.layout.book_details_chapter_item else R.layout.book_details_anthology_item
    }

    class ViewHolder(itemView: View, private val isChapter: Boolean) : BaseHolder<ChapterItemEntity>(itemView) {

        override fun onRelease() {

        }

        /**
         * Visibilities and colours are set on both branches of each condition, so a rebind fully
         * overwrites them. The one exception is the last-play text, which is written only when
         * isHistoryTime is not empty and otherwise keeps whatever the view showed before.
         */
        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            val tvChapterName = itemView.findViewById<TextView>(R.id.tv_chapter_name)
            if (isChapter) {
                val tvLastPlayTime = itemView.findViewById<TextView>(R.id.tv_last_play_time)
                val ivPlaying = itemView.findViewById<ImageView>(R.id.iv_playing)
                val tvPosition = itemView.findViewById<TextView>(R.id.tv_position)
                val tvState = itemView.findViewById<TextView>(R.id.tv_state)
                tvState.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
                tvState.background = itemView.context.getDrawable(RouteUtils.getThemSelectedImage(R.drawable.shape_book_details_bg))
                val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
                val tvLastPlayTimeColor = itemView.findViewById<TextView>(R.id.tv_last_play_time)
                // data is asserted non-null here, so a null item in chapter mode throws; the
                // anthology branch below tolerates null.
                if (ObjectUtils.isNotEmpty(data!!.isHistoryTime)) {
                    tvLastPlayTime.text = itemView.context.getString(R.string.last_play_time) + NumberHelp().stringForSongTime(data.isHistoryTime)
                }
                tvLastPlayTime.visibility = if (data.isHistory) View.VISIBLE else View.GONE
                // Older items show no rank and no playing icon; tvTime shows the duration in both
                // branches.
                if (data.isOlder) {
                    tvChapterName.text = data.name
                    tvTime.text = NumberHelp().stringForSongTime(data.duration)
                    ivPlaying.visibility = View.INVISIBLE
                    tvPosition.visibility = View.GONE
                } else {
                    tvChapterName.text = data.name
                    tvTime.text = NumberHelp().stringForSongTime(data.duration)
                }

                // The clock icon beside the duration uses the themed active image for the playing
                // item and the fixed normal image for all others.
                ViewUtils.setCompoundDrawables(itemView.context, if (data.isPlay) RouteUtils.getThemSelectedImage(R.mipmap.ic_book_details_time_act) else R.mipmap.ic_book_details_time_nor, tvTime, 0)
                tvLastPlayTimeColor.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
                // This block runs after the isOlder branch and overrides it. An older item that is
                // playing ends with the GIF visible and the position INVISIBLE, while an older
                // item that is not playing keeps the position GONE.
                if (data.isPlay) {
                    ivPlaying.visibility = View.VISIBLE
                    tvPosition.visibility = View.INVISIBLE
                    tvChapterName.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
                    tvTime.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
                    GlideUtil.loadGif(itemView.context, RouteUtils.getThemSelectedImage(R.mipmap.player_gif), ivPlaying)
                } else {
                    ivPlaying.visibility = View.INVISIBLE
                    tvChapterName.setTextColor(itemView.context.resources.getColor(R.color.colorTxtNormal))
                    tvTime.setTextColor(itemView.context.resources.getColor(R.color.colorTxtNormal))
                    tvPosition.visibility = if (data.isOlder) View.GONE else View.VISIBLE
                    // For older items the position view stays hidden and its text is left
                    // untouched.
                    if (!data.isOlder) {
                        tvPosition.text = data.rank.toString()
                    }
                }
                // The state badge appears only when state equals exactly 1; any other value, such
                // as 0 or 2, hides it.
                tvState.visibility = if (data.state == 1) View.VISIBLE else View.GONE
            } else {
                // Anthology rows bind only the name and skip binding entirely when data is null.
                data?.let {
                    tvChapterName.text = it.name
                }
            }
        }
    }
}
