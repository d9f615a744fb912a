/*
 * Shows tags in one of two modes chosen by the constructor flag, which is passed on to every
 * holder. History rows show only the tag name. Recommendation rows also mark the first position
 * with a visible hot icon and a separate background.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.HistoryTagEntity

/**
 * 搜索历史 推荐标签
 */
class HistoryTagAdapter(private var isHistory: Boolean) : BaseAdapter<HistoryTagEntity>() {

    override fun getHolder(v: View?, viewType: Int): BaseHolder<HistoryTagEntity>? {
        return if (null == v) null else {
            ViewHolder(v, isHistory)
        }
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.history_tag_item

    class ViewHolder(itemView: View, private val isHistory: Boolean) : BaseHolder<HistoryTagEntity>(itemView) {

        override fun setData(list: ArrayList<HistoryTagEntity>?, data: HistoryTagEntity?, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_tag).text = data!!.name
            // In history mode the icon and background are never touched, so they keep whatever the
            // layout defines.
            if (!isHistory) {
                // Both visibility states are set, so a recycled row does not keep the icon from
                // position 0.
                itemView.findViewById<View>(R.id.iv_hot).visibility = if (position == 0) View.VISIBLE else View.GONE
                // The background is likewise set in both cases: one drawable for position 0 and
                // another for all later rows.
                itemView.findViewById<View>(R.id.lin).background = itemView.context.resources.getDrawable(if (position == 0) R.drawable.shape_history_recommend_bg else R.drawable.shape_history_bg)
            }
        }

        override fun onRelease() {

        }
    }
}
