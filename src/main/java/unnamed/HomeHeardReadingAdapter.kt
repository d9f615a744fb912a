/*
 * Shows news items as a list with each item's title in a single row layout. BaseAdapter inflates
 * that layout and wraps it through getHolder.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.NewsItem

class HomeHeardReadingAdapter : BaseAdapter<NewsItem>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<NewsItem>? {
        return if (v == null) null else ViewHolder(v)
    }


    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_heard_reading_item
    }

    class ViewHolder(itemView: View): BaseHolder<NewsItem>(itemView) {
        /**
         * The data must not be null; a null item throws before the text is set.
         */
        override fun setData(list: ArrayList<NewsItem>?, data: NewsItem?, position: Int) {
            val textView =  itemView.findViewById<TextView>(R.id.tv_name)
            textView.setText(data!!.title)

        }

        override fun onRelease() {
        }

    }

}
