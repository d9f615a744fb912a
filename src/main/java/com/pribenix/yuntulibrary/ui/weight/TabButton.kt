/*
 * A radio button used as a bottom-navigation tab. Its text and its two top icons come from the
 * typed array named by the tabArray attribute, which is first passed through
 * RouteUtils.jumpTabButton. Each setChecked call picks the icon and text colour, so the look
 * always follows the checked state.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.utils.RouteUtils

/**
 * 底部导航按钮：tabArray 给出标题、未选中图标、选中图标（按版本由 RouteUtils 替换）
 */
class TabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    private var normalIcon: Drawable? = null
    private var selectedIcon: Drawable? = null

    init {
        // Removing the radio circle leaves only the top icon and the centred text.
        buttonDrawable = null
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabButton)
        val arrayId = a.getResourceId(R.styleable.TabButton_tabArray, 0)
        a.recycle()
        if (arrayId != 0) {
            val items = resources.obtainTypedArray(RouteUtils.jumpTabButton(arrayId))
            text = items.getString(0)
            normalIcon = items.getDrawable(1)
            selectedIcon = items.getDrawable(2)
            items.recycle()
        }
        // Applies the current state again now that the icons are loaded, so the first look matches
        // isChecked.
        setChecked(isChecked)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setCompoundDrawablesWithIntrinsicBounds(null, if (checked) selectedIcon else normalIcon, null, null)
        setTextColor(if (checked) ContextCompat.getColor(context, RouteUtils.jumpTabButtonSelectedColor()) else Color.GRAY)
    }
}
