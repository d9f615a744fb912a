/*
 * Turns every occurrence of each keyword in a text into a coloured, non-underlined clickable span
 * that reports its keyword, then lets the TextView pass taps to those spans.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.pribenix.yuntulibrary.interfaces.MatcherMoreListener

/**
 * 文本中的关键字着色并可点击
 */
object TextViewUtil {

    /**
     * 每个关键字在 text 中的每一处都以 color 显示，点击时把该关键字交给 listener
     */
    fun matcherMoreSearchSetColorClick(
        color: Int, text: String, keys: Array<String>, textView: TextView, listener: MatcherMoreListener
    ) {
        val spannable = SpannableString(text)
        for (key in keys) {
            var start = text.indexOf(key)
            // An empty key would match at every index without moving forward, so it is skipped.
            while (key.isNotEmpty() && start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.matcherMoreClick(key)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching on from the end of the match finds occurrences that don't overlap: key
                // "aa" in "aaa" is marked only at index 0.
                start = text.indexOf(key, start + key.length)
            }
        }
        textView.text = spannable
        // Without LinkMovementMethod the spans are still drawn, but taps never reach onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
