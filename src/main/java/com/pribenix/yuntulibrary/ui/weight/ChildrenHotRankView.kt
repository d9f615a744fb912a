/*
 * Shows a card with a fixed tip line and a two-column grid of BookDetailsEntity items. Each cell
 * shows the book name, the joined author names, a rounded cover, a tinted play icon and a badge
 * icon. onBaseInit creates the adapter and inflates the binding, and both onListener and setUIData
 * dereference them, so it must run before either of them. Tapping the details label opens
 * RankDetailsActivity, and tapping a cell opens BookDetailsActivity with that book's id. setUIData
 * attaches the adapter and a layout manager, then hands the list to the adapter.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.base.BaseLayoutView
import com.pribenix.yuntulibrary.databinding.ChildrenCardHotRankViewBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.RankDetailsActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

/**
 *　des：热榜
 */
class ChildrenHotRankView(context: Context) : BaseLayoutView(context) {
    /**
     * Stays null until onBaseInit assigns it; every later access uses !!, so it must only be read
     * after onBaseInit.
     */
    var inflate : ChildrenCardHotRankViewBinding? = null
    /**
     * Reading it before onBaseInit throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Adapter

    override fun onBaseInit() {
        // The adapter is built before any data arrives, so onListener can register the item click
        // listener on it ahead of setUIData.
        adapter = Adapter()
        inflate = ChildrenCardHotRankViewBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate!!.root)
    }

    override fun onListener() {
        inflate!!.tvDetails.setOnClickListener {
            RankDetailsActivity().getInstance(context, RankDetailsActivity::class.java)
        }
        // The listener ignores the data argument and resolves the entity from the adapter by
        // position instead.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                view: View?,
                viewType: Int,
                data: Any?,
                position: Int) {
                // The item is looked up by position in this view's adapter; if nothing is found
                // there, the click does nothing.
                val pointClick = adapter.getItem(position)
                pointClick?.let { entity ->
                    BookDetailsActivity().getInstance(context, entity.id) }
            }
        })
    }

    /**
     * Each call reassigns the adapter and a new two-span GridLayoutManager, so repeat calls
     * replace the layout rather than stacking it; with 5 books the rows hold 2, 2 and 1 cells.
     */
    fun setUIData(list: ArrayList<BookDetailsEntity>) {
        inflate!!.tvTip.text = "新时代全民阅读风向标"
        inflate!!.rvList.adapter = adapter
        inflate!!.rvList.setLayoutManager(GridLayoutManager(context, 2))
        adapter.setNewData(list)
    }


    /**
     * Every view type uses the same cell layout; getHolder returns null when no view is supplied.
     */
    class Adapter : BaseAdapter<BookDetailsEntity>() {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.children_view_new_book
        }

        override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
            return v?.let { ViewHolder(it) }
        }

        class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
            /**
             * data must be non-null because of the !!; list and position are not used.
             */
            override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
                val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
                tvBookName.text = data!!.name
                tvBookName.setTextColor(Color.parseColor("#A35318"))
                val tvSpeaker = itemView.findViewById<TextView>(R.id.tv_speaker)
                // Author names are joined with a trailing space, so authors A and B give "A B "
                // before formatAuthor; null authors give an empty string.
                val builder = StringBuffer()
                data.authors?.forEach { author ->
                    builder.append(author.name).append(" ")
                }
                tvSpeaker.setTextColor(Color.parseColor("#C57E51"))
                tvSpeaker.text = ViewUtils.formatAuthor(builder.toString())
                GlideUtil.loadRoundImage(itemView.context, data.cover,
                    itemView.findViewById(R.id.iv_image))
                var imgPlay = itemView.findViewById<ImageView>(R.id.iv_details_play)
                // The play icon drawable comes from RouteUtils with this card's rank_book_color
                // resource, so it differs from other cards sharing the same cell layout.
                imgPlay.setImageDrawable(RouteUtils.getThemShapeColor(
                    R.mipmap.ic_special_teacher_audio,R.color.rank_book_color))
                // The entity's badge decides the resource type icon through ViewUtils.
                ViewUtils.addResourceCoverTypeIcon(data.badge,
                    itemView.findViewById(R.id.iv_resource_type_icon))
            }

            /**
             * The holder keeps no resources, so there is nothing to release.
             */
            override fun onRelease() {}
        }
    }

}
