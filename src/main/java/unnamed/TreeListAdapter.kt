/*
 * Shows a tree of TreeViewEntityItem entries as nested RecyclerViews, one TreeListAdapter per
 * level, with the constructor tag giving the depth and the row style. Each ViewHolder binds an
 * item's name and then splits its children. Leaf children go into a four-column grid, and children
 * that have children of their own go into a second nested list. Each of those lists gets a new
 * adapter with tag + 1, so binding recurses down the tree. One click listener, stored in the
 * companion object, serves every adapter at every depth.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import com.pribenix.yuntulibrary.ui.weight.ViewUtils

class TreeListAdapter : BaseAdapter<TreeViewEntityItem> {

    /**
     * Depth of this level: 0 gets the top-level style, and each nested adapter is built with its
     * parent's tag + 1.
     */
    private var tag: Int = 0

    constructor(tag: Int) {
        this.tag = tag
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.tree_item
    }


    override fun getHolder(v: View?, viewType: Int): BaseHolder<TreeViewEntityItem>? {
        return if (v == null) null else TreeListAdapter.ViewHolder(v, tag)
    }

    companion object {

        /**
         * This is one value for all instances, so setOnViewOnClick on any adapter replaces the
         * listener for every level. Until it is set, clicks are ignored.
         */
        private var onViewOnClick: OnViewOnClick? = null

    }

    fun setOnViewOnClick(onViewClick: OnViewOnClick) {
        onViewOnClick = onViewClick
    }

    class ViewHolder(itemView: View, var tag: Int) : BaseHolder<TreeViewEntityItem>(itemView) {
        override fun onRelease() {

        }

        override fun setData(list: ArrayList<TreeViewEntityItem>?, data: TreeViewEntityItem?, position: Int) {
            // the holder may be recycled, so every bind rebuilds the text, icon and nested lists
            if (data == null) {
                return
            }

            data!!.cavas = true

            val tv = itemView.findViewById<TextView>(R.id.tv_tag)
            val iv = itemView.findViewById<ImageView>(R.id.iv_icon)
            val rv = itemView.findViewById<RecyclerView>(R.id.rv_class)
            val tv_hot = itemView.findViewById<TextView>(R.id.tv_hot)
            val horizontalMenuList = itemView.findViewById<RecyclerView>(R.id.rv_class_horizontal)
            tv.text = data.name
            // Row style by depth: tag 0 shows the icon in bold at 45 px. Tag 1 is bold in
            // colorTxtNormal, with the class background only when the item has no children. Tag 2
            // shows tv_hot only at position 0 and always sets the background. Deeper levels change
            // only the colour.
            if(tag != 0) {
                if (tag == 1) {
                    tv.setTextColor(itemView.resources.getColor(R.color.colorTxtNormal))
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    if(data.children.isEmpty()){
                        tv.setBackgroundResource(R.drawable.draw_class_bg)
                    }
                } else {
                    tv.setTextColor(itemView.resources.getColor(R.color.font_color))
                    if(tag == 2){
                        if(position == 0){
                           tv_hot.visibility = View.VISIBLE
                        }else{
                            tv_hot.visibility = View.INVISIBLE
                        }
                       tv.setBackgroundResource(R.drawable.draw_class_bg)
                    }
                }
            }else{
                tv.setTextColor(itemView.resources.getColor(R.color.font_color))
                iv.setVisibility(View.VISIBLE)
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45f)
            }


            // children without own children go into the grid, the others into the nested list
            var children = ArrayList(data.children)
            var sortItemList = ArrayList<TreeViewEntityItem>()
            // Example: children A (leaf), B (with C and D) and E (leaf) give partChildren [B] and,
            // after removeAll, children [A, E]. A and E fill the grid, and B goes to rv, where its
            // own bind at tag + 1 lays out C and D.
            var partChildren = isHasChildData(children)
            // children is a copy of the item's own list, so data.children stays whole. Afterwards
            // the copy holds only the leaf children.
            children.removeAll(partChildren)
            sortItemList.clear()
            if (tag > 0) {
                // px2sp turns 43 px into sp, and this setter takes sp, so every nested level ends
                // up at about 43 px.
                tv.textSize = SizeUtils.px2sp(43f).toFloat()

            } else {
                ViewUtils.setSameNameDrawable(itemView.context, iv, position, data)
            }
            sortItemList.addAll(children)
            if (sortItemList.isNotEmpty()) {
                var treeListAdapter = TreeListAdapter(tag + 1)
                horizontalMenuList.setLayoutManager(GridLayoutManager(itemView.context, 4))
                horizontalMenuList.setVisibility(View.VISIBLE)
                horizontalMenuList.setAdapter(treeListAdapter)
                horizontalMenuList.setHasFixedSize(true)
                treeListAdapter.setNewData(children)

            } else {
                horizontalMenuList.setVisibility(View.GONE)
            }

            if (partChildren.isNotEmpty()) {
                // An item with branch children gets a white background, which replaces the
                // draw_class_bg set above.
                tv.setBackgroundResource(R.color.white)
                var treeListAdapter = TreeListAdapter(tag + 1)
                rv.visibility = View.VISIBLE
                rv.setHasFixedSize(true)
                rv.adapter = treeListAdapter
                treeListAdapter.setNewData(partChildren)
            } else {
                rv.visibility = View.GONE
            }
            itemView.setOnClickListener(){
                // Here children holds only the leaf children. So the click fires for items with no
                // leaf children, including items with only branch children, and never at tag 0.
                if(children.isEmpty() && tag > 0){
                    onViewOnClick?.onItemClick(data)
                }

            }


        }

        /**
         * Returns a new list of the entries whose children are non-null and non-empty, in input
         * order. The input list is not changed.
         */
        private fun isHasChildData(list: MutableList<TreeViewEntityItem>): ArrayList<TreeViewEntityItem>{
            var partChildren = ArrayList<TreeViewEntityItem>()
            list.forEach { item ->
                if(item.children!=null && item.children.isNotEmpty()){partChildren.add(item) }
            }
            return partChildren
        }


    }


    interface OnViewOnClick {
        fun onItemClick(treeViewEntityItem :TreeViewEntityItem)
    }


}
