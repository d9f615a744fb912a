/*
 * Draws the channel names side by side, with five item widths across the view and the item at
 * offset / itemWidth centred. Touch moves offset, and select snaps offset to a whole item and
 * reports a changed selection. Text grows toward the centre; only the selected item, when no drag
 * is in progress, is bold and dark. setData, onSizeChanged and select all reset offset from
 * selectedPosition, which keeps the two in step.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.pribenix.yuntulibrary.ui.entity.NewsChannelsBEntity
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 横向滚动的频道名选择器：选中项居中显示，拖动后停在最近的一项，点击某项即选中它；选中项改变时回调
 * (picker, position)
 */
class StringScrollPicker(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var data: List<NewsChannelsBEntity> = emptyList()
        private set
    var selectedPosition = 0
        private set
    private var onSelectedListener: ((StringScrollPicker, Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Recomputed from the current width, so a 500-pixel-wide view gives 100 per item, and the
     * value is 0 before layout.
     */
    private val itemWidth get() = width / VISIBLE_COUNT.toFloat()

    /** Scroll distance from the first item: the item at offset / itemWidth is in the centre. */
    private var offset = 0f
    private var downX = 0f
    private var lastX = 0f
    private var moved = false

    /** Keeps the selected position when it still fits the new list. */
    fun setData(list: List<NewsChannelsBEntity>) {
        data = list
        // Example: a selection of 7 with a new three-item list becomes 2, and an empty list gives
        // 0.
        selectedPosition = selectedPosition.coerceIn(0, maxOf(list.size - 1, 0))
        offset = selectedPosition * itemWidth
        invalidate()
    }

    fun setOnSelectedListener(listener: (StringScrollPicker, Int) -> Unit) {
        onSelectedListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Needed because setData before layout computes offset with a zero itemWidth.
        offset = selectedPosition * itemWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        data.forEachIndexed { i, item ->
            val x = width / 2f + i * itemWidth - offset
            if (x < -itemWidth || x > width + itemWidth) return@forEachIndexed
            // 1 in the centre, 0 one item or more away
            val nearness = 1 - min(abs(x - width / 2f) / itemWidth, 1f)
            paint.textSize = sp(14f + 4f * nearness)
            paint.isFakeBoldText = i == selectedPosition && !moved
            paint.color = if (i == selectedPosition && !moved) Color.parseColor("#333333") else Color.parseColor("#999999")
            canvas.drawText(item.name, x, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                moved = false
                // Stops parent views from intercepting the rest of this gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Until the finger moves more than touchSlop, the gesture still counts as a tap
                // and offset does not change.
                if (abs(event.x - downX) > touchSlop) moved = true
                if (moved) {
                    // Clamped so neither the first nor the last item can scroll past the centre.
                    offset = (offset - (event.x - lastX)).coerceIn(0f, (data.size - 1) * itemWidth)
                    invalidate()
                }
                lastX = event.x
            }
            // A drag snaps to the nearest item, and a tap picks the item under the finger. For
            // example, x 420 with width 500 and offset 200 gives (420 - 250 + 200) / 100 = 3.7,
            // which rounds to item 4.
            MotionEvent.ACTION_UP -> select(
                if (moved) (offset / itemWidth).roundToInt()
                else ((event.x - width / 2f + offset) / itemWidth).roundToInt()
            )
            MotionEvent.ACTION_CANCEL -> select((offset / itemWidth).roundToInt())
        }
        return true
    }

    private fun select(position: Int) {
        // onTouchEvent returns early on empty data, so the upper bound here is at least 0.
        val target = position.coerceIn(0, data.size - 1)
        moved = false
        offset = target * itemWidth
        invalidate()
        // Selecting the current item again only re-centres it and does not call the listener.
        if (target != selectedPosition) {
            selectedPosition = target
            onSelectedListener?.invoke(this, target)
        }
    }

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    companion object {
        private const val VISIBLE_COUNT = 5
    }
}
