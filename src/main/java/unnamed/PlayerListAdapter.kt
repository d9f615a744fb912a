/*
 * Binds ChapterItemEntity chapters into adapter_pop_book rows showing rank, name and a duration
 * formatted by NumberHelp. The chapter whose isPlay is set takes the theme color, and its time is
 * replaced by a theme-mapped animated indicator. Every other row shows its time, hides the
 * indicator and uses a fixed grey.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils

import java.util.ArrayList

class PlayerListAdapter : BaseAdapter<ChapterItemEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? = if (v == null) null else ViewHolder(v)

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_pop_book

    class ViewHolder(itemView: View) : BaseHolder<ChapterItemEntity>(itemView) {
        override fun onRelease() {}
        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            val tvName = itemView.findViewById<TextView>(R.id.adapter_pop_book_name)
            val tvTime = itemView.findViewById<TextView>(R.id.adapter_pop_book_time)
            // Rank, four spaces, then name: rank 3 with name X gives "3    X".
            tvName.text = "${data!!.rank}    ${data.name}"
            tvTime.text = NumberHelp().stringForSongTime(data.duration)//时长
            val ivPlaying = itemView.findViewById<ImageView>(R.id.adapter_chapter_list_playing)
            //当前播放歌曲
            if (data.isPlay) {
                tvName.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor())) //播放后变色
                GlideUtil.loadGif(itemView.context, RouteUtils.getThemSelectedImage(R.mipmap.player_gif), ivPlaying)
                // INVISIBLE rather than GONE keeps the time's space in the layout while the
                // indicator is shown.
                tvTime.visibility = View.INVISIBLE

                ivPlaying.visibility = View.VISIBLE
            } else {
                // Both branches set the time view, the indicator and the text color, so a recycled
                // row that was playing is fully reset.
                tvTime.visibility = View.VISIBLE
                ivPlaying.visibility = View.GONE
                tvName.setTextColor(Color.parseColor("#FF444444")) //未播放颜色444444
            }
        }
    }
}
