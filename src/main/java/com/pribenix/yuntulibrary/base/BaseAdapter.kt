/*
 * Generic RecyclerView adapter that keeps a nullable ArrayList of items, lets subclasses supply
 * the row layout and holder, and can show a single placeholder row when there are no items.
 * getItemCount, getItemViewType and onBindViewHolder all consult isEmptyPosition, so the
 * placeholder appears only at position 0, only while the empty view is switched on and the list is
 * null or empty. The mutators edit the held list in place and then call notifyDataSetChanged, but
 * leave the list untouched while it is null. Row clicks pass a fast-click check before the
 * registered listener receives the view, view type, item and position.
 */
package com.pribenix.yuntulibrary.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper

abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseHolder<T>>() {
    var mData: ArrayList<T>? = null
    private var isShowEmptyView = false
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it, so getViewHolder does not identify any particular row.
     */
    private var mHolder: BaseHolder<T>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Any id works here as long as it differs from HAS_VIEW, which every real row reports.
     */
    private val EMPTY_VIEW = 1365
    private val HAS_VIEW = 1

    fun getViewHolder(): BaseHolder<T>? {
        return mHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<T> {
        val view: View
        if (viewType == EMPTY_VIEW) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.empty_view, parent, false)
            // getHolder must return a non-null holder for both view types, because the result is
            // dereferenced with !! on return.
            mHolder = getHolder(view, viewType)
            view.findViewById<ImageView>(R.id.iv_empty_view).setImageDrawable(parent.context.getDrawable(setEmptyId()))
            view.findViewById<TextView>(R.id.tv_tip).text = setTip()
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(getLayoutResId(viewType), parent, false)
            mHolder = getHolder(view, viewType)
            mHolder!!.setOnClickListener(object : BaseHolder.OnClickListener {
                override fun onClick(view: View?, position: Int) {
                    if (!JayCommonUtil.isFastClick()) {
                        // The item is looked up when the click happens, so it reflects any inserts
                        // or removals made since the holder was bound.
                        val data = mData?.get(position)
                        mOnItemClickListener?.onItemClick(view, viewType, data, position)
                    }
                }
            })
        }
        // Runs for both the placeholder and the item views after inflation.
        ScreenAdapterHelper.loadView(view)
        return mHolder!!
    }

    override fun onBindViewHolder(holder: BaseHolder<T>, position: Int) {
        // With a null list the only countable position is the placeholder, which short-circuits
        // before mData!! is read. The size check stops a stale position from indexing past the
        // end.
        if (!isEmptyPosition(position) && position < mData!!.size) {
            holder.setData(mData!!, mData!![position], position)
        }
    }

    fun isEmptyPosition(position: Int): Boolean {
        val size = if (mData != null) mData?.size else 0
        return (0 == position && isShowEmptyView && 0 == size)
    }

    override fun getItemCount(): Int {
        val size = if (mData != null) mData?.size else 0
        // For example, a null or empty list with the placeholder on gives 1, three items give 3
        // whatever the flag, and an empty list with the flag off gives 0.
        return if (0 >= size!! && isShowEmptyView) 1 else size
    }

    fun showEmptyView(isShow: Boolean) {
        // A full refresh happens only when the flag actually changes.
        if (isShow != isShowEmptyView) {
            isShowEmptyView = isShow
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): T? {
        return mData?.run { mData!![position] }
    }

    open val data: ArrayList<T>?
        get() = mData

    open fun setNewData(data: ArrayList<T>) {
        if (data.isEmpty()) {
            // An empty argument clears the current list rather than adopting the new one. If mData
            // is still null it stays null. The placeholder is switched on in either case.
            mData?.run { mData!!.clear() }
            showEmptyView(true)
        } else {
            // The adapter keeps the caller's list object itself, so later add and remove calls
            // change that same list.
            this.mData = data
        }
        notifyDataSetChanged()
    }

    open fun removeAll(data: ArrayList<T>) {
        mData?.run { mData!!.removeAll(data) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (isEmptyPosition(position)) EMPTY_VIEW else HAS_VIEW
    }

    open fun removeAt(position: Int) {
        mData?.run {
            if (mData!!.isNotEmpty()) {
                // An index outside the list throws, as ArrayList.removeAt does. The emptiness
                // check only skips the call on an empty list.
                mData!!.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    open fun remove(any: Any?) {
        mData?.run {
            if (mData!!.isNotEmpty()) {
                mData!!.remove(any)
                notifyDataSetChanged()
            }
        }
    }

    open fun setEmptyId(): Int {
        return R.mipmap.ic_empty
    }

    open fun setTip(): String? {
        return "暂无数据"
    }

    open fun addData(data: ArrayList<T>) {
        mData?.run { mData!!.addAll(data) }
        notifyDataSetChanged()
    }

    open fun addData(data: T) {
        mData?.run { mData!!.add(data) }
        notifyDataSetChanged()
    }

    open fun addData(position: Int, data: T) {
        mData?.run { mData!!.add(position, data) }
        notifyDataSetChanged()
    }

    open fun addAllData(position: Int, list: ArrayList<T>) {
        mData?.run { mData!!.addAll(position, list) }
        notifyDataSetChanged()
    }

    abstract fun getLayoutResId(viewType: Int): Int
    abstract fun getHolder(v: View?, viewType: Int): BaseHolder<T>?

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    fun upData(position: Int, it: T) {
        // The element is replaced by removing and then reinserting at the same index, so position
        // must already lie within the list.
        mData?.run { mData!!.removeAt(position) }
        mData?.run { mData!!.add(position, it) }
        notifyDataSetChanged()
    }


}
