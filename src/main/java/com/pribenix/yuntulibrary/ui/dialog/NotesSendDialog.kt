/*
 * Lets the user write a note for a chapter in a bottom sheet, loading any stored note text first
 * and passing the trimmed text to OnSendNotesListener on send. initUI reads chapterId and
 * isCollection from the "args" entity and uses isCollection to choose which ViewModel request
 * loads the note. The observer then copies the note's content into the edit field.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.NoteSendDialogBinding
import com.pribenix.yuntulibrary.ui.entity.NotesSendDataEntity
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.NotesViewModel

class NotesSendDialog : BaseDialog<NoteSendDialogBinding>() {


    private var chapterId: Long = 0
    private var isCollection: Boolean = false

    private val viewModel: NotesViewModel = NotesViewModel()

    override fun initUI() {
        binding!!.tvSend.setTextColor(resources.getColor(RouteUtils.getThemColor()))
        val entity = arguments?.get("args") as NotesSendDataEntity
        chapterId = entity.chapterId
        isCollection = entity.isCollection
        // A chapterId of 0 closes the dialog without loading a note or showing the keyboard.
        if (chapterId != 0L) {
            if (!isCollection) viewModel.ytysNotesDetail(chapterId) else viewModel.ytysGCNotesDetail(
                chapterId)
            //弹出键盘
            KeyboardUtils.showSoftInput()
            // Asks for the keyboard again after 500 ms, this time on the edit field, and skips it
            // if the dialog is no longer attached to an activity.
            binding!!.etNote.postDelayed(Runnable {
                if (activity != null) {
                    KeyboardUtils.showSoftInput(binding!!.etNote)
                }
            }, 500)

        } else {
            dismiss()
        }
    }

    override fun initListener() {
        //发送
        binding!!.tvSend.setOnClickListener {
            //校验文本不能为空
            if (TextUtils.isEmpty(binding!!.etNote.text.trim())) {
                ToastKit.showShort(R.string.write_note_tip)
            } else {
                // With no listener set, the text goes nowhere but the dialog still closes.
                onSendNotesListener?.onSendNotesListener(binding!!.etNote.text.trim().toString())
                dismiss()
            }

        }
    }

    override fun observeViweModel() {
        viewModel.notesdetailLiveData.observe(this, Observer {
            it?.also { entity ->
                binding!!.etNote.setText(entity.content)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        //宽度占满屏幕，高度自适应
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        //位置位于屏幕底部
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroy() {
        // Calls toggleSoftInput only while the keyboard is showing, because a toggle would
        // otherwise open it.
        if (activity != null && KeyboardUtils.isSoftInputVisible(activity!!)) {
            KeyboardUtils.toggleSoftInput()
        }
        super.onDestroy()
    }

    //去掉ｄialog默认布局样式
    override fun getStyle(): Int = R.style.DialogStyle


    /**
     * 添加笔记的点击事件
     */
    fun setOnSendNotesListener1(sendNotesListener: OnSendNotesListener) {
        this.onSendNotesListener = sendNotesListener
    }

    /**
     * setOnSendNotesListener1 and direct assignment both write this same field.
     */
    var onSendNotesListener: OnSendNotesListener? = null

    interface OnSendNotesListener {
        fun onSendNotesListener(content: String)
    }
}
