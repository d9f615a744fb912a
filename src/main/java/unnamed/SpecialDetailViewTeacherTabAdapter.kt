/*
 * Renders SpecialEntityItem names as tabs in the class_tree_item layout, cutting each name to at
 * most four characters. isDetails marks the selected tab with a text colour and a visible
 * indicator view below the name. Colour and visibility are reset on every bind, so recycled rows
 * follow the current item.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem

class SpecialDetailViewTeacherTabAdapter : BaseAdapter<SpecialEntityItem>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<SpecialEntityItem>? {
        return v?.let { ViewHolder(it) }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.class_tree_item
    }

    class ViewHolder(itemView: View) : BaseHolder<SpecialEntityItem>(itemView) {
        override fun setData(
            list: ArrayList<SpecialEntityItem>?,
            data: SpecialEntityItem?,
            position: Int
        ) {
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val view: View = itemView.findViewById(R.id.view)
            // Longer names keep only their first four characters, so "abcdef" becomes "abcd". Null
            // or empty names give "". The !! throws if the item is null.
            tvName.text = if (!TextUtils.isEmpty(data!!.name)) {
                if (data.name.length > 4) {
                    val substring = data.name.substring(0, 4)
                    substring
                } else {
                    data.name
                }
            } else {
                ""
            }
            tvName.setTextColor(if (data.isDetails) Color.parseColor("#248CEF") else Color.parseColor("#666666"))
            // INVISIBLE, unlike GONE, keeps the indicator's space in the layout, so the text does
            // not move when selection changes.
            view.visibility = if (data.isDetails) View.VISIBLE else View.INVISIBLE
            // The background is applied on every bind, whether or not the indicator is shown.
            view.setBackgroundResource(R.color.main_color)

        }

        override fun onRelease() {
        }

    }
}
