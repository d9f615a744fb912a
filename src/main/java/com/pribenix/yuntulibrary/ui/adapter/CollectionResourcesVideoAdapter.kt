/*
 * Shows video chapters as numbered tiles in drama_series_item and highlights the tile whose entity
 * is marked as playing. The adapter supplies the layout and wraps each inflated view in
 * ViewHolder, whose setData styles one tile per call.
 */
package com.pribenix.yuntulibrary.ui.adapter

import android.view.View
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity

class CollectionResourcesVideoAdapter: BaseAdapter<ChapterItemEntity>() {
    override fun getLayoutResId(viewType: Int): Int {
      return R.layout.drama_series_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChapterItemEntity>? {
       // Returns null when no inflated view is given.
       return  v?.let { ViewHolder(it) }
    }

    class ViewHolder(itemView: View) : BaseHolder<ChapterItemEntity>(itemView) {
        override fun setData(list: ArrayList<ChapterItemEntity>?, data: ChapterItemEntity?, position: Int) {
            // The label is the 1-based position, so the item at position 0 shows "1"; no chapter
            // field supplies it.
            itemView.findViewById<TextView>(R.id.tv_video_chapter).text = (position + 1).toString()

            // Null data counts as not playing, so both the background and the text colour fall
            // back to the normal style.
            val isPlaying = data != null && data.isPlay
            itemView.findViewById<TextView>(R.id.tv_video_chapter).setBackgroundResource(
                if (isPlaying) R.drawable.video_chapter_item_bg_act
                else R.drawable.video_chapter_item_bg_nor
            )

            itemView.findViewById<TextView>(R.id.tv_video_chapter).setTextColor(
                itemView.context.resources.getColor(
                    if (isPlaying) R.color.white
                    else R.color.color_666666
                )
            )
        }

        override fun onRelease() {
        }
    }
}
