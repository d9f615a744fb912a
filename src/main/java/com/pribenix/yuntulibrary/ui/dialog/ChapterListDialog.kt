/*
 * Lists the player's chapters in a bottom sheet and lets the user jump to one. The list arrives
 * under "args". Before it is shown, each entry's isPlay flag is set by comparing its id with the
 * track number of the song StarrySky reports as playing. A tap reports the position and chapter id
 * through PlayerChapter, moves the playing flag to that chapter and closes the dialog, and
 * onResume picks the window height from the adapter's item count.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.DialogPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import unnamed.PlayerListAdapter

/**
 * 播放器 - 目录
 */
class ChapterListDialog : BaseDialog<DialogPlayerBinding>() {

    private val playerListAdapter =
        PlayerListAdapter()

    private var list: ArrayList<ChapterItemEntity> = ArrayList()

    /**
     * This is set through setPlayerChapter. If it is never set, a tap only updates the flags and
     * dismisses the dialog.
     */
    private var playerChapter: PlayerChapter? = null

    fun setPlayerChapter(player: PlayerChapter) {
        playerChapter = player
    }

    interface PlayerChapter {
        fun playerChapter(playerItem: Int, chapterId: Long?)
    }

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }

    override fun initUI() {
        list = arguments?.get("args") as ArrayList<ChapterItemEntity>
        if (list.isEmpty()) {
            // An empty list closes the dialog at once, without attaching the adapter.
            dismiss()
        } else {
            binding!!.recyclerView.adapter = playerListAdapter
            val nowPlayingSongInfo =
                StarrySky.with().getNowPlayingSongInfo()
            if (nowPlayingSongInfo != null && ObjectUtils.isNotEmpty(list)) {
                list.forEach {
                    // Every entry is rewritten, so only the entries whose id equals the playing
                    // track number stay flagged. With nothing playing, the flags keep the values
                    // they arrived with.
                    it.isPlay = it.id == nowPlayingSongInfo.trackNumber
                }
            }
            playerListAdapter.setNewData(list)
        }
    }

    override fun initListener() {

        binding!!.dialogPlayerDismiss.setOnClickListener { dismiss() }
        playerListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // The position indexes straight into list because the adapter was given this same
                // list.
                playerChapter?.playerChapter(position, list[position].id)
                refreshChapterList(playerListAdapter, list, list[position].id)
                dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)


        if (ObjectUtils.isEmpty(playerListAdapter)) { //进行当前条目数的判断
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } else {
            // With ten chapters or fewer the sheet wraps its content. Above ten it gets a fixed
            // height of the app width plus six tenths of it, using integer division: an app width
            // of 1080 gives 1080 + 108 * 6 = 1728.
            if (ObjectUtils.isEmpty(playerListAdapter.data) || playerListAdapter.data!!.size <= 10) {
                dialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            } else {
                dialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getAppScreenWidth() + ScreenUtils.getAppScreenWidth() / 10 * 6
                )
            }

        }
    }


    /**
     * 刷新列表
     */
    fun refreshChapterList(
        myAdapter: PlayerListAdapter, list: ArrayList<ChapterItemEntity>,
        chapterId: Long
    ) {
        // Only entries with the given id end up with isPlay true. For example, chapterId 7 flags
        // chapter 7 and clears every other entry, and then the adapter receives the same list
        // again.
        if (ObjectUtils.isNotEmpty(list)) {
            list!!.forEach {
                it.isPlay = it.id == chapterId
            }
        }
        myAdapter.setNewData(list)
    }
}
