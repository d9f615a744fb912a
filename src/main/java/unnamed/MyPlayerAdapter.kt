/*
 * Lists SpeedEntity options by name, coloring the selected one with the theme color from
 * RouteUtils and the others with font_color.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.SpeedEntity
import com.pribenix.yuntulibrary.utils.RouteUtils

import java.util.ArrayList

class MyPlayerAdapter : BaseAdapter<SpeedEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<SpeedEntity>? = if (v == null) null else ViewHolder(v)

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_dialog_speed

    class ViewHolder(itemView: View) : com.pribenix.yuntulibrary.base.BaseHolder<SpeedEntity>(itemView) {
        override fun setData(list: ArrayList<SpeedEntity>?, data: SpeedEntity?, position: Int) {
            val tvSpeedName = itemView.findViewById<TextView>(R.id.tv_speed_name)
            tvSpeedName.text = data!!.name
            // The color is set on every bind, so a recycled row that showed a selected item loses
            // the theme color when its new item is unselected. data must be non-null because of
            // the !! above.
            tvSpeedName.setTextColor(itemView.context.resources.getColor(if (data.isSelected) RouteUtils.getThemColor() else R.color.font_color))
        }

        override fun onRelease() {}

    }
}
