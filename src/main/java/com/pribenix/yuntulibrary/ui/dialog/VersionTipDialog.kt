/*
 * A version prompt that cannot be cancelled by back press or an outside touch. Its text comes from
 * string resource IDs, with R.string.tip as the default title, and its tvConfig button, shown only
 * when "args" is true, simply dismisses it.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.View

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.TipVersionDialogBinding
import com.pribenix.yuntulibrary.utils.RouteUtils

class VersionTipDialog(private var content: Int, private var title: Int) :
    BaseDialog<TipVersionDialogBinding>() {
    constructor(content: Int):this(content,R.string.tip)

    override fun initUI() {
        // Null when there are no arguments, and the check below treats that like false, which
        // hides the confirm button.
        val b = arguments?.getBoolean("args")
        binding!!.run {
            tvConfig.setBackgroundColor(resources.getColor(RouteUtils.getThemColor()))
            tvConfig.visibility= if(b == true) View.VISIBLE else View.GONE
            tvContent.text = getString(content)
            tvTitle.text = getString(title)
        }
        // Both flags are set after the views are filled, so back press and outside touch can't
        // close the prompt.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun initListener() {
        binding!!.run {
            tvConfig.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }
}
