/*
 * Binds TweetsItem rows from tweets_item. The title goes to tv_book_name, the datetime to tv_time
 * as formatted by NumberHelp().getHHMMTime, and the cover to iv_book_img through
 * GlideUtil.loadRoundImage.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.TweetsItem
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

class TweetsAdapter : BaseAdapter<TweetsItem>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.tweets_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<TweetsItem>? {
        return if (v == null) null else ViewHolder(v)
    }


    class ViewHolder(itemView: View) : BaseHolder<TweetsItem>(itemView) {
        override fun onRelease() {

        }

        /**
         * data must not be null: the !! operator throws a NullPointerException before any view is
         * set. datetime is converted to Long before it is formatted.
         */
        override fun setData(list: ArrayList<TweetsItem>?, data: TweetsItem?, position: Int) {
            val ivCover = itemView.findViewById<TextView>(R.id.tv_book_name)
            val tvName = itemView.findViewById<ImageView>(R.id.iv_book_img)
            val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            ivCover.text = data!!.title
            tvTime.text = NumberHelp().getHHMMTime(data!!.datetime.toLong())
            GlideUtil.loadRoundImage(itemView.context,  data!!.cover,tvName, 6)
        }


    }

}
