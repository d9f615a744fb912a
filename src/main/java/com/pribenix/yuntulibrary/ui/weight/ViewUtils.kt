/*
 * Groups stateless helpers for Android views: backgrounds that keep their padding, margins, sizes,
 * RelativeLayout rules, visibility, reparenting, measuring, text spans, and resource ids picked by
 * list position or app variant. Most setters read the view's current LayoutParams, change a field
 * only when it differs, and reassign the params so the view requests a new layout. They return
 * early, or return false, when the view has no params of the needed type. Metric helpers read the
 * system DisplayMetrics and the application context from Utils, and the position pickers build an
 * AppManger on each call to read appVersion. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.Utils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.event.BadgeEnum
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideUtil

import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Kotlin object, so every member is reached as ViewUtils.x without an instance, and it holds no
 * mutable fields.
 */
object ViewUtils {

    /**
     * Reads the four padding values before swapping the background and writes them back
     * afterwards, because setting a drawable that carries its own padding can replace the view's
     * padding. A null view is ignored, and a null drawable clears the background while the padding
     * is kept.
     */
    fun setBackgroundDrawable(view: View?, drawable: Drawable?) {
        view?.let {
            val pl = view.paddingLeft
            val pt = view.paddingTop
            val pr = view.paddingRight
            val pb = view.paddingBottom
            view.setBackgroundDrawable(drawable)
            view.setPadding(pl, pt, pr, pb)
        }

    }

    /**
     * Same padding save-and-restore as setBackgroundDrawable, applied to a drawable resource id; a
     * null view does nothing.
     */
    fun setBackgroundResource(view: View?, resId: Int) {
        view?.let {
            val pl = view.paddingLeft
            val pt = view.paddingTop
            val pr = view.paddingRight
            val pb = view.paddingBottom
            view.setBackgroundResource(resId)
            view.setPadding(pl, pt, pr, pb)
        }

    }

    /**
     * The id must name a color resource, and it is resolved through the application context from
     * Utils rather than the view's own context.
     */
    fun setBackgroundColorResId(view: View, resId: Int) {
        view.setBackgroundColor(Utils.getApp().resources.getColor(resId))
    }

    fun setTextViewColorResId(textView: TextView, resId: Int) {
        textView.setTextColor(Utils.getApp().resources.getColor(resId))
    }

