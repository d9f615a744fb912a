/*
 * Builds a list whose rows are one of three cards, chosen by each entry's classType: two category
 * cards that show a tree node's books with different layouts, and a feature-package card that
 * shows its books in a four-column grid. getItemViewType maps an entry to a type constant,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts back to that holder
 * and calls its setData. Each holder keeps one inner adapter whose data is replaced on every bind.
 * Click listeners are set once in init and read the holder's field at click time, so they follow
 * whichever entry was bound last. addData and setNewData change the entries and redraw the whole
 * list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.ClassDetailActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialListActivity
import com.pribenix.yuntulibrary.ui.adapter.FourHistoryColumnAdapter
import com.pribenix.yuntulibrary.ui.adapter.ReadingFromAdapter
import com.pribenix.yuntulibrary.ui.adapter.SpecialAdapter
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.RouteUtils

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list of entries. addData and setNewData copy elements into it rather than keeping
     * the caller's list, so later changes to the passed list are not seen here.
     */
    private var mData: ArrayList<HomeClassSpecialListEntity>? = ArrayList()

    /**
     * classType 0 gives TYPE_FOURHISTORY and 1 gives TYPE_READINGFROM. Every other value,
     * including unknown ones, falls through to TYPE_SPECIALVIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mData!![position].classType) {
            0 -> {
                TYPE_FOURHISTORY
            }
            1 -> {
                TYPE_READINGFROM
            }
            else -> {
                TYPE_SPECIALVIEW
            }
        }
    }

    /**
     * Both category types inflate the same four_history_column_view layout and differ only in
     * which holder wraps it, and so in the inner adapter and layout manager. Any other type gets
     * the class_card_view layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        return when (viewtype) {
            TYPE_FOURHISTORY -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.four_history_column_view, parent, false)
                FourHistoryViewHolder(mView)
            }
            TYPE_READINGFROM -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.four_history_column_view, parent, false)
                ReadingFromViewHolder(mView)
            }
            else -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.class_card_view, parent, false)
                SpecialViewViewHolder(mView)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the entry rather than read from the holder, and each cast
        // relies on onCreateViewHolder having built the holder for that same type.
        when (getItemViewType(position)) {
            TYPE_FOURHISTORY -> {
                if(mData!=null){
                    (viewHolder as FourHistoryViewHolder).setData(mData!![position])
                }
            }
            TYPE_READINGFROM -> {
                if(mData!=null){
                    (viewHolder as ReadingFromViewHolder).setData(mData!![position])
                }
            }
            // Only the feature-package holder takes the position explicitly, because its
            // background choice depends on it.
            TYPE_SPECIALVIEW -> {
                if(mData!=null&&mData!![position]!=null){
                    (viewHolder as SpecialViewViewHolder).setData(position, mData!![position])
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return if (mData == null) 0 else mData!!.size
    }

    /**
     * Appends after the current entries. notifyDataSetChanged rebinds every visible row, not only
     * the new ones.
     */
    fun addData(data: ArrayList<HomeClassSpecialListEntity>) {
        if(mData!=null){
            mData!!.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing first means the list afterwards holds exactly the given entries: 5 old entries and
     * 3 new ones leave 3.
     */
    fun setNewData(data: ArrayList<HomeClassSpecialListEntity>) {
        if(mData!=null){
            mData!!.clear()
        }
        if(mData!=null){
            mData!!.addAll(data)
        }

        notifyDataSetChanged()
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so they must stay distinct.
     */
    companion object {
        const val TYPE_FOURHISTORY = 0x0000
        const val TYPE_READINGFROM = 0x0001
        const val TYPE_SPECIALVIEW = 0x0002 //特色包
    }


    /**
     * Category card bound to a tree node, with its books laid out by the manager from RouteUtils.
     * The tree field is filled in setData and read by the listeners installed in init.
     */
    class FourHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tree: TreeViewEntityItem? = null
        private val rvList: RecyclerView = itemView.findViewById(R.id.rv_list)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        /**
         * Created once per holder and reused across binds; only its data changes.
         */
        private val adapter = FourHistoryColumnAdapter()
        val mView: View = itemView.findViewById(R.id.root_view)
        val tvDetails: LinearLayout = itemView.findViewById(R.id.tv_details)

        init {
            // Opens ClassDetailActivity with the node's id under classId and its name under
            // webTitle. Nothing happens before the first bind, while tree is still null.
            tvDetails.setOnClickListener {
                if(tree!=null){
                    val bundle = Bundle()
                    bundle.putLong("classId",tree!!.id)
                    bundle.putString("webTitle",tree!!.name)
                    ClassDetailActivity().getInstance(itemView.context,bundle, ClassDetailActivity::class.java)
                }

            }
            // Tapping a book in the inner list looks up the item at that inner position and opens
            // BookDetailsActivity with its id.
            adapter.setOnItemClickListener(object:OnItemClickListener{
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val mData = adapter.getItem(position)
                    if(mData!=null){
                        BookDetailsActivity().getInstance(itemView.context,mData.id)
                    }
                }
            })
        }


        fun setData(data: HomeClassSpecialListEntity) {
            // Here position is the holder's own adapter position from the current bind, and it is
            // stored as the row's tag.
            itemView.setTag(position)
            tree = data.tree
            // The adapter and layout manager are assigned on every bind, so a recycled holder gets
            // a new layout manager each time.
            rvList.adapter = adapter
            rvList.layoutManager = RouteUtils.getHomeLayoutManager(itemView.context)
            tvTitle.text = tree!!.name
            if(tree!=null){
                adapter.setNewData(tree!!.books)
            }

            // The background is picked by row position through ViewUtils only when appVersion is
            // non-zero. Otherwise the background is left untouched.
            if(AppManger().appVersion!= 0){
                mView.background = itemView.context.resources.getDrawable(ViewUtils.setSpecialBgBackgroundIconByHomeList(position))
            }
        }
    }

    /**
     * Handles clicks the same way as FourHistoryViewHolder, but passes its books to a
     * ReadingFromAdapter shown as a vertical LinearLayoutManager list.
     */
    class ReadingFromViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val rvList: RecyclerView = itemView.findViewById(R.id.rv_list)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val adapter = ReadingFromAdapter()
        var tree: TreeViewEntityItem? = null
        val tvDetails: LinearLayout = itemView.findViewById(R.id.tv_details)
        val mView: View = itemView.findViewById(R.id.root_view)


        init {
            tvDetails.setOnClickListener {
                if(tree!=null){
                    val bundle = Bundle()
                    bundle.putLong("classId",tree!!.id)
                    bundle.putString("webTitle",tree!!.name)
                    ClassDetailActivity().getInstance(itemView.context,bundle, ClassDetailActivity::class.java)
                }
            }
            adapter.setOnItemClickListener(object:OnItemClickListener{
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val mData = adapter.getItem(position)
                    if(mData!=null){
                        BookDetailsActivity().getInstance(itemView.context,mData.id)
                    }
                }
            })
        }

        fun setData(data: HomeClassSpecialListEntity) {
            tree = data.tree
            itemView.setTag(position)
            rvList.adapter = adapter
            rvList.layoutManager = LinearLayoutManager(itemView.context)
            tvTitle.text = tree!!.name
            if(tree!=null){
                adapter.setNewData(tree!!.books)
            }

            if(AppManger().appVersion!= 0){
                mView.background = itemView.context.resources.getDrawable(ViewUtils.setSpecialBgBackgroundIconByHomeList(position))
            }
        }
    }

    /**
     * Feature-package card. specialEntityItem is stored in setData and serialized into the Bundle
     * when the details link opens SpecialListActivity.
     */
    class SpecialViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var specialEntityItem: SpecialEntityItem? = null
        private val rvList: RecyclerView = itemView.findViewById(R.id.rv_list)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvDetails: LinearLayout = itemView.findViewById(R.id.tv_details)
        private val tvTip: TextView = itemView.findViewById(R.id.tv_tip)
        private val adapter = SpecialAdapter()
        private val constraintLayout:ConstraintLayout = itemView.findViewById(R.id.constraint_layout)
        init {
            tvDetails.setOnClickListener {
                val bundle = Bundle()
                if(specialEntityItem!=null){
                    bundle.putSerializable("specialEntityItem", specialEntityItem!!)
                    SpecialListActivity().getInstance(itemView.context,bundle,SpecialListActivity::class.java)
                }
            }
            adapter.setOnItemClickListener(object:OnItemClickListener{
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val mData = adapter.getItem(position)
                    if(mData!=null){
                        BookDetailsActivity().getInstance(itemView.context,mData.id)
                    }
                }
            })
        }

        /**
         * The position comes from onBindViewHolder and drives the background index below.
         */
        fun setData(position: Int, data: HomeClassSpecialListEntity) {
            this.specialEntityItem = data.specialEntityItem
            if(specialEntityItem!=null){
                tvTitle.text = specialEntityItem!!.name
                tvTip.text = specialEntityItem!!.summary
                // The inner list is replaced only when the package has a list. A null list leaves
                // the inner adapter's books as they were.
                if(specialEntityItem!!.list!=null) {
                    adapter.setNewData( specialEntityItem!!.list!!)
                }
                /**
                 * 如果以书架类型特色包区分显示背景图片
                 */
                if(specialEntityItem!!.isDetails){
                    // Detail-style packages pass a one-based row index: position 0 passes 1 and
                    // position 4 passes 5.
                    ViewUtils.setSpecialBackgroundResourceByPosition(position+1,constraintLayout)
                }else{
                    // Other packages share an index across rows through integer division:
                    // positions 0 and 1 pass 0, positions 2 to 4 pass 1, and position 5 passes 2.
                    ViewUtils.setSpecialBackgroundResourceByPosition((position+1)/3,constraintLayout)
                }
            }
            rvList.adapter = adapter
            // With four columns, a list of 6 books fills one full row and 2 cells of a second row.
            rvList.layoutManager = GridLayoutManager(itemView.context, 4)
        }
    }
}
