/*
 * Collects a text comment and a star rating in a bottom sheet and reports them through
 * OnSendNotesListener. The rating bar starts at five stars, and each change is stored in
 * ratingValue as a whole number. The text watcher updates a character counter and enables the send
 * button only while the field is non-empty. Sending passes the trimmed text and ratingValue and
 * then closes the dialog, and destroying the dialog hides the soft keyboard if it is showing.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.KeyboardUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.CommentDialogBinding
import com.pribenix.yuntulibrary.utils.RouteUtils

class CommentDialog: BaseDialog<CommentDialogBinding>() {

    var onSendNotesListener: OnSendNotesListener? = null

    interface OnSendNotesListener {
        fun onSendNotesListener(content: String,star:Int)
    }

    /**
     * Holds the last rating from the bar, truncated toward zero, so 3.5 stars is reported as 3.
     */
    var ratingValue =0

    override fun getStyle() = R.style.DialogStyle

    override fun initUI() {
        binding!!.ratingbar.rating = 5F
        // It is set together with the bar, so a comment sent without touching the stars reports 5.
        ratingValue=5
        binding!!.tvSend.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
    }

    override fun initListener() {

        binding!!.tvSend.setOnClickListener {
            var content = binding!!.etComment.text.toString()
            // Text made only of whitespace, such as three spaces, leaves the button enabled
            // because its length is 3. This check then sends nothing and keeps the dialog open.
            if (!TextUtils.isEmpty(content.trim())) {
                onSendNotesListener?.onSendNotesListener(binding!!.etComment.text.toString().trim(),ratingValue)

                dismiss();
            }
        }

        binding!!.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // The counter shows length against 168, the layout's maxLength.
                    binding!!.tvNum.text = "${s.length}/168"
                    // An empty field disables the send button and dims it to half opacity. Any
                    // character restores full opacity and enables it again.
                    if (s.length == 0) {
                        binding!!.tvSend.alpha = 0.5f
                        binding!!.tvSend.isEnabled = false
                    } else {
                        binding!!.tvSend.isEnabled = true
                        binding!!.tvSend.alpha = 1f
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })



        binding!!.ratingbar.setOnRatingBarChangeListener { ratingBar, fl, b ->
            ratingValue =  fl.toInt()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDestroy() {
        activity?.let {
            // toggleSoftInput flips the keyboard's state, so it is called only while the keyboard
            // is visible, which makes the toggle close it.
            if(KeyboardUtils.isSoftInputVisible(it)) {
                KeyboardUtils.toggleSoftInput()
            }
        }
        super.onDestroy()
    }

    /**
     * This has the same effect as assigning onSendNotesListener directly.
     */
    fun setOnSendNotesListener1(sendNotesListener: OnSendNotesListener) {
        onSendNotesListener = sendNotesListener
    }

    override fun observeViweModel() {

    }
}
