/*
 * Fills one row of a play-mode dialog list from a PlayModelEntity: the title and content text,
 * with the title drawn in the theme color from RouteUtils when the entry is selected and in
 * font_color otherwise. BaseAdapter inflates the row layout and gets a ViewHolder from getHolder,
 * and the holder looks up its views again on every bind.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.PlayModelEntity
import com.pribenix.yuntulibrary.utils.RouteUtils

class PlayerModelAdapter: BaseAdapter<PlayModelEntity>() {
    override fun getLayoutResId(viewType: Int): Int =R.layout.adapter_dialog_play_model
    override fun getHolder(v: View?, viewType: Int): BaseHolder<PlayModelEntity>? {
        return v?.let { ViewHolder(it) }
    }
    class ViewHolder(itemView: View) : BaseHolder<PlayModelEntity>(itemView) {

        override fun setData(list: ArrayList<PlayModelEntity>?,data: PlayModelEntity?, position: Int) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            val tvDetail = itemView.findViewById<TextView>(R.id.tv_details)
            // data must be non-null, because a null entry throws here.
            tvName.text = data!!.title
            tvName.setTextColor(if (data.isSelected)itemView.context.resources.getColor(RouteUtils.getThemColor()) else itemView.context.resources.getColor(R.color.font_color))
            tvDetail.text=data.content
        }

        override fun onRelease() {}
    }
}
