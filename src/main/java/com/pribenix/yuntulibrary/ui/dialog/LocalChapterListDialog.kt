/*
 * Shows the chapter list passed in the "args" argument as a bottom dialog and marks as playing the
 * item whose id matches MediaHelper's current play info. initUI fills the adapter and scrolls to
 * that item, and onResume sizes the window from the item count. An item click goes to the
 * PlayerChapter callback set by setPlayerChapter, re-marks the clicked item through
 * refreshChapterList and closes the dialog. The isPlay flags live on the NewsItem objects
 * themselves, so the list the callback receives is updated in place.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.databinding.DialogNewsPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.RouteUtils

class LocalChapterListDialog : BaseDialog<DialogNewsPlayerBinding>() {

    private val playerListAdapter = MyAdapter()

    /**
     * Null until setPlayerChapter is called; without it a click still re-marks the list and
     * dismisses, but nothing is told which chapter was chosen.
     */
    private var playerChapter: PlayerChapter? = null

    fun setPlayerChapter(player: PlayerChapter) {
        this.playerChapter = player
    }

    interface PlayerChapter {
        /**
         * Receives the clicked index together with the whole list, so the receiver can start
         * playback from that position.
         */
        fun playerChapter(playerItem: Int, list: ArrayList<NewsItem>)
    }

    override fun observeViweModel() {

    }


    override fun initUI() {

        binding!!.swipeRefreshLayout.setEnableLoadMore(false)
        binding!!.swipeRefreshLayout.setEnableRefresh(false)
        // The cast is not checked, so the caller must put an ArrayList of NewsItem under "args".
        val data: ArrayList<NewsItem> = arguments?.get("args") as ArrayList<NewsItem>
        if (data.isEmpty()) {
            // An empty list closes the dialog at once instead of showing an empty sheet.
            dismiss()
        } else {
            binding!!.recyclerView.adapter = playerListAdapter

            // Stays 0 when nothing is playing or no id matches, so the list then opens at the top;
            // if several items share the playing id, all are marked and the last one's index is
            // kept.
            var playCurrentPosition = 0
            val playInfo = MediaHelper.getPlayInfo()
            if (playInfo != null && ObjectUtils.isNotEmpty(data)) {
                val size = data.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val chapterItem = data[i]
                        if (chapterItem.id == playInfo.id) {
                            chapterItem.isPlay = true
                            playCurrentPosition = i
                        } else {
                            chapterItem.isPlay = false
                        }
                    }
                }
            }
            playerListAdapter.setNewData(data)
            if (playCurrentPosition <= data.size) {
                // Brings the playing item into view, e.g. a match at index 7 scrolls to the eighth
                // row.
                binding!!.recyclerView.scrollToPosition(playCurrentPosition)
            }
        }
    }

    override fun initListener() {

        binding!!.dialogPlayerDismiss.setOnClickListener { dismiss() }

        playerListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, item: Any?, position: Int) {
                val data: ArrayList<NewsItem>? = playerListAdapter.data
                // Switching is only allowed after 2s of playback or while the news is not playing
                if ((MediaHelper.getPlayInfo() != null && MediaHelper.currentPosition() > 2000) || (MediaHelper.getPlayInfo() != null && MediaHelper.isPlaying() == false)) {
                    // Reached only when play info exists and playback is either past 2000 ms or
                    // not running; otherwise the click does nothing and the dialog stays open.
                    if (data != null && data.isNotEmpty()) {
                        playerChapter?.playerChapter(position, data)
                        // Runs after the callback, marking only items with the clicked item's id
                        // so the row indicator follows the new choice.
                        refreshChapterList(playerListAdapter, data, data[position].id)
                    }
                    dismiss()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window!!
        // Pins the sheet to the bottom edge each time the dialog resumes.
        window.setGravity(Gravity.BOTTOM)

        if (ObjectUtils.isEmpty(playerListAdapter)) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            val data = playerListAdapter.data
            // More than 10 items cap the height at the screen width, e.g. 11 items on a 1080 px
            // wide screen give a 1080 px tall window; 10 or fewer wrap their content.
            if (data != null && data.isNotEmpty() && playerListAdapter.data!!.size > 10) {
                val screenWidth = ScreenUtils.getAppScreenWidth()
                dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth)
            } else {
                dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }


    class MyAdapter : BaseAdapter<NewsItem>() {

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.adapter_pop_book
        }

        override fun getHolder(view: View?, viewType: Int): BaseHolder<NewsItem>? {
            // A null view yields no holder.
            return view?.let { ViewHolder(it) }
        }


        class ViewHolder(itemView: View) : BaseHolder<NewsItem>(itemView) {
            override fun setData(data: ArrayList<NewsItem>?, item: NewsItem?, position: Int) {
                val titleText = itemView.findViewById<TextView>(R.id.adapter_pop_book_name)
                val timeText = itemView.findViewById<TextView>(R.id.adapter_pop_book_time)
                // The empty string padded to width 4 puts four spaces between the 1-based number
                // and the title, e.g. position 0 and title "Intro" give "1    Intro".
                titleText.text = String.format("%s%4s%s", position + 1, "", item!!.title)
                timeText.text = "00:00"
                // The time text is filled but kept invisible, so it still takes up its space in
                // the row.
                timeText.visibility = View.INVISIBLE
                val playing = itemView.findViewById<ImageView>(R.id.adapter_chapter_list_playing)

                // Both branches set the color and the indicator visibility because a recycled
                // holder keeps the state of its previous item.
                if (item.isPlay) {
                    titleText.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
                    GlideUtil.loadGif(itemView.context, RouteUtils.getThemSelectedImage(R.mipmap.player_gif), playing)
                    playing.visibility = View.VISIBLE
                } else {
                    playing.visibility = View.GONE
                    titleText.setTextColor(Color.parseColor("#FF444444"))
                }
            }

            override fun onRelease() {

            }

        }
    }

    /**
     * 刷新章节列表（播放状态由播放指示器控制）
     */
    fun refreshChapterList(myAdapter: MyAdapter, list: ArrayList<NewsItem>, chapterId: Long) {
        if (ObjectUtils.isNotEmpty(list)) {
            for (item in list) {
                // Every item is assigned, so an earlier playing mark is cleared; items sharing the
                // id are all marked.
                item.isPlay = item.id == chapterId
            }
        }
        // Passes the same list instance back, so the adapter shows the updated flags.
        myAdapter.setNewData(list)
    }


    override fun getStyle(): Int {
        return R.style.DialogStyle
    }

}