    /**
     * The unit is explicit: sp follows the user's font scale and the dp and px variants below do
     * not; for example, 14f here becomes 14 * scaledDensity pixels.
     */
    fun setTextSizeSp(textView: TextView, sizeSp: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setTextSizeDp(textView: TextView, sizeDp: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
    }

    fun setTextSizePx(textView: TextView, sizePx: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    /**
     * Leaves the view untouched when its params are missing or are not MarginLayoutParams.
     * Otherwise it reassigns the same params object only when the value changes, which triggers a
     * new layout pass.
     */
    fun setMarginLeft(view: View, left: Int) {
        val marginLayoutParams = getMarginLayoutParams(view) ?: return
        if (marginLayoutParams!!.leftMargin != left) {
            marginLayoutParams!!.leftMargin = left
            view.layoutParams = marginLayoutParams
        }
    }

    fun setMarginTop(view: View, top: Int) {
        val marginLayoutParams = getMarginLayoutParams(view) ?: return
        if (marginLayoutParams!!.topMargin != top) {
            marginLayoutParams!!.topMargin = top
            view.layoutParams = marginLayoutParams
        }
    }

    fun setMarginRight(view: View, right: Int) {
        val marginLayoutParams = getMarginLayoutParams(view) ?: return
        if (marginLayoutParams!!.rightMargin != right) {
            marginLayoutParams!!.rightMargin = right
            view.layoutParams = marginLayoutParams
        }
    }

    fun setMarginBottom(view: View, bottom: Int) {
        val marginLayoutParams = getMarginLayoutParams(view) ?: return
        if (marginLayoutParams!!.bottomMargin != bottom) {
            marginLayoutParams!!.bottomMargin = bottom
            view.layoutParams = marginLayoutParams
        }
    }

    /**
     * Applies one value to all four sides through setMargin; for example, setMargins(v, 8) equals
     * setMargin(v, 8, 8, 8, 8).
     */
    fun setMargins(view: View, margins: Int) {
        setMargin(view, margins, margins, margins, margins)
    }

    /**
     * Compares each side separately and records whether any side changed. layoutParams is
     * therefore reassigned, and a layout requested, at most once, and not at all when every side
     * already matches.
     */
    fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val marginLayoutParams = getMarginLayoutParams(view) ?: return
        var change = false
        if (marginLayoutParams!!.leftMargin != left) {
            change = true
            marginLayoutParams!!.leftMargin = left
        }
        if (marginLayoutParams!!.topMargin != top) {
            change = true
            marginLayoutParams!!.topMargin = top
        }
        if (marginLayoutParams!!.rightMargin != right) {
            change = true
            marginLayoutParams!!.rightMargin = right
        }
        if (marginLayoutParams!!.bottomMargin != bottom) {
            change = true
            marginLayoutParams!!.bottomMargin = bottom
        }
        if (change) {
            view.layoutParams = marginLayoutParams
        }
    }

    /**
     * Returns null for a null view, for missing params, or for params without margins such as
     * plain ViewGroup.LayoutParams; callers treat null as nothing to do.
     */
    fun getMarginLayoutParams(view: View?): ViewGroup.MarginLayoutParams? {
        if (view == null) return null
        val layoutParams = view.layoutParams
        return if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
    }

    /**
     * Only FrameLayout and LinearLayout params are handled, and for any other params type, such as
     * RelativeLayout, the call is ignored. The two branches are separate because the two classes
     * share no supertype with a gravity field.
     */
    fun setLayoutGravity(view: View?, gravity: Int) {
        if (view == null) {
            return
        }
        val layoutParams = view.layoutParams ?: return
        if (layoutParams is FrameLayout.LayoutParams) {
            if (layoutParams!!.gravity != gravity) {
                layoutParams!!.gravity = gravity
                view.layoutParams = layoutParams
            }
        } else if (layoutParams is LinearLayout.LayoutParams) {
            if (layoutParams!!.gravity != gravity) {
                layoutParams!!.gravity = gravity
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Replaces one side and re-reads the other three so they stay as they were; a null view does
     * nothing, and the next three setters follow the same rule.
     */
    fun setPaddingLeft(view: View?, left: Int) {
        view?.let {
            view!!.setPadding(left, view!!.paddingTop, view!!.paddingRight, view!!.paddingBottom)
        }
    }

    fun setPaddingTop(view: View?, top: Int) {
        view?.let {
            view!!.setPadding(view!!.paddingLeft, top, view!!.paddingRight, view!!.paddingBottom)
        }
    }

    fun setPaddingRight(view: View?, right: Int) {
        view?.let {
            view!!.setPadding(view!!.paddingLeft, view!!.paddingTop, right, view!!.paddingBottom)
        }
    }

    fun setPaddingBottom(view: View?, bottom: Int) {
        view?.let {
            view!!.setPadding(view!!.paddingLeft, view!!.paddingTop, view!!.paddingRight, bottom)
        }
    }

    /**
     * Sets the same padding on all four sides and discards any previous padding.
     */
    fun setPaddings(view: View?, paddings: Int) {
        view?.let {
            view!!.setPadding(paddings, paddings, paddings, paddings)
        }
    }

    /**
     * Built from the application context each time it is read, so inflated views receive the
     * application context, not an Activity context.
     */
    val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(Utils.getApp())

    /**
     * With a non-null root the inflated view is attached to root and root is returned, as
     * LayoutInflater.inflate(int, ViewGroup) does.
     */
    fun inflate(resource: Int, root: ViewGroup?): View {
        return layoutInflater.inflate(resource, root)
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the inflated view itself is
     * returned.
     */
    fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return layoutInflater.inflate(resource, root, attachToRoot)
    }


    /**
     * Uses the system Resources, which describe the device display but not any app-level
     * configuration override.
     */
    val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10sp at
     * scaledDensity 2.75 gives 27.5 + 0.5 = 28.
     */
    fun sp2px(sp: Float): Int {
        return (sp * displayMetrics.scaledDensity + 0.5f).toInt()
    }

    /**
     * Same rounding with density; for example, 16dp at density 3 gives 48 + 0.5, which truncates
     * to 48.
     */
    fun dp2px(dp: Float): Int {
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Inverse of dp2px with the same rounding; for example, 50px at density 3 gives 16.67 + 0.5,
     * which truncates to 17.
     */
    fun px2dp(px: Float): Int {
        return (px / displayMetrics.density + 0.5f).toInt()
    }


    /**
     * 获取手机屏幕宽度
     */
    val screenWidth: Int
        get() = displayMetrics.widthPixels

    /**
     * 获取手机屏幕高度
     */
    val screenHeight: Int
        get() = displayMetrics.heightPixels

    /**
     * Truncates rather than rounds, and percent is a fraction; for example, 0.5f on a 1080 px wide
     * screen gives 540. getScreenHeightPercent works the same way for height.
     */
    fun getScreenWidthPercent(percent: Float): Int {
        return (screenWidth * percent).toInt()
    }

    fun getScreenHeightPercent(percent: Float): Int {
        return (screenHeight * percent).toInt()
    }

    /**
     * Keeps the ratio scaleWidth:scaleHeight for a given width using integer math, multiplying
     * before dividing; for example, ratio 16:9 at width 1080 gives 9*1080/16 = 607. A zero
     * scaleWidth returns 0 instead of dividing by zero.
     */
    fun getScaleHeight(scaleWidth: Int, scaleHeight: Int, width: Int): Int {
        return if (scaleWidth != 0) scaleHeight * width / scaleWidth else 0
    }

    /**
     * Mirror of getScaleHeight that gives the width for a given height, or 0 when scaleHeight is
     * 0; for example, 16:9 at height 900 gives 1600.
     */
    fun getScaleWidth(scaleWidth: Int, scaleHeight: Int, height: Int): Int {
        return if (scaleHeight != 0) scaleWidth * height / scaleHeight else 0
    }

    /**
     * True only when the calling thread's Looper is the main Looper; a thread without a Looper has
     * a null myLooper() and gets false.
     */
    val isMainThread: Boolean
        get() {
            var ret = false
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ret = true
            }
            return ret
        }


    /**
     * Measures with UNSPECIFIED mode on both axes so the view reports its natural size,
     * unconstrained by any parent. Only measuredWidth and measuredHeight change; no layout pass
     * happens.
     */
    fun measureView(v: View) {
        val w = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        v.measure(w, h)
    }

    /**
     * view高度
     */
    fun getHeight(view: View): Int {
        // Falls back in three steps: the laid-out height, then a positive height in layoutParams,
        // then a fresh unconstrained measure. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative, so they fall through to measuring; for example, an unlaid view with
        // WRAP_CONTENT returns its measured content height.
        var height = view.height
        if (height <= 0 && view.layoutParams != null) {
            height = view.layoutParams.height
        }
        if (height <= 0) {
            measureView(view)
            height = view.measuredHeight
        }
        return height
    }

    /**
     * Same three-step fallback as getHeight, applied to the width.
     */
    fun getWidth(view: View): Int {
        var width = view.width
        if (width <= 0 && view.layoutParams != null) {
            width = view.layoutParams.width
        }
        if (width <= 0) {
            measureView(view)
            width = view.measuredWidth
        }
        return width
    }

    /**
     * Returns true whenever params exist, even when the height already matched and nothing was
     * reassigned. False means the view has no params yet, as before it is added to a parent.
     * setWidth follows the same rule.
     */
    fun setHeight(view: View, height: Int): Boolean {
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            if (layoutParams.height != height) {
                layoutParams.height = height
                view.layoutParams = layoutParams
            }
            return true
        }
        return false
    }

    fun setWidth(view: View, width: Int): Boolean {
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            if (layoutParams.width != width) {
                layoutParams.width = width
                view.layoutParams = layoutParams
            }
            return true
        }
        return false
    }

    /**
     * Unlike setSize, this reassigns layoutParams even when neither dimension changed, so every
     * call requests a layout.
     */
    fun setLyaoutParms(view: View, width: Int, height: Int): Boolean {
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            if (layoutParams.width != width) {
                layoutParams.width = width
            }
            if (layoutParams.height != height) {
                layoutParams.height = height
            }
            view.layoutParams = layoutParams
            return true
        }
        return false
    }

    /**
     * Returns true when params exist, and reassigns them only if the width or height differed.
     */
    fun setSize(view: View, width: Int, height: Int): Boolean {
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            var change = false
            if (layoutParams.width != width) {
                change = true
                layoutParams.width = width
            }
            if (layoutParams.height != height) {
                change = true
                layoutParams.height = height
            }
            if (change) {
                view.layoutParams = layoutParams
            }
            return true
        }
        return false
    }

