/*
 * Shows a chapter list, passed in the "args" argument, as a four-column grid in a bottom sheet.
 * Tapping a chapter hands that chapter's data to the observer click listener inherited from
 * BaseDialog and then closes the dialog. The cancel view only closes it.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ChapterAnthologylDialogBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import unnamed.BookChapterAdapter

/**
 * 目录选集dialog
 */
class ChapterAnthologyDialog : BaseDialog<ChapterAnthologylDialogBinding>() {

    private var bookChapterAdapter: BookChapterAdapter = BookChapterAdapter(false)

    private var data: ArrayList<ChapterItemEntity> = ArrayList()

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }

    override fun initUI() {
        // The arguments must hold an ArrayList of ChapterItemEntity under "args". The adapter
        // receives that list as it is.
        data = arguments?.get("args") as ArrayList<ChapterItemEntity>
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding!!.recyclerView.adapter = bookChapterAdapter
        bookChapterAdapter.setNewData(data)
    }

    override fun initListener() {
        binding!!.tvCancle.setOnClickListener { dismiss() }

        bookChapterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // The listener gets the adapter's item data rather than the position, so it
                // receives the chapter object itself.
                mOnObserverDataClickListener?.onObserverDataClick(data)
                dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.run {
            // The height equals the screen width. On a phone 1080 pixels wide, the sheet is 1080
            // pixels tall, a square at the bottom of the screen.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth()
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun observeViweModel() {

    }
}
