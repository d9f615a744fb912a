/*
 * A confirm/cancel prompt whose message and title are string resource IDs resolved in initUI. The
 * one-argument constructor defaults the title to R.string.tip. Each button passes the dialog's
 * view to the optional mOnClickListener, which is skipped when null, and then dismisses.
 */
package com.pribenix.yuntulibrary.ui.dialog

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.TipDialogBinding
import com.pribenix.yuntulibrary.utils.RouteUtils

class TipDialog(private var content: Int, private var title: Int) :
    BaseDialog<TipDialogBinding>() {
    constructor(content: Int):this(content,R.string.tip)

    override fun initUI() {
        binding!!.run {
            tvConfig.background = RouteUtils.getThemShapeColor(R.drawable.shape_tip_config)
            tvContent.text = getString(content)
            tvTitle.text = getString(title)
        }
    }

    override fun initListener() {
        binding!!.run {
            tvConfig.setOnClickListener {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                mOnClickListener?.onConfigClick(view)
                dismiss()
            }
            tvCancle.setOnClickListener {
                mOnClickListener?.onCancleClick(view)
                dismiss()
            }
        }
    }

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }
}
