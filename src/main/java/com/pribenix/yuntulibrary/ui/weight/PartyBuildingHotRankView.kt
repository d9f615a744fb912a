/*
 * A hot-ranking card: a numbered list of books with name, cover, play count and a badge icon,
 * using the same binding class as the party-building new-book card. onBaseInit creates the
 * adapter, inflates the binding and replaces the list and header backgrounds. onListener wires the
 * details link to RankDetailsActivity and item clicks to BookDetailsActivity with the book id.
 * setUIData sets the fixed title and tip text, attaches the adapter with a vertical linear layout
 * and passes in the data.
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
import com.pribenix.yuntulibrary.ui.activity.RankDetailsActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

class PartyBuildingHotRankView(context: Context) : BaseLayoutView(context) {
    var inflate: PartyBuildingCardNewBookRankViewBinding? = null
    private lateinit var adapter: Adapter
    /**
     * adapter is lateinit and inflate is read with !!, so this throws unless onBaseInit ran before
     * it.
     */
    override fun onListener() {
        inflate!!.tvDetails.setOnClickListener { RankDetailsActivity().getInstance(context, RankDetailsActivity::class.java) }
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
        // These two backgrounds are what set this card apart from the new-book card that inflates
        // the same binding.
        inflate!!.rvList.background = resources.getDrawable(R.drawable.shape_party_building_hot_rank)
        inflate!!.constraintLayout.background = resources.getDrawable(R.mipmap.party_building_new_book)
    }

    fun setUIData(list: ArrayList<BookDetailsEntity>) {
        // Title and tip are overwritten on each call, so the layout's own texts are replaced once
        // data arrives.
        inflate!!.tvTitle.text = "热门排行"
        inflate!!.tvTip.text = "新时代全民阅读风向标"
        inflate!!.rvList.adapter = adapter
        inflate!!.rvList.layoutManager = LinearLayoutManager(context)
        adapter.setNewData(list)
    }

    class Adapter : BaseAdapter<BookDetailsEntity>() {
        override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
            return if (v == null) {
                null
            } else ViewHolder(v)
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.party_building_view_new_book
        }

        class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
            override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
                // Rank is position plus one, so the first row shows 1.
                itemView.findViewById<TextView>(R.id.tv_id).text = (position + 1).toString()
                itemView.findViewById<TextView>(R.id.tv_book_name).text = data!!.name
                GlideUtil.loadRoundImage(
                    itemView.context,
                    data!!.cover,
                    itemView.findViewById<ImageView>(R.id.iv_image)
                )

                // tv_speaker here shows the formatted play count from statistics, not anchor
                // names.
                itemView.findViewById<TextView>(R.id.tv_speaker).text =  NumberHelp().format(data.statistics.plays)

                // The icon is chosen by ViewUtils from the entry's badge.
                ViewUtils.addResourceCoverTypeIcon(data.badge, itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))


            }

            override fun onRelease() {}
        }


    }


}
