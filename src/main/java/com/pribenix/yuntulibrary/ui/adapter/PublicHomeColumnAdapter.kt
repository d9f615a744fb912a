/*
 * Binds books into a cell whose layout RouteUtils.getHomeRsId picks at run time, showing only the
 * name, the rounded cover and the corner badge. getHolder wraps each inflated view in ViewHolder,
 * which fills one cell per setData call.
 */
package com.pribenix.yuntulibrary.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

class PublicHomeColumnAdapter : BaseAdapter<BookDetailsEntity>() {
    override fun getLayoutResId(viewType: Int): Int {
        return RouteUtils.getHomeRsId()
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        // A null view yields no holder.
        return if (null == v) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            val bookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            // A null item throws here, so the list must hold no nulls.
            bookName.text = data!!.name
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById<ImageView>(R.id.iv_image))
            ViewUtils.addResourceCoverTypeIcon(data.badge, itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))
        }

        override fun onRelease() {

        }
    }
}
