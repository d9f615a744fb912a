/*
 * Shows a mixed list of collection entries in a RecyclerView, with one row layout for entries
 * whose type is exactly "AUDIO" and another for every other type. getItemViewType picks the view
 * type from the entry, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back and passes it the entry at that position. The adapter
 * owns the list: addData appends to it and setNewData replaces it, and both then redraw every row.
 * Each holder fills its row's views and sets a click listener that opens a details screen for that
 * entry.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.CollectionResourcesVideoDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedReadingDetailsActivity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils

open class CollectionResourcesAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Backing list; it starts non-null and is never reassigned here, so the null-safe calls below
     * always act on this one list.
     */
    private var mData: ArrayList<CollectionDetailsEntity>? = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // A null entry or null type falls to the else branch, so "VIDEO", any other type and null
        // all get the video layout.
        val type = mData?.get(position)?.type ?: null
        return if (type == "AUDIO") {
            adapterAudio
        } else {
            adapterVideo
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Must match getItemViewType: 1 inflates item_2 with the video holder, and any other
        // value, including 0, gets item_1 with the audio holder.
        return if (viewType == adapterVideo) {
            ViewHolderCollectionVideo(LayoutInflater.from(parent.context).inflate(R.layout.collection_resources_item_2, parent, false))
        } else {
            ViewHolderCollectionAudio(LayoutInflater.from(parent.context).inflate(R.layout.collection_resources_item_1, parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the entry, and the cast holds only because
        // onCreateViewHolder built the holder for that same type.
        when (getItemViewType(position)) {
            adapterAudio -> mData?.let { (viewHolder as ViewHolderCollectionAudio).setData(it[position]) }
            adapterVideo -> mData?.let { (viewHolder as ViewHolderCollectionVideo).setData(it[position]) }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * New entries go after the existing ones, and duplicates are kept.
     */
    open fun addData(data: java.util.ArrayList<CollectionDetailsEntity>) {
        mData?.let { it.addAll(data) }
        notifyDataSetChanged()
    }

    /**
     * The list is cleared first, so a null or empty argument leaves the adapter with no rows.
     */
    open fun setNewData(data: java.util.ArrayList<CollectionDetailsEntity>?) {
        mData?.let {
            it.clear()
        }
        if (data != null && !data.isEmpty()) {
            mData?.let { it.addAll(data) }
        }
        notifyDataSetChanged()
    }

    /**
     * Fills an audio row with the name, authors, summary, formatted play count and rounded cover;
     * a click opens book details for the entry's id, passing an empty string as the third
     * argument.
     */
    class ViewHolderCollectionAudio(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        @Suppress("DEPRECATION")
        fun setData(data: CollectionDetailsEntity) {
            itemView.findViewById<TextView>(R.id.tv_book_name).text = data.name
            itemView.tag = position
            // The label background is replaced only when appVersion is neither 0 nor 1; otherwise
            // the layout's own background stays.
            if (AppManger().appVersion != 0 && AppManger().appVersion != 1) {
                itemView.findViewById<TextView>(R.id.ty_type).background =
                    RouteUtils.getThemShapeColor(R.drawable.collection_resources_item_shape)
            }
            // Audio rows always show this fixed label.
            itemView.findViewById<TextView>(R.id.ty_type).text = "有声书"
            itemView.findViewById<TextView>(R.id.tv_play_num).text = NumberHelp().format(data.statistics.plays)
            itemView.findViewById<TextView>(R.id.tv_audio_name).text = data.authors
            itemView.findViewById<TextView>(R.id.tv_book_description).text = data.summary
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById<ImageView>(R.id.iv_book_img))
            itemView.setOnClickListener(
                View.OnClickListener { view ->
                    BookDetailsActivity().getInstance(itemView.context,data.id,"")
                })
        }
    }

    /**
     * Fills a row for every non-audio entry; a click opens one of two detail screens, depending on
     * the type.
     */
    class ViewHolderCollectionVideo(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        fun setData(data: CollectionDetailsEntity) {
            itemView.findViewById<TextView>(R.id.tv_book_name).text = data.name
            itemView.tag = position
            val ty_type = itemView.findViewById<TextView>(R.id.ty_type)
            if (AppManger().appVersion != 0 && AppManger().appVersion != 1) {
                ty_type.background = RouteUtils.getThemShapeColor(R.drawable.collection_resources_item_shape)
            }
            // "VIDEO" gets one label, and any other type, including null, gets the second label.
            ty_type.text = if ("VIDEO" == data.type) "视频" else "图文"
            itemView.findViewById<TextView>(R.id.tv_play_num).text = NumberHelp().format(data.statistics.plays)
            GlideUtil.loadRoundImage(itemView.context, data.cover, itemView.findViewById<ImageView>(R.id.iv_book_img))
            itemView.setOnClickListener(
                View.OnClickListener { view ->
                    PlayBookUtils().instance()?.pauseMusic()
                    val bundle = Bundle()
                    // VIDEO entries pass the whole entity serialized under one key; other entries
                    // pass a collection flag, the id under "args" and the cover under
                    // "volumeValue".
                    if ("VIDEO" == data.type) {
                        bundle.putSerializable("CollectionResourcesVideoDetails", data)
                        CollectionResourcesVideoDetailsActivity().getInstance(
                            itemView.context,
                            bundle,
                            CollectionResourcesVideoDetailsActivity::class.java
                        )
                    } else {
                        bundle.putBoolean("collection", true)
                        // Sets the shared static flag as well as the flag in the bundle.
                        Constance.collection = true
                        bundle.putLong("args", data.id)
                        bundle.putString("volumeValue", data.cover)
                        RecommendedReadingDetailsActivity().getInstance(
                            itemView.context, bundle,
                            RecommendedReadingDetailsActivity::class.java
                        )
                    }

                })
        }
    }

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder compares against.
     */
    companion object {
        const val adapterAudio: Int = 0
        const val adapterVideo: Int = 1
    }
}
