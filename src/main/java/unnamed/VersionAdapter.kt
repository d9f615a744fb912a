/*
 * Binds VersionListItemEntity rows from version_item, showing each version's name, an expired
 * marker and a text colour that sets the selected version apart.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.VersionListItemEntity
import com.pribenix.yuntulibrary.utils.RouteUtils

class VersionAdapter : BaseAdapter<VersionListItemEntity>() {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.version_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<VersionListItemEntity>? {
         return if (v == null) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<VersionListItemEntity>(itemView) {
        override fun onRelease() {

        }

        /**
         * data, expired and isSelected are all read with !!, so a null in any of them throws a
         * NullPointerException.
         */
        override fun setData(list: ArrayList<VersionListItemEntity>?, data: VersionListItemEntity?, position: Int) {
            val tvVersion = itemView.findViewById<TextView>(R.id.tv_version)
            val tvState = itemView.findViewById<TextView>(R.id.tv_state)
            // Only the expired case touches tv_state. For other versions it keeps whatever
            // visibility it already had.
            if(data!!.expired!!){
               tvState.visibility = View.VISIBLE
            }
            tvVersion.text = data.name
            // The selected version is drawn in RouteUtils.getThemColor() and every other version in
            // black.
            tvVersion.setTextColor(if(data!!.isSelected!!) itemView.context.resources.getColor(RouteUtils.getThemColor()) else
            itemView.context.resources.getColor(R.color.black))
        }


    }

}
