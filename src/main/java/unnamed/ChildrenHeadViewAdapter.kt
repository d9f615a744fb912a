/*
 * Binds ChildrenHeadEntity entries to items that show a drawable resource and a title, and makes
 * each item open a page when tapped. The click handler packs the entity into a Bundle under the
 * key specialEntityItem. It then passes the Bundle to one of two activity classes, chosen by
 * comparing the tapped title with a fixed entry of the shared head list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.activity.ChildrenHeadViewActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedTweetsActivity
import com.pribenix.yuntulibrary.ui.entity.ChildrenHeadEntity

class ChildrenHeadViewAdapter : BaseAdapter<ChildrenHeadEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<ChildrenHeadEntity>? {
        return if (v == null) null else ViewHolder(v)
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.chaldren_head_item
    }

    class ViewHolder(itemView: View) : BaseHolder<ChildrenHeadEntity>(itemView) {
        override fun onRelease() {

        }

        override fun setData(list: ArrayList<ChildrenHeadEntity>?, entity: ChildrenHeadEntity?, position: Int) {
            val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)
            ivImage.setImageResource(entity!!.image)
            itemView.findViewById<TextView>(R.id.tv_name).setText(entity.title)
            // The listener is replaced on every bind and captures the current entity, so a reused
            // item always opens the entity it now shows. The check reads index 4 of dataList, so
            // that list needs at least five entries, and any entity with the same title takes the
            // tweets route.
            itemView.setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                // the fifth entry of the head list opens the recommended tweets page
                if (entity.title == ChildrenHeadEntity.data.dataList().get(4).title) {
                    bundle.putSerializable("specialEntityItem", entity)
                    RecommendedTweetsActivity().getInstance(itemView.context, bundle, RecommendedTweetsActivity::class.java)
                    return@OnClickListener
                }
                bundle.putSerializable("specialEntityItem", entity)
                ChildrenHeadViewActivity().getInstance(itemView.context, bundle, ChildrenHeadViewActivity::class.java)
            })
        }
    }
}
