/*
 * Shows a plain list of city names, one string per row in tv_city. A null entry sets null text,
 * which clears the row.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder

class LocationCityAdapter : BaseAdapter<String>() {


    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.location_item
    }

    override fun getHolder(v: View?, viewType: Int): BaseHolder<String>? {
        return if (v == null) null else ViewHolder(v)
    }

    class ViewHolder(itemView: View) : BaseHolder<String>(itemView) {
        override fun setData(list: ArrayList<String>?, data: String?, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_city).text = data
        }

        override fun onRelease() {

        }
    }
}
