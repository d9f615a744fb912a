/*
 * Binds NoteDetailsEntity items to notes_detail_item rows showing the chapter name from sequel,
 * the note's datetime formatted by DateUtils with fixed text after it, a theme-tinted icon and the
 * note body in a ShowMoreTextView. Unlike the adapters built on !!, it reads the item only through
 * ?. calls. A null sequel therefore leaves the chapter text empty rather than throwing.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.talrovel.librarycalendar.utils.DateUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.NoteDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ShowMoreTextView
import com.pribenix.yuntulibrary.utils.RouteUtils

import java.util.ArrayList

class NotesDetailsAdapter : BaseAdapter<NoteDetailsEntity>() {
    override fun getLayoutResId(viewType: Int) = R.layout.notes_detail_item

    override fun getHolder(v: View?, viewType: Int): BaseHolder<NoteDetailsEntity>? = if (v == null) null else ViewHolder(v)

    class ViewHolder(itemView: View) : BaseHolder<NoteDetailsEntity>(itemView) {
        override fun onRelease() {}
        override fun setData(list: ArrayList<NoteDetailsEntity>?, data: NoteDetailsEntity?, position: Int) {
            val tvChapter = itemView.findViewById<TextView>(R.id.tv_chapter)
            tvChapter.text = data?.sequel?.name
            val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            // Only datetime goes through DateUtils.getDateTimes; the text after it is constant.
            tvTime.text = "${data?.let { DateUtils.getDateTimes(it.datetime) }} 记录的笔记"
            val tvNote = itemView.findViewById<ShowMoreTextView>(R.id.tv_note)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
            // The drawable comes from RouteUtils.getThemShapeColor on each bind, so the icon
            // follows the current theme.
            ivIcon.setImageDrawable(RouteUtils.getThemShapeColor(R.mipmap.ic_notes_details_icon))
            // The note view is hidden when the new content is empty, so a recycled row does not
            // keep showing the previous note.
            if (!StringUtils.isEmpty(data?.content)) {
                tvNote.visibility = View.VISIBLE
                tvNote.setContent(data?.content)
            } else {
                tvNote.visibility = View.GONE
            }
        }
    }
}
