/*
 * Binds history entries (title, cover, description, time) into one of two row layouts, chosen once
 * by the constructor flag. Both layouts must contain tv_time, tv_title and iv_image. The holder
 * tolerates tv_content and the view with id "view" being absent. Rows at positions 0 to 2 show
 * that view and later rows hide it.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.MemorabiliaPartyEntity
import com.pribenix.yuntulibrary.utils.GlideUtil

class MemorabiliaPartyHistoryAdapter(private val isDialog: Boolean) : BaseAdapter<MemorabiliaPartyEntity>() {

    override fun getLayoutResId(viewType: Int): Int {
        // The layout is fixed per adapter instance, since it depends only on isDialog and not on
        // viewType.
        return if (isDialog)  R.layout.memorabilia_party_history_item else R.layout.party_history_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<MemorabiliaPartyEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<MemorabiliaPartyEntity>(itemView) {

        override fun setData(list: ArrayList<MemorabiliaPartyEntity>?, data: MemorabiliaPartyEntity?, position: Int) {
            val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
            val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)
            val view = itemView.findViewById<View>(R.id.view)
            // A null entry throws here.
            tvTitle.text = data!!.title
            GlideUtil.loadRoundImage(itemView.context, data.cover, ivImage,5)
            // The safe call skips the description when the current layout has no tv_content.
            tvContent?.text = data.description
            tvTime.text = data.time
            // Both branches set visibility explicitly, so a recycled row from position 3 or later
            // is reset when it is rebound at 0, 1 or 2.
            if (view!=null&&position>2){
                view.visibility = View.GONE
            } else if (view!=null){
                view.visibility = View.VISIBLE
            }
        }

        override fun onRelease() {

        }
    }

}
