/*
 * Drives a home-page RecyclerView whose rows are SpecialEntityItem sections. Each row is shown as
 * a horizontal nested list, a vertical nested list or a single cover image, chosen by the item's
 * type. Rows arrive through setNewData, which replaces all of them, or addData, which appends.
 * Binding reads the type again, so each cast matches the holder that was built for it. The section
 * header and the image both open the detail page through intoPage. List binds also update shared
 * values in Constance, so rows affect one another in bind order.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialDetailViewTeacherActivity
import com.pribenix.yuntulibrary.ui.adapter.PublicHomeColumnAdapter
import com.pribenix.yuntulibrary.ui.adapter.ReadingFromAdapter
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

open class PublicHomeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view type codes equal the item type values 0 and 1, and 2 stands for every other type.
     */
    companion object {
        const val TYPE_1 = 0
        const val TYPE_2 = 1
        const val TYPE_3 = 2
    }
    /**
     * The adapter owns this list, and setNewData copies into it rather than keeping the caller's
     * list.
     */
    private var mData: ArrayList<SpecialEntityItem>? = ArrayList()

    /**
     * Types 0 and 1 map straight across. Any other value, for example 5 or -1, falls to TYPE_3 and
     * becomes an image card.
     */
    override fun getItemViewType(position: Int): Int {
        val item: SpecialEntityItem = mData!![position]
        return when (item.type) {
            0 -> TYPE_1
            1 -> TYPE_2
            else -> TYPE_3
        }
    }

    /**
     * TYPE_1 and TYPE_2 inflate the same card layout and differ only in the holder class, which
     * chooses the nested adapter and layout manager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        return when (viewtype) {
            TYPE_1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.pubklic_card_column_view, parent, false)
                HorizontalViewHolder(view)
            }
            TYPE_2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.pubklic_card_column_view, parent, false)
                VerticalViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.class_card_image_view, parent, false)
                ImageViewViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the same item, so the cast below matches the holder
        // that onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            TYPE_1 -> mData?.let {
                (viewHolder as HorizontalViewHolder).setData(it[position])
            }
            TYPE_2 -> mData?.let {
                (viewHolder as VerticalViewHolder).setData(it[position])
            }
            else -> mData?.let { mData ->
                mData[position]?.let {
                    (viewHolder as ImageViewViewHolder).setData(position, it)
                }
            }
        }
    }

    override fun getItemCount(): Int = mData?.size ?: 0


    /**
     * New items are inserted at the old size. For example, with 5 items and 3 added, the insert is
     * at 5 and the notify call receives start 5 and count 3, the number added. Any exception
     * here is silently dropped.
     */
    fun addData(data: ArrayList<SpecialEntityItem>) {
        try {
            val integer = mData?.size
            mData?.addAll(integer!!, data)
            integer?.let { notifyItemRangeInserted(it, data.size) }
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the list and then copies the given items in, so later changes to the caller's list do
     * not show until it is passed again. notifyDataSetChanged then redraws every row.
     */
    fun setNewData(data: ArrayList<SpecialEntityItem>) {
        mData?.clear()
        mData?.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Shows only the section cover, and tapping it opens the section's detail page.
     */
    class ImageViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)!!
        private var dataSpecialEntityItem: SpecialEntityItem? = null

        /**
         * The listener is set once per holder and reads dataSpecialEntityItem at tap time, so a
         * recycled holder follows its latest bound item. A tap before any bind passes null.
         */
        init {
            ivImage.setOnClickListener {
                // intoPage reads no adapter state, so any instance can call it.
                val adapter = PublicHomeAdapter()
                adapter.intoPage(itemView.context, dataSpecialEntityItem)
            }
        }


        fun setData(position: Int, data: SpecialEntityItem) {
            dataSpecialEntityItem = data
            GlideUtil.loadRoundImage(itemView.context, data.cover, ivImage, 10)
        }
    }

    /**
     * 横版列表
     */
    class HorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val mView = itemView.findViewById<View>(R.id.root_view)!!
         val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
        private var tvTip = itemView.findViewById<TextView>(R.id.tv_tip)
        private var rvList = itemView.findViewById<RecyclerView>(R.id.rv_list)
         val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)!!
         val tvDetails = itemView.findViewById<LinearLayout>(R.id.tv_details)!!
        /**
         * Each holder has one nested adapter, kept across binds and refilled by setData.
         */
        private var adapter = PublicHomeColumnAdapter()
        private var dataSpecialEntityItem: SpecialEntityItem? = null

        init {
            tvDetails.setOnClickListener {
                val adapter = PublicHomeAdapter()
                adapter.intoPage(itemView.context, dataSpecialEntityItem)
            }
            // A nested row tap looks up the row in the nested adapter by position and passes its
            // id to BookDetailsActivity's getInstance.
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val item = adapter.getItem(position)
                    item?.let {
                        BookDetailsActivity().getInstance(itemView.context, it.id)
                    }
                }
            })
        }

        fun setData(data: SpecialEntityItem) {
            this.dataSpecialEntityItem = data
            // position here is the holder's own position property, because setData takes no
            // position argument.
            itemView.tag = position
            // Every bind attaches the nested adapter again and sets a new layout manager from
            // RouteUtils.
            rvList.adapter = adapter
            rvList.layoutManager = RouteUtils.getHomeLayoutManager(itemView.context)
            tvTitle.text = data.name
            tvTip.text = data.summary
            // The summary is set, but the tip view is always hidden.
            tvTip.visibility = View.GONE
            data.list?.let { adapter.setNewData(it) }
            // All horizontal holders share Constance.horizontalId. Each bind passes in the current
            // value and stores the result back, so the value depends on how many rows were bound
            // and in what order.
            Constance.horizontalId = ViewUtils.setSpecialBgBackgroundIconByHomeList(Constance.horizontalId, true)
        }

    }

    /**
     * 竖版列表
     */
    class VerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
        private var tvTip = itemView.findViewById<TextView>(R.id.tv_tip)
         val tvMore = itemView.findViewById<TextView>(R.id.tv_more)!!
        private var rvList = itemView.findViewById<RecyclerView>(R.id.rv_list)
         val tvDetails = itemView.findViewById<LinearLayout>(R.id.tv_details)!!
        val mView = itemView.findViewById<View>(R.id.root_view)!!
        private var adapter = ReadingFromAdapter()
        private var dataSpecialEntityItem: SpecialEntityItem? = null

        init {
            tvMore.setTextColor(Color.parseColor("#666666"))
            tvTitle.setTextColor(Color.parseColor("#333333"))
            tvDetails.setOnClickListener {
                val adapter = PublicHomeAdapter()
                adapter.intoPage(itemView.context, dataSpecialEntityItem)
            }
            // This uses the same lookup as the horizontal holder, but the rows come from
            // ReadingFromAdapter.
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val item = adapter.getItem(position)
                    item?.let {
                        BookDetailsActivity().getInstance(itemView.context, it.id)
                    }
                }
            })
        }

        fun setData(data: SpecialEntityItem) {
            this.dataSpecialEntityItem = data
            itemView.tag = position
            rvList.adapter = adapter
            // A plain vertical LinearLayoutManager is used here, while the horizontal holder asks
            // RouteUtils for one.
            rvList.layoutManager = LinearLayoutManager(itemView.context)
            tvTitle.text = data.name
            tvTip.text = data.summary
            tvTip.visibility = View.GONE
            data.list?.let { adapter.setNewData(it) }
            // This is the same shared round trip as horizontalId, but on Constance.verticalId and
            // with false as the flag.
            Constance.verticalId = ViewUtils.setSpecialBgBackgroundIconByHomeList(Constance.verticalId, false)
        }

    }

    /**
     * Puts the item in a Bundle as a Serializable under the key specialEntityItem, so anything
     * reading it needs that exact key. A null item is stored as null.
     */
    fun intoPage(context: Context, specialEntityItem: SpecialEntityItem?) {
        val bundle = Bundle()
        bundle.putSerializable("specialEntityItem", specialEntityItem)
        SpecialDetailViewTeacherActivity().getInstance(context, bundle, SpecialDetailViewTeacherActivity::class.java)
    }
}
