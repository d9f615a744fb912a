/*
 * Shows a card of collection resources whose title comes from the shared
 * Constance.collectionSettingConfig value. onBaseInit creates the adapter and binding that
 * onListener and setUIData later dereference, so it must run first. A tap on a list item routes on
 * the entity's type string: "AUDIO" opens book details, "VIDEO" passes the whole entity to the
 * video details screen, and "GRAPHIC" pauses playback, sets the shared Constance.collection flag
 * and opens the reading details screen. Any other type does nothing when tapped. setUIData fills
 * the list and, based on isPublic, picks the card background and either hides or sets the corner
 * icon.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.base.BaseLayoutView
import com.pribenix.yuntulibrary.databinding.CollectionResourcesViewBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.CollectionResourcesListActivity
import com.pribenix.yuntulibrary.ui.activity.CollectionResourcesVideoDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedReadingDetailsActivity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils

/**
 *　des：阅读资源
 */
class CollectionResourcesView(context: Context) : BaseLayoutView(context) {
    /**
     * Stays null until onBaseInit, and every later read uses !!.
     */
    var inflate : CollectionResourcesViewBinding? = null
    private lateinit var adapter: Adapter

    override fun onBaseInit() {
        adapter = Adapter()
        inflate = CollectionResourcesViewBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate!!.root)
        // TextUtils.isEmpty treats both null and "" as empty. The delayed block runs once and
        // assigns whatever the config holds at that moment, with no further check.
        if(TextUtils.isEmpty(Constance.collectionSettingConfig)){
            // the config may not be loaded yet, so retry once after a delay
            inflate!!.tvTitle.postDelayed({ inflate!!.tvTitle.text = Constance.collectionSettingConfig }, 2000)
        }else{
            inflate!!.tvTitle.text = Constance.collectionSettingConfig
        }

    }

    override fun onListener() {
        inflate!!.tvDetails.setOnClickListener {
            CollectionResourcesListActivity().getInstance(context, CollectionResourcesListActivity::class.java)
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                view: View?,
                viewType: Int,
                data: Any?,
                position: Int) {
                // The data argument is ignored; the item is read from the adapter by position and
                // treated as a CollectionDetailsEntity.
                val pointClick = adapter.getItem(position)
                val entity = pointClick as CollectionDetailsEntity
                // The when has no else branch, so a type outside these three strings makes the tap
                // do nothing, although the cell still shows the else label.
                when(entity.type){
                    "AUDIO"->{//跳音频详情
                        BookDetailsActivity().getInstance(context,entity.id,"")
                    }
                    "VIDEO"->{//跳视频详情 CollectionResourcesVideoDetailsActivity
                        val bundle = Bundle()
                        // The whole entity goes into the Bundle, so CollectionDetailsEntity has to
                        // be Serializable for this call to compile.
                        bundle.putSerializable("CollectionResourcesVideoDetails", entity)
                        CollectionResourcesVideoDetailsActivity().getInstance(context,
                            bundle,CollectionResourcesVideoDetailsActivity::class.java)
                    }
                    "GRAPHIC"->{//跳图文详情RecommendedReadingDetailsActivity
                        // instance() may return null, and the safe call then skips the pause.
                        val musicInstance = PlayBookUtils().instance()
                        musicInstance?.pauseMusic()
                        val bundle = Bundle()
                        // The id, the cover and a true collection flag go under the keys "args",
                        // "volumeValue" and "collection".
                        bundle.putLong("args",entity.id)
                        bundle.putString("volumeValue",entity.cover)
                        bundle.putBoolean("collection",true)
                        // The global flag is set before the activity starts, so it is already true
                        // when the next screen opens.
                        Constance.collection = true
                        RecommendedReadingDetailsActivity().getInstance(context,
                            bundle, RecommendedReadingDetailsActivity::class.java)
                    }

                }
            }
        })
    }

    /**
     * The adapter is attached here, and no layout manager is set in code, unlike the grid cards.
     */
    fun setUIData(list: ArrayList<CollectionDetailsEntity>, isPublic: Boolean) {
        inflate!!.rvList.adapter = adapter
        adapter.setNewData(list)
        if(isPublic){
            // The mipmap id passes through RouteUtils.getThemSelectedImage before the lookup, so
            // the theme decides the actual background image.
            inflate!!.rootView.background = context.resources.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_collection_resources_card_b0))
            inflate!!.ivIcon.visibility = View.GONE
        }else{
            inflate!!.rootView.background = context.resources.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_collection_resources_card_bg))
            // For non-public cards the icon also goes through the theme mapping before being set.
            inflate!!.ivIcon.setImageDrawable(context.resources.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_collection_resources_card_icon)))
        }
    }


    /**
     * One item layout serves every view type, and getHolder returns null for a null view.
     */
    class Adapter : BaseAdapter<CollectionDetailsEntity>() {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.view_collection_resources_home
        }

        override fun getHolder(v: View?, viewType: Int): BaseHolder<CollectionDetailsEntity>? {
            return v?.let { ViewHolder(it) }
        }

        class ViewHolder(itemView: View) : BaseHolder<CollectionDetailsEntity>(itemView) {
            /**
             * data must be non-null because of the !!. "AUDIO" and "VIDEO" get their own labels,
             * and every other type, including "GRAPHIC", gets the third label.
             */
            override fun setData(list: ArrayList<CollectionDetailsEntity>?, data: CollectionDetailsEntity?, position: Int) {
                val tvBookName = itemView.findViewById<TextView>(R.id.tv_book_name)
                tvBookName.text = data!!.name
                var tyType = itemView.findViewById<TextView>(R.id.ty_type)
                when(data.type){
                    "AUDIO"-> tyType.text = "有声书"
                    "VIDEO"-> tyType.text = "视频"
                    else-> tyType.text = "图文"
                }
                GlideUtil.loadRoundImage(itemView.context, data.cover,
                    itemView.findViewById(R.id.iv_image))

            }

            /**
             * The holder keeps nothing, so release is a no-op.
             */
            override fun onRelease() {}
        }
    }

}
