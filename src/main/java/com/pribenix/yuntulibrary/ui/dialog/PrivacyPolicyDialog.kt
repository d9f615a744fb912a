/*
 * Centered dialog that shows the privacy notice with two tappable links and asks the user to agree
 * or leave. initView builds the text from string resources, and addClickablePart turns the parts
 * split on the list separator into ClickableSpans. Agreeing stores the agreement through AppManger
 * and closes the dialog, while declining closes it and exits the whole app.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.utils.AppManger

/**
 * 隐私提醒对话框
 */
class PrivacyPolicyDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.privacy_policy_dialog, null)
        setContentView(view)
        window?.let {
            val params: WindowManager.LayoutParams = it.getAttributes()
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
        }
        val mTvContent = view.findViewById<TextView>(R.id.tv_content)
        val builder = StringBuilder().apply {
            append(context.getString(R.string.privacy_policy_content1))
            append(context.getString(R.string.privacy_policy_content2))
            append(context.getString(R.string.privacy_policy_content3))
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would render
        // but not respond.
        mTvContent.movementMethod = LinkMovementMethod.getInstance()
        // The joined text is cut just before the last occurrence of that character, so the
        // character must be present, or lastIndexOf returns -1 and substring throws.
        mTvContent.setText(
            addClickablePart(
                builder.substring(
                    0,
                    builder.lastIndexOf("去")
                )
            ), TextView.BufferType.SPANNABLE
        )
        view.findViewById<TextView>(R.id.tv_cancle).run {
            setOnClickListener{
                dismiss()
                AppUtils.exitApp()
            }
        }
        view.findViewById<TextView>(R.id.tv_config).run {
            setOnClickListener {
                AppManger().setIsAgreement(true)
                dismiss()
            }
        }
    }

    private fun addClickablePart(str: String): SpannableStringBuilder {
        // The result is the prefix resource, then str with its spans, then the closing resource,
        // so every span offset taken from str must be shifted by the prefix length.
        val ssb = SpannableStringBuilder(SpannableString(context.resources.getString(R.string.privacy_policy_content)))
        ssb.append(str)
        val arr = str.split("、").toTypedArray()
        for (i in arr.indices) {
            val item = arr[i]
            // indexOf finds the first occurrence of each piece. Example: with a prefix of length
            // 10 and str "A、BC", the piece "A" spans 10..11 and "BC", found at index 2, spans
            // 12..14.
            val start = str.indexOf(item) + context.resources.getString(R.string.privacy_policy_content).length
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only the first two pieces open a page: the first opens the service agreement
                    // and the second the privacy policy, while any later piece is clickable but
                    // does nothing.
                    when (i) {
                        0 -> WebViewActivity().getInstance(context, context.getString(R.string.service_agreement), "http://android.app.example/user_agreement.html")
                        1 -> WebViewActivity().getInstance(context, context.getString(R.string.privacy_policy), "http://privacy.app.example/privacy_policy.html")
                        else -> {}
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the colour set by the default link styling but removes its underline.
                    ds.isUnderlineText = false
                }
            }, start, start + item.length, 0)
        }
        ssb.append(context.resources.getString(R.string.privacy_policy_content4))
        return ssb
    }

}
