/*
 * Binds each BookDetailsEntity to a memorabilia_party_history_details_item row showing the title,
 * the space-joined author names passed through ViewUtils.formatAuthor, a play count formatted by
 * NumberHelp, the summary and a rounded cover loaded by GlideUtil. The adapter itself supplies
 * only the layout id, the holder and the empty-state image. The holder looks up and fills every
 * view in setData on each bind.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

import java.util.ArrayList

class MemorabiliaPartyHistoryDetailsAdapter : BaseAdapter<BookDetailsEntity>() {
    override fun getLayoutResId(viewType: Int): Int = R.layout.memorabilia_party_history_details_item
    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? = if (v == null) null else ViewHolder(v)
    override fun setEmptyId(): Int = R.mipmap.ic_history_empty

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun onRelease() {}

        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            // data must be non-null. The !! throws a NullPointerException before any view of the
            // row is filled.
            tvBookName.text = data!!.name
            val tvAudioName = itemView.findViewById<TextView>(R.id.tv_audio_name)
            // Each author name is followed by one space, so authors A and B build "A B " before
            // formatting. A null authors list skips the loop, and formatAuthor receives an empty
            // string.
            tvAudioName.text = ViewUtils.formatAuthor(StringBuffer().also { sb ->
                data.authors?.forEach { bean ->
                    sb.append(bean.name)
                    sb.append(" ")
                }
            }.toString())
            val tvPlayNum = itemView.findViewById<TextView>(R.id.tv_play_num)
            tvPlayNum.text=NumberHelp().format(data.statistics.plays)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_book_description)
            tvTitle.text = data.summary
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById(R.id.iv_book_img))
        }
    }
}
