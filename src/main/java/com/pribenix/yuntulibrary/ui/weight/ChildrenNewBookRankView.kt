/*
 * Shows a card with a two-column grid of BookDetailsEntity items, each with the name, the joined
 * author names, a rounded cover, a tinted play icon and a badge icon. onBaseInit creates the
 * adapter and inflates the binding, and onListener and setUIData both dereference them with !!, so
 * it must run first. The details label opens NewBookRankListActivity, and a cell tap opens
 * BookDetailsActivity with the tapped book's id. setUIData wires the adapter and a two-span layout
 * manager, then passes the list on.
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
import com.pribenix.yuntulibrary.databinding.ChildrenCardNewBookRankViewBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.NewBookRankListActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

/**
 *　des：新书榜
 */
class ChildrenNewBookRankView(context: Context) : BaseLayoutView(context) {
    /**
     * Null until onBaseInit; all later reads use !!, so callers must keep that order.
     */
    var inflate : ChildrenCardNewBookRankViewBinding? = null
    /**
     * Accessed before onBaseInit, this throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Adapter

    override fun onBaseInit() {
        // Created before the binding so that onListener can attach its click listener before any
        // data is set.
        adapter = Adapter()
        inflate = ChildrenCardNewBookRankViewBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate!!.root)
    }

    override fun onListener() {
        inflate!!.tvDetails.setOnClickListener {
            NewBookRankListActivity().getInstance(context, NewBookRankListActivity::class.java)
        }
        // The data argument is ignored; the entity is fetched from the adapter by position.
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
     * Unlike the hot-rank card, no tip text is set here. Each call installs a fresh
     * GridLayoutManager with 2 spans, so 3 books give rows of 2 and 1.
     */
    fun setUIData(list: ArrayList<BookDetailsEntity>) {
        inflate!!.rvList.adapter = adapter
        inflate!!.rvList.setLayoutManager(GridLayoutManager(context, 2))
        adapter.setNewData(list)
    }

    /**
     * A single cell layout serves all view types; getHolder yields null for a null view.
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
             * Requires non-null data because of the !!; the list and position arguments go unused.
             */
            override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
                val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
                tvBookName.setTextColor(Color.parseColor("#186DA3"))
                tvBookName.text = data!!.name
                val tvSpeaker = itemView.findViewById<TextView>(R.id.tv_speaker)
                tvSpeaker.setTextColor(Color.parseColor("#5192C5"))
                // Each author name is followed by a space, so one author X gives "X " before
                // formatAuthor, and null authors leave an empty string.
                val builder = StringBuffer()
                data.authors?.forEach { author ->
                    builder.append(author.name).append(" ")
                }
                tvSpeaker.text = ViewUtils.formatAuthor(builder.toString())
                GlideUtil.loadRoundImage(itemView.context, data.cover,
                    itemView.findViewById(R.id.iv_image))
                var imgPlay = itemView.findViewById<ImageView>(R.id.iv_details_play)
                // The play icon is tinted through RouteUtils with new_book_color, which sets this
                // card apart from others using the same cell layout.
                imgPlay.setImageDrawable(RouteUtils.getThemShapeColor(
                    R.mipmap.ic_special_teacher_audio,R.color.new_book_color))
                // The badge value is handed to ViewUtils to pick the resource type icon.
                ViewUtils.addResourceCoverTypeIcon(data.badge,
                    itemView.findViewById(R.id.iv_resource_type_icon))
            }

            /**
             * Nothing is held by the holder, so release is empty.
             */
            override fun onRelease() {}
        }
    }

}