    /**
     * Each rule is a RelativeLayout verb such as BELOW or ALIGN_PARENT_TOP. A non-zero anchorId
     * adds every rule relative to that view id, and anchorId 0 adds them as plain boolean rules.
     * Views whose params are not RelativeLayout.LayoutParams are skipped.
     */
    fun addRule(view: View?, anchorId: Int, vararg rules: Int?) {
        if (view == null) {
            return
        }
        if (view.layoutParams !is RelativeLayout.LayoutParams) {
            return
        }
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        var index = 0
        val size = rules.size
        while (index < size) {
            val rule = rules[index]
            if (anchorId != 0) {
                layoutParams.addRule(rule!!, anchorId)
            } else {
                layoutParams.addRule(rule!!)
            }
            ++index
        }
        view.layoutParams = layoutParams
    }

    /**
     * RelativeLayout.LayoutParams.removeRule exists only from API 17, so on older devices the loop
     * changes nothing and the params are just reassigned.
     */
    fun removeRule(view: View?, vararg rules: Int?) {
        if (view == null) {
            return
        }
        if (view.layoutParams !is RelativeLayout.LayoutParams) {
            return
        }
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        var index = 0
        val size = rules.size
        while (index < size) {
            val rule = rules[index]
            if (Build.VERSION.SDK_INT >= 17) {
                layoutParams.removeRule(rule!!)
            }
            ++index
        }
        view.layoutParams = layoutParams
    }

    /**
     * These three checks return false for a null view, so a null view counts as neither visible,
     * invisible nor gone.
     */
    fun isVisible(view: View?): Boolean {
        return view != null && view.visibility == View.VISIBLE
    }

    fun isInvisible(view: View?): Boolean {
        return view != null && view.visibility == View.INVISIBLE
    }

    fun isGone(view: View?): Boolean {
        return view != null && view.visibility == View.GONE
    }

