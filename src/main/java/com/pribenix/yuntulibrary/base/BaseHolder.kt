/*
 * Base RecyclerView holder that binds data through setData. Every item click is forwarded to an
 * optional listener together with the holder's current layout position. Each click also pushes a
 * click statistics event.
 */
package com.pribenix.yuntulibrary.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.utils.Constance

abstract class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Description:itemView点击事件监听
     */
    interface OnClickListener {
        fun onClick(view: View?, position: Int)
    }

    private var mOnClickListener: OnClickListener? = null

    abstract fun setData(list:ArrayList<T>?, data: T?, position: Int)

    abstract fun onRelease()

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    init {
        //建立点击事件
        itemView.setOnClickListener {
            // layoutPosition is read at click time, so it reflects moves made after binding.
            mOnClickListener?.onClick(itemView, layoutPosition)
            // The first argument is 2 when Constance.isCollection() is true, otherwise 1. The
            // event is sent even without a listener.
            StatisticsEventHelper.pushEvent(StatisticsEntity(if(Constance.isCollection()) 2 else 1, StatisticsEnum.CLICK))
        }
    }
}
