/*
 * Binds listening-history entries to list rows: BaseAdapter calls these hooks for the row layout,
 * the tip text and a ViewHolder. Each ViewHolder fills its row from the entry's resource with the
 * name, a rounded cover image and the badge icon.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import java.util.ArrayList

/**
 * History record adapter
 */
class TabMeListeningHistoryAdapter :BaseAdapter<HistoryItemEntity>(){

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.tab_me_listening_history_item
    }

    override fun setTip(): String {
        // This tip text is handed to BaseAdapter and urges the user to go and listen to books they
        // like.
        return "快去收听喜欢的书籍"
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<HistoryItemEntity>? {
        // A null view yields a null holder rather than an exception.
        return v?.let { ViewHolder(it) }
    }

    class ViewHolder(itemView: View) : BaseHolder<HistoryItemEntity>(itemView) {
        override fun setData(list: ArrayList<HistoryItemEntity>?, data: HistoryItemEntity?, position: Int) {
            // The entry must be non-null; a null entry throws here before any view is filled.
            itemView.findViewById<TextView>(R.id.tv_book_name).text = data!!.resource.name
            //加载图片
            GlideUtil.loadRoundImage(itemView.context,data.resource.cover,itemView.findViewById<ImageView>(R.id.iv_book_img))
            //显示资源类型标识
            ViewUtils.addResourceCoverTypeIcon(data.resource.badge,itemView.findViewById<ImageView>(R.id.iv_resource_type_icon))
        }

        override fun onRelease() {

        }

    }
}
