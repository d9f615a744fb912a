/*
 * Shows ChapterItemEntity rows as numbered names only, with the playing chapter in red and the
 * rest in color_666666. ic_history_empty serves as the empty-state image.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity

import java.util.ArrayList

/**
 * * @description: 首页 观看足迹
 */
class PartyHomeHistoryAdapter : BaseAdapter<ChapterItemEntity>() {
    override fun getLayoutResId(viewType: Int) = R.layout.part_home_history_view
    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? = if (v == null) null else ViewHolder(v)
    override fun setEmptyId() = R.mipmap.ic_history_empty
    class ViewHolder(itemView: View) : BaseHolder<ChapterItemEntity>(itemView) {

        override fun onRelease() {}
        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            // There is no space after the dot, so index 2 with name X shows "3.X". data must be
            // non-null.
            tvName.text = "${position + 1}.${data!!.name}"
            tvName.setTextColor(itemView.context.resources.getColor(if (data.isPlay) R.color.red else R.color.color_666666))
        }
    }

}
