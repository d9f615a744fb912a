/*
 * Binds history items for the home bookshelf list, where each row shows the resource name, a
 * formatted play count, a rounded cover and a badge icon. A selection marker is shown only while
 * the item's isShowView flag is set, and its image switches between a themed active icon and a
 * normal icon according to isSelected. An empty list shows the shelf image and a fixed tip.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils

class BookShelfAdapter : BaseAdapter<HistoryItemEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<HistoryItemEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_book_shelf_item
    }

    override fun setEmptyId(): Int {
        return R.mipmap.ic_book_shelf
    }

    override fun setTip(): String {
        return "探索未知的星辰大海..."
    }

    class ViewHolder(itemView: View) : BaseHolder<HistoryItemEntity>(itemView) {
        override fun onRelease() {

        }

        /**
         * All displayed fields come from data.resource, and data is asserted non-null, so a null
         * item throws.
         */
        override fun setData(list: ArrayList<HistoryItemEntity>?, data: HistoryItemEntity?, position: Int) {
            val ivState = itemView.findViewById<ImageView>(R.id.iv_state)
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            tvBookName.text = data!!.resource.name
            itemView.findViewById<TextView>(R.id.tv_play_num).text = NumberHelp().format(data.resource.plays)
            GlideUtil.loadRoundImage(itemView.context, data.resource.cover, itemView.findViewById(R.id.iv_book_img))
            // Hiding uses GONE, so the marker takes no space while selection is not being shown.
            ivState.visibility = if (data.isShowView) View.VISIBLE else View.GONE
            ivState.setImageDrawable(if (data.isSelected) itemView.context.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act)) else itemView.context.getDrawable(R.mipmap.ic_history_nor))
            ViewUtils.addResourceCoverTypeIcon(data.resource.badge, itemView.findViewById(R.id.iv_resource_type_icon))
        }
    }
}