    /**
     * Returns false only for a null view and true otherwise, whether or not the visibility
     * actually had to change; setInvisible and setGone follow the same rule.
     */
    fun setVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (isVisible(view)) {
            return true
        }
        view.visibility = View.VISIBLE
        return true
    }

    fun setInvisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (isInvisible(view)) {
            return true
        }
        view.visibility = View.INVISIBLE
        return true
    }

    fun setGone(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (isGone(view)) {
            return true
        }
        view.visibility = View.GONE
        return true
    }

    /**
     * Returns the requested flag rather than whether the view existed, so the result equals
     * visible even for a null view.
     */
    fun setVisibleOrInvisible(view: View?, visible: Boolean): Boolean {
        if (visible) {
            setVisible(view)
        } else {
            setInvisible(view)
        }
        return visible
    }

    /**
     * Same as setVisibleOrInvisible, except that hiding uses GONE, so the view gives up its layout
     * space.
     */
    fun setVisibleOrGone(view: View?, visible: Boolean): Boolean {
        if (visible) {
            setVisible(view)
        } else {
            setGone(view)
        }
        return visible
    }

    /**
     * Detaches the view only when its parent is a ViewGroup; a view with no parent or a
     * non-ViewGroup parent is left alone. Exceptions from the parent's removeView are caught and
     * printed instead of propagated.
     */
    fun removeView(view: View?) {
        if (view == null) {
            return
        }
        try {
            val parent = view.parent ?: return
            val parentViewGroup = if (parent is ViewGroup) parent else null
            parentViewGroup ?: return
            parentViewGroup!!.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Enables the drawing cache, copies it into a new Bitmap, then destroys the cache, so the
     * returned bitmap stays valid after the cache is freed. Returns null for a null view or when
     * no cache could be built, such as for a view with zero size.
     */
    fun createViewBitmap(view: View?): Bitmap? {
        var bm: Bitmap? = null
        if (view != null) {
            view.isDrawingCacheEnabled = true
            val drawingCache = view.drawingCache
            if (drawingCache != null) {
                bm = Bitmap.createBitmap(drawingCache)
            }
            view.destroyDrawingCache()
        }
        return bm
    }

    /**
     * Wraps the snapshot in a new, unattached ImageView sized exactly to the bitmap in pixels, and
     * returns null when no snapshot could be made.
     */
    fun getViewsImage(view: View): ImageView? {
        val bitmap = createViewBitmap(view) ?: return null
        val imageView = ImageView(view.context)
        imageView.setImageBitmap(bitmap)
        imageView.layoutParams = ViewGroup.LayoutParams(bitmap!!.width, bitmap!!.height)
        return imageView
    }

    /**
     * Always returns a Rect, which stays empty for a null view or a view that is not VISIBLE.
     */
    fun getGlobalVisibleRect(view: View?): Rect {
        return getGlobalVisibleRect(view, null)
    }

    /**
     * Reuses outRect when one is given, which avoids an allocation per call. The rect is filled
     * only for VISIBLE views, so a passed-in rect otherwise keeps its old contents.
     */
    fun getGlobalVisibleRect(view: View?, outRect: Rect?): Rect {
        var outRect = outRect
        if (outRect == null) {
            outRect = Rect()
        }
        if (view != null && view.visibility == View.VISIBLE) {
            view.getGlobalVisibleRect(outRect)
        }
        return outRect
    }


    /**
     * x and y must be screen coordinates, like the rect from getGlobalVisibleRect. A hidden or
     * null view yields an empty Rect, which contains no point.
     */
    fun isTouchView(view: View?, x: Int, y: Int): Boolean {
        val rect = getGlobalVisibleRect(view)
        return rect?.contains(x, y) ?: false
    }

    /**
     * Uses rawX and rawY, the event's screen coordinates, so the result does not depend on which
     * view received the touch; a null event gives false.
     */
    fun isTouchView(view: View?, e: MotionEvent?): Boolean {
        return if (e == null) {
            false
        } else isTouchView(view, e!!.rawX.toInt(), e!!.rawY.toInt())

    }

    /**
     * Sets a transparent background, full width, content height, focus and outside touchability
     * together. It must run before the popup is shown, because size changes made after showing are
     * not applied until the popup is updated.
     */
    fun wrapperPopupWindow(pop: PopupWindow?) {
        pop?.let {
            pop.setBackgroundDrawable(ColorDrawable(0x00ffffff))
            pop.width = ViewGroup.LayoutParams.MATCH_PARENT
            pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
            pop.isFocusable = true
            pop.isOutsideTouchable = true
        }
    }


    /**
     * Uses the drawable's intrinsic size as the ratio, and a null drawable does nothing. Drawables
     * without an intrinsic size report -1, which the next overload skips because it needs a
     * positive scaleWidth.
     */
    fun scaleHeight(view: View?, drawable: Drawable?) {
        drawable?.let {
            scaleHeight(view, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Reads the view's width, measuring if needed through getWidth, and sets the height to keep
     * scaleWidth:scaleHeight; for example, a 400x300 image shown 1080 px wide gets height
     * 300*1080/400 = 810.
     */
    fun scaleHeight(view: View?, scaleWidth: Int, scaleHeight: Int) {
        view?.let {
            val width = getWidth(view)
            if (scaleWidth > 0) {
                setHeight(view, getScaleHeight(scaleWidth, scaleHeight, width))
            }
        }
    }

    /**
     * Goes through setWidth, so it has no effect on a view without params; the three helpers below
     * behave the same way.
     */
    fun setWidthWrapContent(view: View) {
        setWidth(view, WRAP_CONTENT)
    }

    fun setWidthMatchParent(view: View) {
        setWidth(view, MATCH_PARENT)
    }

    fun setHeightWrapContent(view: View) {
        setHeight(view, WRAP_CONTENT)
    }

    fun setHeightMatchParent(view: View) {
        setHeight(view, MATCH_PARENT)
    }

    /**
     * Width 0 with a weight lets a LinearLayout divide its leftover space by weight. Weight acts
     * along the parent's orientation, so this suits a horizontal LinearLayout, and other params
     * types are ignored.
     */
    fun setWidthWeight(view: View?, weight: Float) {
        view?.let {
            val layoutParams = view.layoutParams
            if (layoutParams != null && layoutParams is LinearLayout.LayoutParams) {
                layoutParams.width = 0
                layoutParams.weight = weight
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Counterpart of setWidthWeight for a vertical LinearLayout: height 0 plus weight.
     */
    fun setHeightWeight(view: View?, weight: Float) {
        view?.let {
            val layoutParams = view.layoutParams
            if (layoutParams != null && layoutParams is LinearLayout.LayoutParams) {
                layoutParams.height = 0
                layoutParams.weight = weight
                view.layoutParams = layoutParams
            }
        }

    }

    /**
     * Starts only AnimationDrawable instances that are not already running; other drawable types
     * and null are ignored.
     */
    fun startAnimationDrawable(drawable: Drawable?) {
        if (drawable != null && drawable is AnimationDrawable) {
            val animationDrawable = drawable as AnimationDrawable
            if (!animationDrawable.isRunning) {
                animationDrawable.start()
            }
        }
    }

    /**
     * Stops the animation and leaves frame 0 showing.
     */
    fun stopAnimationDrawable(drawable: Drawable?) {
        stopAnimationDrawable(drawable, 0)
    }

    /**
     * Selects stopIndex after stopping, so the chosen frame stays visible instead of whichever
     * frame happened to be current.
     */
    fun stopAnimationDrawable(drawable: Drawable?, stopIndex: Int) {
        if (drawable != null && drawable is AnimationDrawable) {
            val animationDrawable = drawable as AnimationDrawable
            animationDrawable.stop()
            animationDrawable.selectDrawable(stopIndex)
        }
    }

    /**
     * Restores alpha, rotation, translation and scale to their identity values, which clears
     * whatever a property animation left behind.
     */
    fun resetView(view: View?) {
        if (view != null) {
            view.alpha = 1f
            view.rotation = 0f
            view.rotationX = 0f
            view.rotationY = 0f
            view.translationX = 0f
            view.translationY = 0f
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

    /**
     * Gives the width in pixels the text would take with the TextView's current paint, including
     * size and typeface, ignoring line wrapping; returns 0 when either argument is null.
     */
    fun measureText(textView: TextView?, content: String?): Float {
        return if (textView != null && content != null) {
            textView!!.paint.measureText(content)
        } else 0f
    }

    /**
     * Puts newView at oldView's index in the same parent and gives it oldView's layout params. The
     * index is read before removal so the new view takes the old slot, and newView is detached
     * from any previous parent first. Nothing happens if either view is null, if both are the same
     * view, or if oldView's parent is not a ViewGroup.
     */
    fun replaceOldView(oldView: View?, newView: View?) {
        if (oldView != null && newView != null && oldView !== newView) {
            val parent = oldView.parent
            if (parent is ViewGroup) {
                val index = parent.indexOfChild(oldView)
                val oldParams = oldView.layoutParams
                removeView(oldView)
                removeView(newView)
                parent.addView(newView, index, oldParams)
            }
        }
    }


    /**
     * Clears every child of parent and then adds child, so parent ends up with child as its only
     * child.
     */
    fun replaceView(parent: ViewGroup?, child: View?): Boolean {
        return addView(parent, child, null, true)
    }


    /**
     * Adds child at the end, with default params generated by the parent.
     */
    fun addView(parent: ViewGroup?, child: View?): Boolean {
        return addView(parent, child, null, false)
    }

    /**
     * The parameter order differs from the private overload; params are applied to child when it
     * is added.
     */
    fun addView(parent: ViewGroup?, params: ViewGroup.LayoutParams?, child: View?): Boolean {
        return addView(parent, child, params, false)
    }

    /**
     * Shared path of the public addView and replaceView overloads, returning false only when
     * parent or child is null. The child is detached from its current parent first, because
     * ViewGroup.addView throws when the view already has a parent.
     */
    private fun addView(
        parent: ViewGroup?,
        child: View?,
        params: ViewGroup.LayoutParams?,
        removeAllViews: Boolean
    ): Boolean {
        if (parent == null || child == null) {
            return false
        }
        if (removeAllViews) {
            parent!!.removeAllViews()
        }
        removeView(child)
        if (params != null) {
            parent!!.addView(child, params)
        } else {
            parent!!.addView(child)
        }
        return true
    }

    /**
     * Shows child and sets every other child of parent to GONE, first moving child into parent if
     * it lives elsewhere, so exactly one child stays visible.
     */
    fun toggleView(parent: ViewGroup?, child: View?) {
        if (child == null || parent == null) {
            return
        }
        if (child.parent !== parent) {
            removeView(child)
            parent!!.addView(child)
        }
        // childs is non-null here because child now belongs to parent, so childCount is at least
        // 1.
        val childs = getChilds(parent)
        for (view in childs!!) {
            if (view == child) {
                setVisible(view)
            } else {
                setGone(view)
            }
        }
    }

    /**
     * Returns a snapshot list of the children in index order, or null rather than an empty list
     * when parent is null or has no children.
     */
    fun getChilds(parent: ViewGroup?): List<View>? {
        var parent = parent
        if (parent == null) {
            return null
        }
        val childCount = parent!!.childCount
        if (childCount <= 0) {
            return null
        }
        val childs = ArrayList<View>()
        for (i in 0 until childCount) {
            val child = parent!!.getChildAt(i)
            childs.add(child)
        }
        return childs
    }

    /**
     * 获取状态栏高度
     *
     */
    val statusBarHeight: Int
        get() {
            // Looks up the framework dimen status_bar_height through the top Activity's resources;
            // if the identifier is not found, getIdentifier gives 0 and the result stays 0.
            val resourceId = ActivityUtils.getTopActivity().getResources()
                .getIdentifier("status_bar_height", "dimen", "android")
            var result = 0
            if (resourceId > 0) {
                result = ActivityUtils.getTopActivity().getResources()
                    .getDimensionPixelSize(resourceId)
            }
            return result
        }

    /**
     * Compares the ImageView's current drawable with the resource by ConstantState, which
     * drawables loaded from the same resource share. For a StateListDrawable, current is the
     * active state's drawable, and img must already hold a drawable.
     */
    fun isSameId(context: Context, img: ImageView, id: Int): Boolean {
        return img.drawable.current.constantState == context.resources.getDrawable(id).constantState
    }


    /**
     * direction 0 to 3 places the drawable at the left, top, right or bottom, and any other value
     * leaves the compound drawables unchanged. Bounds are set first because setCompoundDrawables
     * uses the drawable's bounds as given.
     */
    fun setCompoundDrawables(context: Context, id: Int, tv: TextView, direction: Int) {
        val drawable2 = context.resources.getDrawable(id)
        drawable2.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.minimumHeight)
        when (direction) {
            0 -> // Drawable left
                tv.setCompoundDrawables(drawable2, null, null, null)
            1 -> // Drawable top
                tv.setCompoundDrawables(null, drawable2, null, null)
            2 -> // Drawable right
                tv.setCompoundDrawables(null, null, drawable2, null)
            3 -> // Drawable bottom
                tv.setCompoundDrawables(null, null, null, drawable2)
        }

    }

    /**
     * 有图标时加载图标，否则按位置设置小类图片
     */
    fun setSameNameDrawable(
        context: Context,
        view: ImageView,
        type: Int,
        data: TreeViewEntityItem
    ) {
        // A non-empty data.icon is loaded through GlideUtil; only when it is empty does type pick
        // a local mipmap.
        if (ObjectUtils.isNotEmpty(data.icon)) {
            GlideUtil.loadImage(context, data.icon, view)
        } else {
            // 其他资源
            if (type > 5) {
                // 边界值设置 - 其他
                val drawableId = context.resources
                    .getIdentifier("ic_class_5", "mipmap", AppUtils.getAppPackageName())
                // The name is resolved in the application's package, so the mipmap must exist
                // there under that exact name.
                view.setImageResource(drawableId)
            } else {
                // Type 0 uses ic_class_ directly, and types 1 to 5 resolve ic_class_<type> by name
                // at runtime. Types above 5 were clamped to ic_class_5 above, while negative types
                // go to the name lookup, where a missing name gives id 0.
                val drawableId = if (type == 0) {
                    // 边界值设置 - 其他
                    R.mipmap.ic_class_
                } else {
                    context.resources
                        .getIdentifier("ic_class_$type", "mipmap", AppUtils.getAppPackageName())
                }
                view.setImageResource(drawableId)
            }
        }
    }

    /**
     * Cycles through five card backgrounds by position: remainders 1 to 4 pick cards 1 to 4 and
     * remainder 0 picks card 5, so positions 0 to 5 give cards 5, 1, 2, 3, 4, 5. A negative
     * position gives a negative remainder, which matches no branch and keeps card 1.
     */
    fun setSpecialBackgroundResourceByPosition(position: Int, view: View?) {
        if (view == null) {
            return
        }
        val circleRemainder = position % 5
        var resId = R.mipmap.ic_class_card_1
        if (circleRemainder == 1) {
            resId = R.mipmap.ic_class_card_1
        } else if (circleRemainder == 2) {
            resId = R.mipmap.ic_class_card_2
        } else if (circleRemainder == 3) {
            resId = R.mipmap.ic_class_card_3
        } else if (circleRemainder == 4) {
            resId = R.mipmap.ic_class_card_4
        } else if (circleRemainder == 0) {
            resId = R.mipmap.ic_class_card_5
        }
        view.setBackgroundResource(resId)
    }

    /**
     * Returns a color resource id in a five-step cycle by position, taking the _3 palette when
     * appVersion is 2. For example, position 7 has remainder 2 and gives special_color_3, or
     * special_color_3_3 when appVersion is 2. Negative positions fall to the else branch, the same
     * as remainder 0.
     */
    fun setSpecialBackgroundResourceByPosition(position: Int): Int {
        val circleRemainder = position % 5
        var resId = R.color.special_color_1
        when (circleRemainder) {
            1 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_2_3 else R.color.special_color_2
            2 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_3_3 else R.color.special_color_3
            3 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_4_3 else R.color.special_color_4
            4 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_5_3 else R.color.special_color_5
            0 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_1_3 else R.color.special_color_1
            else -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_1_3 else R.color.special_color_1
        }
        return resId
    }

    /**
     * Same five-step cycle as the color picker above, but it uses the _1 palette, or the _2
     * palette when appVersion is 2. Remainder 0 and negative positions map to special_color_1_x.
     */
    fun setSpecialBgBackgroundResourceByPosition(position: Int): Int {
        val circleRemainder = position % 5
        var resId = R.color.special_color_1
        when (circleRemainder) {
            1 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_2_2 else R.color.special_color_2_1
            2 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_3_2 else R.color.special_color_3_1
            3 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_4_2 else R.color.special_color_4_1
            4 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_5_2 else R.color.special_color_5_1
            0 -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_1_2 else R.color.special_color_1_1
            else -> resId =
                if (AppManger().appVersion == 2) R.color.special_color_1_2 else R.color.special_color_1_1
        }
        return resId
    }

    /**
     * The appVersion check yields the same id either way, so the result depends only on position.
     * Remainders 1 to 4 give special_icon_bg_2 to 5, and 0 or a negative remainder gives
     * special_icon_bg_1.
     */
    fun setSpecialBgBackgroundIconByPosition(position: Int): Int {
        val circleRemainder = position % 5
        var resId = R.mipmap.special_icon_bg_1
        when (circleRemainder) {
            1 -> resId =
                if (AppManger().appVersion == 2) R.mipmap.special_icon_bg_2 else R.mipmap.special_icon_bg_2
            2 -> resId =
                if (AppManger().appVersion == 2) R.mipmap.special_icon_bg_3 else R.mipmap.special_icon_bg_3
            3 -> resId =
                if (AppManger().appVersion == 2) R.mipmap.special_icon_bg_4 else R.mipmap.special_icon_bg_4
            4 -> resId =
                if (AppManger().appVersion == 2) R.mipmap.special_icon_bg_5 else R.mipmap.special_icon_bg_5
            0 -> resId =
                if (AppManger().appVersion == 2) R.mipmap.special_icon_bg_1 else R.mipmap.special_icon_bg_1
            else -> resId =
                if (AppManger().appVersion == 2) R.mipmap.special_icon_bg_1 else R.mipmap.special_icon_bg_1
        }
        return resId
    }

    /**
     * Cycles in sixes and picks one of three icon sets by appVersion: 2 selects the children set,
     * 3 the party_building set, and anything else the teacher set. Remainder 0 maps to item 1 and
     * remainders 1 to 4 to items 2 to 5. Item 6 comes only from the else branch, which covers
     * remainder 5 and negative positions; for example, position 11 gives item 6.
     */
    fun setSpecialBgBackgroundIconByHomeList(position: Int): Int {
        val circleRemainder = position % 6
        val appVersion = AppManger().appVersion
        var resId = R.mipmap.ic_special_item_teacher_1
        when (circleRemainder) {
            1 -> resId = if (appVersion == 2) R.mipmap.ic_special_item_children_2 else
                if (appVersion == 3) R.mipmap.ic_special_item_party_building_2 else R.mipmap.ic_special_item_teacher_2
            2 -> resId = if (appVersion == 2) R.mipmap.ic_special_item_children_3 else
                if (appVersion == 3) R.mipmap.ic_special_item_party_building_3 else R.mipmap.ic_special_item_teacher_3
            3 -> resId = if (appVersion == 2) R.mipmap.ic_special_item_children_4 else
                if (appVersion == 3) R.mipmap.ic_special_item_party_building_4 else R.mipmap.ic_special_item_teacher_4
            4 -> resId = if (appVersion == 2) R.mipmap.ic_special_item_children_5 else
                if (appVersion == 3) R.mipmap.ic_special_item_party_building_5 else R.mipmap.ic_special_item_teacher_5
            0 -> resId = if (appVersion == 2) R.mipmap.ic_special_item_children_1 else
                if (appVersion == 3) R.mipmap.ic_special_item_party_building_1 else R.mipmap.ic_special_item_teacher_1
            else -> resId = if (appVersion == 2) R.mipmap.ic_special_item_children_6 else
                if (appVersion == 3) R.mipmap.ic_special_item_party_building_6 else R.mipmap.ic_special_item_teacher_6
        }
        return resId
    }

    /**
     * Returns VISIBLE only when appVersion is 2, and otherwise INVISIBLE, so the view keeps its
     * space.
     */
    fun getSpecialBackgroundResourceByPositionVisible(): Int {
        return if (AppManger().appVersion == 2) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Styles the TextView's current text from index 0 up to length-1 exclusive, so the last
     * character keeps its plain look. Size, color and bold are applied together. For example, text
     * "12.5%" gets the spans over "12.5", and "%" stays as it was.
     */
    fun setSpan(
        context: Context,
        view: TextView,
        @ColorRes resId: Int,
        proportion: Float
    ) {
        val spannableStringBuilder = SpannableString.valueOf(view.text)

        //所设置的文字大小是原来的几倍 , 第二个int指的是从哪里开始,第三个指的是到哪里结束，第四个也是一个定值
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(proportion), 0,
            view.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        //设置文字的颜色
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, resId)), 0,
            view.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //文字字体
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD), 0, view.length() - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置到TextView上去
        view.text = spannableStringBuilder
    }

    /**
     * Same styling as the other setSpan, with the proportion and color parameters in swapped
     * order, but the last two characters are left unstyled; for example, "25kg" is styled on "25"
     * only.
     */
    fun setSpan(
        context: Context,
        view: TextView,
        proportion: Float,
        @ColorRes resId: Int
    ) {
        val spannableStringBuilder = SpannableString.valueOf(view.text)

        //所设置的文字大小是原来的几倍 , 第二个int指的是从哪里开始,第三个指的是到哪里结束，第四个也是一个定值
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(proportion), 0,
            view.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        //设置文字的颜色
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, resId)), 0,
            view.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //文字字体
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD), 0, view.length() - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置到TextView上去
        view.text = spannableStringBuilder
    }

    /**
     * Only when appVersion is 2, four known strings, matched against the app's string resources,
     * are swapped for fixed literal replacements. Any other title, or any other appVersion, is
     * returned unchanged.
     */
    fun getTitle(title: String): String {
        if (AppManger().appVersion == 2) {
            if (title == Utils.getApp().getString(R.string.new_book_rank_title)) {
                return "云图上新了"
            }
            if (title == Utils.getApp().getString(R.string.new_book_rank_tip)) {
                return "给予心灵上的一种安静，治愈疲惫了一整天的灵魂。为大家分享\n一些适合晚上听的书，来听一下吧！"
            }
            if (title == Utils.getApp().getString(R.string.top_list)) {
                return "热门排行"
            }
            return if (title == Utils.getApp().getString(R.string.top_list_tip)) {
                "最受读者欢迎的有声书！"
            } else title
        }
        return title
    }

    /**
     * Shows the icon and picks its image for the recognised BadgeEnum types. A null, empty,
     * BadgeEnum.NULL or unrecognised badge leaves the ImageView INVISIBLE, so its layout space
     * stays reserved. A null ImageView makes every branch a no-op.
     */
    fun addResourceCoverTypeIcon(badge: String?, ivResourceTypeIcon: ImageView?) {
        if (badge != null && !TextUtils.isEmpty(badge) && BadgeEnum.NULL.type != badge) {
            ivResourceTypeIcon?.let { ivResourceTypeIcon.setVisibility(View.VISIBLE) }
            //推荐专辑图标
            if (badge == BadgeEnum.RECOMMEND.type) {
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setImageResource(R.mipmap.ic_type_reading_icon) }
            } else if (badge == BadgeEnum.EXQUISITE.type) {
                //精品专辑图标
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setImageResource(R.mipmap.ic_type_premium_products_icon) }
            } else if (badge == BadgeEnum.BETTER.type) {
                //精读图标
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setImageResource(R.mipmap.ic_type_writing_icon) }
            } else if (badge == BadgeEnum.NEWEST.type) {
                //最新图标
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setImageResource(R.mipmap.ic_type_new_icon) }
            } else if (badge == BadgeEnum.GOLDEN.type) {
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setImageResource(R.mipmap.ic_type_classics) }
            } else if (badge == BadgeEnum.GRAND.type) {
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setImageResource(R.mipmap.ic_type_grand) }
            } else {
                ivResourceTypeIcon?.let { ivResourceTypeIcon.setVisibility(View.INVISIBLE) }
            }
        } else {
            ivResourceTypeIcon?.let { ivResourceTypeIcon.setVisibility(View.INVISIBLE) }

        }
    }

    /**
     * Empty input, or the literal text "null", becomes the tip_no string. Longer names are cut to
     * six characters plus an ellipsis, so a ten-character author becomes its first six characters
     * followed by ….
     */
    fun formatAuthor(author: String): String {
        var author = author
        if (ObjectUtils.isEmpty(author) || "null" == author) {
            author = Utils.getApp().getString(R.string.tip_no)
        } else {
            if (author.length > 6) {
                author = author.substring(0, 6) + "…"
            }
        }
        return author
    }

    /**
     * Colors every non-overlapping occurrence of keyword, scanning left to right. The match is
     * case-sensitive because the pattern is compiled without flags.
     */
    fun matcherSearchText(
        text: String,
        keyword: String,
        color: Int,
        isSetFontSize: Boolean
    ): SpannableString {
        val spannableString = SpannableString(text)
        // The keyword is quoted before compiling, so it is matched as literal text and characters
        // such as '.', '+' or '(' have no regex meaning.
        val p = Pattern.compile(Pattern.quote(keyword))
        val m = p.matcher(spannableString)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isSetFontSize)
                spannableString.setSpan(
                    RelativeSizeSpan(1f), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
        return spannableString
    }

    /**
     * Advances an icon id one step through a four-item cycle: in list mode public_1 → 2 → 3 → 4,
     * and otherwise the _x_1 variants in the same order. public_4, or any unknown id including the
     * other mode's ids, restarts at item 1, so feeding the result back in rotates through four
     * icons.
     */
    fun setSpecialBgBackgroundIconByHomeList(
        iconId: Int,
        isList: Boolean
    ): Int {
        return if (isList) {
            when (iconId) {
                R.mipmap.ic_special_item_public_1 -> R.mipmap.ic_special_item_public_2
                R.mipmap.ic_special_item_public_2 -> R.mipmap.ic_special_item_public_3
                R.mipmap.ic_special_item_public_3 -> R.mipmap.ic_special_item_public_4
                else -> R.mipmap.ic_special_item_public_1
            }
        } else {
            when (iconId) {
                R.mipmap.ic_special_item_public_1_1 -> R.mipmap.ic_special_item_public_2_1
                R.mipmap.ic_special_item_public_2_1 -> R.mipmap.ic_special_item_public_3_1
                R.mipmap.ic_special_item_public_3_1 -> R.mipmap.ic_special_item_public_4_1
                else -> R.mipmap.ic_special_item_public_1_1
            }
        }
    }
}
