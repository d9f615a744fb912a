/*
 * Binds NoteDetailsEntity items to notes_list_item rows that combine the book a note belongs to
 * with the note itself. From resource it shows the name, authors, note count, cover and badge
 * icon. From the note it shows the content and the chapter name from sequel. The underlined "more"
 * text color, the more arrow and the header icon are all resolved through RouteUtils on every
 * bind. Item fields are read through ?. rather than !!.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.NoteDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

import java.util.ArrayList

class NotesListAdapter : BaseAdapter<NoteDetailsEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<NoteDetailsEntity>? = if (v == null) null else ViewHolder(v)

    override fun getLayoutResId(viewType: Int) = R.layout.notes_list_item

    class ViewHolder(itemView: View) : BaseHolder<NoteDetailsEntity>(itemView) {
        override fun onRelease() {}

        override fun setData(list: ArrayList<NoteDetailsEntity>?, data: NoteDetailsEntity?, position: Int) {
            val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            tvBookName.text = data?.resource?.name
            val tvBookAuthor = itemView.findViewById<TextView>(R.id.tv_book_author)
            // With no resource or no authors, the loop runs zero times and formatAuthor receives
            // an empty string. Otherwise each name is followed by one space.
            tvBookAuthor.text = ViewUtils.formatAuthor(StringBuffer().also { sb ->
                data?.resource?.authors?.forEach { bean ->
                    sb.append(bean.name)
                    sb.append(" ")
                }
            }.toString())
            val tvNotesNum = itemView.findViewById<TextView>(R.id.tv_notes_num)
            tvNotesNum.text = "${data?.resource?.notes}个笔记"
            GlideUtil.loadRoundImage(itemView.context, data?.resource?.cover, itemView.findViewById(R.id.iv_book_img))
            val tvMore = itemView.findViewById<TextView>(R.id.tv_more)
            val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
            // This assignment sets the paint's flags to the underline flag alone rather than
            // adding the flag to the existing ones.
            tvMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            tvMore.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
            ivMore.setImageDrawable(RouteUtils.getThemShapeColor(R.mipmap.ic_notes_more))
            ivIcon.setImageDrawable(itemView.context.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_note_news)))
            // rl_notes is set visible on every bind, whatever the item holds.
            itemView.findViewById<View>(R.id.rl_notes).visibility = View.VISIBLE
            val tvNote = itemView.findViewById<TextView>(R.id.tv_note)
            tvNote.text = data?.content
            val tvChapter = itemView.findViewById<TextView>(R.id.tv_chapter)
            tvChapter.text = data?.sequel?.name
            // The resource's badge selects the type icon, and the helper receives null when
            // resource or badge is missing.
            ViewUtils.addResourceCoverTypeIcon(data?.resource?.badge, itemView.findViewById(R.id.iv_resource_type_icon))
        }
    }
}
