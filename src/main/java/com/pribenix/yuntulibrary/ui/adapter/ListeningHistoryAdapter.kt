/*
 * Lists listening-history rows from the resource inside each HistoryItemEntity: name, play count,
 * author names, summary, rounded cover and badge. Each row also has a selection icon whose
 * visibility comes from isShowView and whose image comes from isSelected. setData only reads these
 * flags, so whatever code owns the list must set them and refresh the adapter to change what is
 * shown.
 */
package com.pribenix.yuntulibrary.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils

class ListeningHistoryAdapter : BaseAdapter<HistoryItemEntity>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.listening_history_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<HistoryItemEntity>? {
        return if (null == v) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<HistoryItemEntity>(itemView) {
        override fun setData(list: ArrayList<HistoryItemEntity>?, data: HistoryItemEntity?, position: Int) {
            //选中状态
            val stateIcon = itemView.findViewById<ImageView>(R.id.iv_state)
            val bookName = itemView.findViewById<TextView>(R.id.tv_book_name)
            // A null item throws here, so the list must hold no nulls.
            bookName.text = data!!.resource.name

            val playNum = itemView.findViewById<TextView>(R.id.tv_play_num)
            playNum.text = NumberHelp().format(data.resource.plays)

            val audioName = itemView.findViewById<TextView>(R.id.tv_audio_name)
            // Each author name is followed by a space, so authors "A" and "B" give "A B " before
            // formatAuthor; null authors give an empty string.
            val stringBuffer = StringBuffer()
            data.resource.authors?.forEach { author ->
                stringBuffer.append(author.name).append(" ")
            }
            audioName.text = ViewUtils.formatAuthor(stringBuffer.toString())
            val description = itemView.findViewById<TextView>(R.id.tv_book_description)
            description.text = data.resource.summary
            GlideUtil.loadRoundImage(itemView.context, data.resource.cover, itemView.findViewById<ImageView>(R.id.iv_book_img))

            // Visibility is set on every bind, so a recycled holder never keeps the previous row's
            // state.
            stateIcon.isVisible = data.isShowView // 显示选中
            // The selected image goes through RouteUtils.getThemSelectedImage with ic_history_act
            // as its argument, while the unselected image is always ic_history_nor; one branch
            // runs on each bind, so a reused row never keeps an old image.
            stateIcon.setImageDrawable(if (data.isSelected) itemView.context.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act))
            else itemView.context.getDrawable(R.mipmap.ic_history_nor))
            ViewUtils.addResourceCoverTypeIcon(data.resource.badge, itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))
        }

        override fun onRelease() {

        }

    }

}
