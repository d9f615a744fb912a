/*
 * Shows category menu entries as a list, each row with the entry's name and drawable. BaseAdapter
 * inflates the single layout from getLayoutResId and hands the view to getHolder, which wraps it
 * in ViewHolder.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.ClassMenuEntity

class HomeClasstificationAdapter : BaseAdapter<ClassMenuEntity>() {
    override fun getHolder(v: View?, viewType: Int): BaseHolder<ClassMenuEntity>? {
        return if (v == null) null else ViewHolder(
            v
        )
    }


    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.home_classification_details_item
    }

    class ViewHolder(itemView: View): BaseHolder<ClassMenuEntity>(itemView) {

        /**
         * A null entry passes null to both views, which clears the text and the image.
         */
        override fun setData(list: ArrayList<ClassMenuEntity>?, data: ClassMenuEntity?, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_type).setText(data?.name)
            itemView.findViewById<ImageView>(R.id.tv_type_img).setImageDrawable(data?.drawable)

        }

        override fun onRelease() {
        }

    }

}
