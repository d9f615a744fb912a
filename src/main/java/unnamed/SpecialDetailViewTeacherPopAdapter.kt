/*
 * Renders SpecialEntityItem names as tabs in the special_detail_teacher_pop_item layout. Each name
 * shows at most four characters, and isDetails decides the text colour and background shape. Both
 * the colour and the shape are set in every case, so a reused row always reflects the item it is
 * currently bound to.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem

open class SpecialDetailViewTeacherPopAdapter : BaseAdapter<SpecialEntityItem>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<SpecialEntityItem>? {
        return v?.let { ViewHolder(it) }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.special_detail_teacher_pop_item
    }

    class ViewHolder(itemView: View) : BaseHolder<SpecialEntityItem>(itemView) {
        override fun setData(
            list: ArrayList<SpecialEntityItem>?,
            data: SpecialEntityItem?,
            position: Int
        ) {
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            // Names longer than four characters are cut to their first four, so "abcdefg" shows as
            // "abcd". A name of exactly four characters stays whole. A null or empty name shows as
            // "". The !! throws if the item itself is null.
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
            // When isDetails is true, the tab gets white text on the act shape. When it is false,
            // the tab gets font_color text on the pop_nor shape.
            tvName.setTextColor(
                itemView.context.resources.getColor(
                    if (data.isDetails) {
                        R.color.white
                    } else {
                        R.color.font_color
                    }
                )
            )
            tvName.setBackgroundResource(
                if (data.isDetails) {
                    R.drawable.shape_special_tab_teacher_act
                } else {
                    R.drawable.shape_special_tab_teacher_pop_nor
                }
            )
        }

        override fun onRelease() {
        }

    }
}
