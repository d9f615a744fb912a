/*
 * Lists ChapterItemEntity chapters with a 1-based number and name. The chapter whose isPlay is set
 * is marked in red with the ic_history_gif image, and the others are color_666666 with
 * ic_history_stop. The isDetail flag is fixed per adapter and handed to every holder, where false
 * hides the indicator view.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

import java.util.ArrayList

class PartyHistoryAdapter(private val isDetail: Boolean) : BaseAdapter<ChapterItemEntity>() {

    override fun getLayoutResId(viewType: Int) = R.layout.part_history_view
    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? = if (v == null) null else ViewHolder(v, isDetail)
    override fun setEmptyId() = R.mipmap.ic_history_empty

    class ViewHolder(itemView: View, private val isDetail: Boolean) : BaseHolder<ChapterItemEntity>(itemView) {
        override fun onRelease() {}
        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            val ivPlaying = itemView.findViewById<ImageView>(R.id.iv_playing)
            // position is 0-based, so the first row reads "1.  " followed by its name. data must
            // be non-null for the !! to pass.
            tvName.text = "${position + 1}.  ${data!!.name}"
            // Visibility is only set to GONE here and never back. Because isDetail is the same for
            // every holder of an adapter, recycled rows cannot mix the two states.
            if (!isDetail) {
                ivPlaying.visibility = View.GONE
            }
            tvName.setTextColor(itemView.context.resources.getColor(if (data.isPlay) R.color.red else R.color.color_666666))
            // The image is loaded even when the view was hidden above. isPlay picks between the
            // playing and stopped images.
            GlideUtil.loadGif(itemView.context, if (data.isPlay) R.mipmap.ic_history_gif else R.mipmap.ic_history_stop, ivPlaying)
        }
    }
}
