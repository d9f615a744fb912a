/*
 * Binds books into view_reading_from_afar rows, showing the name, summary, rounded cover and
 * badge, plus two separate name lists, one for anchors and one for authors. getHolder wraps each
 * inflated view in ViewHolder, and setData fills one row per call.
 */
package com.pribenix.yuntulibrary.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil

class ReadingFromAdapter : BaseAdapter<BookDetailsEntity>() {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.view_reading_from_afar
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<BookDetailsEntity>? {
        // A null view yields no holder.
        return if (null == v) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<BookDetailsEntity>(itemView) {
        override fun setData(list: ArrayList<BookDetailsEntity>?, data: BookDetailsEntity?, position: Int) {
            val bookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            // A null item throws here, before any view is filled.
            bookName.text = data!!.name
            val playNum = itemView.findViewById<TextView>(R.id.tv_play_num)
            val stringBuffer = StringBuffer()
            // Anchor names are joined with a trailing space each, so "X" and "Y" give "X Y "; null
            // anchors leave an empty string. The result goes into the view with id tv_play_num, so
            // that view shows people, not a count.
            data.anchors?.forEach { entity -> stringBuffer.append(entity.name).append(" ") }

            playNum.text = ViewUtils.formatAuthor(stringBuffer.toString())
            //增加角标
            ViewUtils.addResourceCoverTypeIcon(data.badge, itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))
            val audioName = itemView.findViewById<TextView>(R.id.tv_audio_name)
            val description = itemView.findViewById<TextView>(R.id.tv_book_description)
            description.text = data.summary
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById<ImageView>(R.id.iv_book_img))
            // A second buffer keeps author names apart from anchor names; they go into
            // tv_audio_name after the same formatAuthor step.
            val stringBuffer1 = StringBuffer()
            data.authors?.forEach { entity -> stringBuffer1.append(entity.name).append(" ") }
            audioName.text = ViewUtils.formatAuthor(stringBuffer1.toString())
        }

        override fun onRelease() {

        }
    }
}
