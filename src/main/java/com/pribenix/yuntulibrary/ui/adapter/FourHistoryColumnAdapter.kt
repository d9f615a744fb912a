/*
 * Binds books into a cell whose layout RouteUtils.getHomeRsId picks at run time, filling the name,
 * corner badge, rounded cover and, where the layout has one, a formatted play count. getHolder
 * wraps each inflated view in ViewHolder, and setData fills one cell per call.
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
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils

class FourHistoryColumnAdapter : BaseAdapter<BookDetailsEntity>() {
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
            // A null item throws here, before any view is filled.
            bookName.text = data!!.name
            //增加角标
            ViewUtils.addResourceCoverTypeIcon(data.badge, itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))
            //图片
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById<ImageView>(R.id.iv_image))

            // The safe call skips the play count when the chosen layout has no tv_play_num, so one
            // holder fits layouts with or without it.
            itemView.findViewById<TextView>(R.id.tv_play_num)?.let {
                it.text = NumberHelp().format(data.statistics.plays)
            }
        }

        override fun onRelease() {

        }
    }
}
