/*
 * Shows a bottom sheet listing news items for the player, marking the item whose id matches
 * MediaHelper's current play info and scrolling to it. Tapping a row passes the index and the
 * whole list to the PlayerChapter callback, re-marks the playing row and closes the dialog.
 * Pull-to-refresh and load-more call booViewModel with HeardActivity's channelId and pageIdValue.
 * The LiveData observer then replaces the list on page 1 and appends on any other page, so that
 * shared page counter decides how results land.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.base.BaseHolder
import com.pribenix.yuntulibrary.databinding.DialogNewsPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel

class NewsChapterListDialog : BaseDialog<DialogNewsPlayerBinding>() {

    private val playerListAdapter = MyAdapter()
    /**
     * Stays null until setPlayerChapter is called; without it a row tap still re-marks the list
     * and dismisses, but nothing is started.
     */
    private var playerChapter: PlayerChapter? = null
    var booViewModel: BookDetailViewModel = BookDetailViewModel()


    fun setPlayerChapter(player: PlayerChapter) {
        playerChapter = player
    }

    override fun initUI() {
        // Expects an ArrayList<NewsItem> under the "args" key; an empty list closes the dialog
        // before the adapter is attached.
        val list = arguments?.get("args") as ArrayList<NewsItem>
        if (list.isEmpty()) {
            dismiss()
        } else {
            binding!!.recyclerView.adapter = playerListAdapter
            //筛选出要播放的位置
            var playerItem = 0
            MediaHelper.getPlayInfo()?.let { data ->
                if (ObjectUtils.isNotEmpty(list)) {
                    list.forEachIndexed { index: Int, it: NewsItem ->
                        it.let {
                            if (it.id == data.id) {
                                it.isPlay = true
                                playerItem = index
                            } else it.isPlay = false

                        }
                    }
                }
            }
            playerListAdapter.setNewData(list)
            if (playerItem <= list.size) {
                binding!!.recyclerView.scrollToPosition(playerItem)
            }
        }
    }

    override fun initListener() {
        //dismiss
        binding!!.dialogPlayerDismiss.setOnClickListener {
            dismiss()
        }

        playerListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                playerListAdapter.data.let {
                    // A tap is acted on only when MediaHelper has something loaded and either it
                    // has played past 2000 ms or it is paused; e.g. a tap at 1500 ms during
                    // playback is ignored and the dialog stays open.
                    if ((MediaHelper.getPlayInfo() != null && MediaHelper.currentPosition() > 2000) ||
                        (MediaHelper.getPlayInfo() != null && MediaHelper.isPlaying() == false)
                    ) {
                        if (it != null) {
                            if (it.isNotEmpty()) {
                                playerChapter?.playerChapter(position, it)
                                // Marks the tapped row as playing by its id straight away, without
                                // waiting for MediaHelper to report the new item.
                                refreshChapterList(playerListAdapter, it, it[position].id)
                            }
                        }
                        dismiss()
                    }
                }
            }
        })

        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            HeardActivity.pageIdValue = 1
            booViewModel.ytysNewsChannel(HeardActivity.channelId, HeardActivity.pageIdValue, 20)
            // The refresh indicator is closed right away, not when the response arrives.
            refreshLayout.finishRefresh()
        }
        //加载
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees a value above 1 and
            // appends.
            HeardActivity.pageIdValue++
            booViewModel.ytysNewsChannel(HeardActivity.channelId, HeardActivity.pageIdValue, 20)
            it.finishLoadMore()
        }


    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        if (ObjectUtils.isEmpty(playerListAdapter)) {
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            if (!playerListAdapter.data.isNullOrEmpty()) {
                // With more than 10 rows the height is set to the app screen width in pixels, e.g.
                // 11 rows on a 1080-pixel-wide screen give a 1080-pixel-tall sheet; 10 or fewer
                // rows wrap their content.
                if (playerListAdapter.data!!.size > 10) {
                    dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getAppScreenWidth())
                } else {
                    dialog!!.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                }
            } else {
                dialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    //去掉ｄialog默认布局样式
    override fun getStyle(): Int = R.style.DialogStyle


    /**
     * 对章节列表进行监听
     */
    interface PlayerChapter {
        fun playerChapter(playerItem: Int, list: ArrayList<NewsItem>)
    }

    public class MyAdapter : BaseAdapter<NewsItem>() {

        class ViewHolder(itemView: View) : BaseHolder<NewsItem>(itemView) {
            override fun setData(list: ArrayList<NewsItem>?, data: NewsItem?, position: Int) {
                val itemName = itemView.findViewById<TextView>(R.id.adapter_pop_book_name)
                val itemUpdate = itemView.findViewById<TextView>(R.id.adapter_pop_book_time)
                data.let {
                    // Puts a 1-based number and four spaces before the title, e.g. position 0
                    // gives "1    Title".
                    itemName.text = "${position + 1}" + "    " + "${data!!.title}"
                    itemUpdate.text = "00:00"
                }
                // INVISIBLE hides the time text but keeps its space in the row.
                itemUpdate.visibility = View.INVISIBLE
                val playing = itemView.findViewById<ImageView>(R.id.adapter_chapter_list_playing)
                data?.let {
                    // The playing row gets the theme colour and the animated marker; other rows
                    // remove the marker with GONE and use a fixed grey.
                    if (data.isPlay) {
                        itemName.setTextColor(itemView.context.resources.getColor(RouteUtils.getThemColor()))
                        GlideUtil.loadGif(itemView.context,
                            RouteUtils.getThemSelectedImage(R.mipmap.player_gif),
                            playing)
                        playing.visibility = View.VISIBLE
                    } else {
                        playing.visibility = View.GONE
                        itemName.setTextColor(Color.parseColor("#FF444444"))
                    }
                }

            }

            override fun onRelease() {}
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.adapter_pop_book
        }

        override fun getHolder(v: View?, viewType: Int): BaseHolder<NewsItem>? {
            return v?.let { ViewHolder(it) }
        }

    }

    //筛选当前播放的章节
    fun refreshChapterList(myAdapter: MyAdapter, list: ArrayList<NewsItem>, chapterId: Long) {
        if (ObjectUtils.isNotEmpty(list)) {
            for (item in list) {
                // Each item's flag becomes whether its id equals chapterId, which clears the
                // previous mark; an empty list is passed to setNewData unchanged.
                item.isPlay = item.id == chapterId
            }
        }
        myAdapter.setNewData(list)
    }

    override fun observeViweModel() {
        booViewModel.newsListLiveData.observe(this, Observer {
            // pageIdValue is read from HeardActivity when the data arrives, so it must still hold
            // the page that was requested.
            if (HeardActivity.pageIdValue == 1) {
                playerListAdapter.setNewData(it)
            } else {
                playerListAdapter.addData(it)
            }
        })
    }
}
