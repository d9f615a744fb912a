/*
 * A party-building new-book card: a numbered list of books with name, cover, anchor names and a
 * badge icon. It inflates the same binding as the hot-ranking card but keeps the layout's own
 * backgrounds, title and tip. onBaseInit creates the adapter and the binding. onListener sends the
 * details link to NewBookRankListActivity and an item click to BookDetailsActivity with the book
 * id. setUIData feeds the list.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.base.BaseLayoutView
import com.pribenix.yuntulibrary.databinding.PartyBuildingCardNewBookRankViewBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.NewBookRankListActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class PartyBuildingNewBookRankView(context: Context) : BaseLayoutView(context) {
    var inflate: PartyBuildingCardNewBookRankViewBinding? = null
    private lateinit var adapter: Adapter
    /**
     * Must run after onBaseInit: adapter is lateinit and inflate is read with !!.
     */
    override fun onListener() {
        inflate!!.tvDetails.setOnClickListener { NewBookRankListActivity().getInstance(context, NewBookRankListActivity::class.java) }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // The item is taken by position from this card's adapter. A null item opens
                // nothing.
                val item = adapter.getItem(position)
                if (item != null) {
                    BookDetailsActivity().getInstance(context, item.id)
                }
            }
        })
    }

    override fun onBaseInit() {
        adapter = Adapter()
        inflate = PartyBuildingCardNewBookRankViewBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate!!.root)
    }

    fun setUIData(list: ArrayList<BookDetailsEntity>) {
        // The adapter and layout manager are set again on every call. The data goes to this
        // card's own adapter.
        inflate!!.rvList.adapter = adapter
        // A vertical LinearLayoutManager gives one row per book.
        inflate!!.rvList.layoutManager = LinearLayoutManager(context)
        adapter.setNewData(list)
    }

    class Adapter : BaseAdapter<BookDetailsEntity>() {
        override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
            // No holder is made for a null view.
            return if (v == null) {
                null
            } else ViewHolder(v)
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.party_building_view_new_book
        }

        class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
            override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
                // The rank number is position plus one: the entry at index 2 shows 3.
                itemView.findViewById<TextView>(R.id.tv_id).text = (position + 1).toString()
                // data is asserted non-null, so a null entry throws here.
                itemView.findViewById<TextView>(R.id.tv_book_name).text = data!!.name
                GlideUtil.loadRoundImage(
                        itemView.context,
                        data!!.cover,
                        itemView.findViewById<ImageView>(R.id.iv_image)
                )
                // Each anchor name is followed by one space, so anchors X and Y give "X Y "; null
                // anchors pass an empty string to formatAuthor.
                itemView.findViewById<TextView>(R.id.tv_speaker).text = ViewUtils.formatAuthor(StringBuffer().apply {
                    data.anchors?.forEach {
                        append(it.name)
                        append(" ")
                    }
                }.toString())

                // The type icon comes from the entry's badge through ViewUtils.
                ViewUtils.addResourceCoverTypeIcon(data.badge, itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))


            }

            override fun onRelease() {}
        }


    }


}
