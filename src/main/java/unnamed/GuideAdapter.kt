/*
 * Shows guide entries, filling each row's title and description from a GuideEntity supplied
 * through BaseAdapter.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.GuideEntity

class GuideAdapter : BaseAdapter<GuideEntity>() {

    override fun getHolder(v: View?, viewType: Int): BaseHolder<GuideEntity>? {
        return if (null == v) null else {
            ViewHolder(v)
        }
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.guide_item

    class ViewHolder(itemView: View) : BaseHolder<GuideEntity>(itemView) {
        private val tv_guide_title: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_guide_title) }

        override fun setData(list: ArrayList<GuideEntity>?, data: GuideEntity?, position: Int) {
            // The !! operator throws NullPointerException if a null entry is bound.
            tv_guide_title.text = data!!.title
            // The description view is looked up on every bind, while the title view is cached
            // lazily.
            itemView.findViewById<TextView>(R.id.tv_guide_description).text = data.description
        }

        override fun onRelease() {
        }
    }
}
