/*
 * Shows a list of TreeViewEntityItem rows in the class_tree_item layout, styles each row by its
 * level and selection state, and passes row clicks to a listener. The base adapter gets the layout
 * from getLayoutResId and a holder from getHolder, and the holder's setData then applies the
 * styling. ViewHolder is an inner class, so a click reads the adapter's onItemClick at click time,
 * and a listener set after binding still takes effect.
 */
package com.pribenix.yuntulibrary.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.interfaces.OnItemClick
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import com.pribenix.yuntulibrary.utils.RouteUtils

class TreeViewListAdapter : BaseAdapter<TreeViewEntityItem>(){

    /**
     * The listener belongs to this adapter instance; the last call to SetOnItemClick on it wins.
     */
    private var onItemClick: OnItemClick? = null

    /**
     * Returns null when no inflated view is given; otherwise wraps the view in the inner
     * ViewHolder.
     */
    override fun getHolder(v: View?, viewType: Int): BaseHolder<TreeViewEntityItem>? {
        if(v == null){
            return null
        }
        return ViewHolder(v)
    }


    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.class_tree_item
    }


    inner class ViewHolder(itemView: View) : BaseHolder<TreeViewEntityItem>(itemView) {
        override fun setData(
            list: ArrayList<TreeViewEntityItem>?,
            data: TreeViewEntityItem?,
            position: Int
        ) {
            val tvName=itemView.findViewById<TextView>(R.id.tv_name)
            val view=itemView.findViewById<View>(R.id.view)
            // data is force-unwrapped, so a null item throws here. Level 1 rows get the name
            // padded with spaces and an indicator view that is visible only while selected; every
            // other level gets a drawable background and a hidden indicator.
            if(data!!.level == 1){
              tvName.text=" ${data.name} "
                tvName.setTextColor(
                    if(data.isSelected) itemView.context.resources.getColor(
                        RouteUtils.getThemColor())
                    else Color.parseColor("#666666")
                )
                view.visibility=if (data.isSelected) View.VISIBLE else View.INVISIBLE
                // The indicator takes the theme colour as its background even while it is
                // invisible.
                view.setBackgroundResource(RouteUtils.getThemColor())

            }else{
                tvName.text=data.name
                // The minimum width is in pixels, so it does not scale with screen density.
                tvName.minWidth=200
                view.visibility=View.INVISIBLE
                tvName.setTextColor(
                    if(data.isSelected) itemView.context.resources.getColor(
                        RouteUtils.getThemColor())
                    else Color.parseColor("#666666")
                )
                tvName.setBackgroundResource(
                    if(data.isSelected) R.drawable.collection_class_item_act
                    else R.drawable.collection_class_item_nor)
            }
            // A new listener is set on each bind, which replaces the previous one, and it captures
            // this bind's list, item and position.
            itemView.setOnClickListener {
                onItemClick?.onItemClickView(list,data,position)
            }
        }

        override fun onRelease() {

        }


    }

    fun SetOnItemClick(onItem: OnItemClick?) {
        onItemClick = onItem
    }
}
