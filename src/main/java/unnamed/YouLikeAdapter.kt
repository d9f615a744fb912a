/*
 * Binds BookDetailsEntity rows from you_like_item. The book name goes to tv_book_name, and the
 * cover is loaded into iv_book_img with GlideUtil.loadRoundImage.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class YouLikeAdapter  : BaseAdapter<BookDetailsEntity>() {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.you_like_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun onRelease() {

        }

        /**
         * Safe calls mean a null data does not throw. It sets null text and passes a null cover to
         * GlideUtil, unlike the !! binds in the other adapters.
         */
        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            val ivCover = itemView.findViewById<TextView>(R.id.tv_book_name)
            val tvName = itemView.findViewById<ImageView>(R.id.iv_book_img)
            ivCover.text = data?.name
            GlideUtil.loadRoundImage(itemView.context,  data?.cover,tvName)
        }


    }



}
