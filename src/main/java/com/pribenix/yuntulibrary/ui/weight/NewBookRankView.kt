/*
 * A card showing a ranked list of new books with name, cover and anchor names, built on
 * BaseLayoutView. onBaseInit creates the adapter and inflates the binding. onListener wires the
 * title, the details link and item clicks. setUIData attaches the adapter to the list and hands it
 * the data. Title and details both open NewBookRankListActivity, while an item click opens
 * BookDetailsActivity with that book's id.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.base.BaseLayoutView
import com.pribenix.yuntulibrary.databinding.CardNewBookRankViewBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.NewBookRankListActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class NewBookRankView(context: Context) : BaseLayoutView(context) {
    var inflate: CardNewBookRankViewBinding? = null
    private lateinit var adapter: Adapter
    /**
     * Needs onBaseInit to have run first: adapter is lateinit and inflate is read with !!, so
     * either would throw.
     */
    override fun onListener() {
        inflate!!.tvDetails.setOnClickListener { NewBookRankListActivity().getInstance(context, NewBookRankListActivity::class.java) }
        inflate!!.tvTitle.setOnClickListener { NewBookRankListActivity().getInstance(context, NewBookRankListActivity::class.java) }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // The item is looked up by position in this card's adapter. A null item opens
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
        inflate = CardNewBookRankViewBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate!!.root)
    }


    fun setUIData(list: ArrayList<BookDetailsEntity>) {
        inflate!!.rvList.adapter = adapter
        // A grid with span count 1 lays the rows out in a single column. The adapter and the
        // layout manager are reassigned on every call.
        inflate!!.rvList.layoutManager = GridLayoutManager(context, 1)
        adapter.setNewData(list)
    }

    class Adapter : BaseAdapter<BookDetailsEntity>() {
        override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
            // A null view gets no holder.
            return if (v == null) {
                null
            } else ViewHolder(v)
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.view_new_book
        }

        class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
            override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
                // data is asserted non-null, so binding a null entry throws.
                itemView.findViewById<TextView>(R.id.tv_book_name).text = data!!.name
                GlideUtil.loadRoundImage(
                        itemView.context,
                        data.cover,
                        itemView.findViewById<ImageView>(R.id.iv_image)
                )
                // Each anchor name is followed by a space, so anchors A and B give "A B " before
                // formatAuthor; null anchors give an empty string.
                itemView.findViewById<TextView>(R.id.tv_speaker).text = ViewUtils.formatAuthor(StringBuffer().apply {
                    data.anchors?.forEach {
                        append(it.name)
                        append(" ")
                    }
                }.toString())
            }

            override fun onRelease() {}
        }


    }


}
