/*
 * Bottom sheet listing the chapters passed in the "args" argument and highlighting the one
 * StarrySky reports as now playing. Tapping a chapter hands its position and id to an optional
 * PlayerChapter callback and re-marks the list so only that chapter is flagged as playing, then
 * closes the sheet. The window height switches to a fixed size once the list has more than ten
 * rows.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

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
 * 名师播放列表
 */
class SpecialTeacherDialog : BaseDialog<DialogPlayerBinding>() {
    private val playerListAdapter = PlayerListAdapter()
    private var playerChapter:PlayerChapter?=null
    private var list=ArrayList<ChapterItemEntity>()
    fun setPlayerChapter(player: PlayerChapter){this.playerChapter=player}

    override fun initUI() {
        // The "args" entry must hold the chapter list, or this cast fails. An empty list closes
        // the dialog before the adapter is attached.
        list= arguments?.get("args") as ArrayList<ChapterItemEntity>
        if (list.isEmpty()){ return dismiss() }
        binding!!.apply {
            recyclerView.adapter=playerListAdapter
            // The playing song's trackNumber is compared with each chapter id, and only chapters
            // whose id equals it are marked as playing. When nothing is playing, the flags stay as
            // they were passed in.
            StarrySky.with().nowPlayingSongInfo?.let {
               if (ObjectUtils.isNotEmpty(list)){
                   list.forEach { obj->
                       obj.isPlay = obj.id == it.trackNumber.toLong()
                   }
               }
            }
            playerListAdapter.setNewData(list)
        }
    }

    override fun initListener() {
        binding!!.dialogPlayerDismiss.setOnClickListener { dismiss() }
        playerListAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Position indexes into list, which lines up with the adapter rows because this
                // same list was given to setNewData.
                playerChapter?.playerChapter(position,list[position].id)
                refreshChapterList(playerListAdapter,list,list[position].id)
                this@SpecialTeacherDialog.dismiss()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.setGravity( Gravity.BOTTOM)
        if (ObjectUtils.isEmpty(playerListAdapter)){
            dialog!!.window!!.setLayout( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
        }else {
            playerListAdapter.data.let {
                when {
                    !it.isNullOrEmpty() -> {
                        // With more than ten rows, the height is the screen width plus six tenths
                        // of it, using integer division: a width of 1080 gives 1080 + 108*6 = 1728
                        // pixels. Otherwise the sheet wraps its content.
                        if (it.size > 10){
                           dialog!!.window!!.setLayout( ViewGroup.LayoutParams.MATCH_PARENT,
                               ScreenUtils.getAppScreenWidth() + ScreenUtils.getAppScreenWidth()/10*6)
                        }else{
                           dialog!!.window!!.setLayout( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                    }
                    else -> {
                       dialog!!.window!!.setLayout( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
        }
    }

    override fun getStyle(): Int = R.style.DialogStyle
    /**
     * Sets isPlay to true on each chapter whose id equals chapterId and to false on all others,
     * then passes the list back to the adapter so the rows redraw.
     */
    fun refreshChapterList(
        myAdapter: PlayerListAdapter,
        list: ArrayList<ChapterItemEntity>,
        chapterId: Long
    ) {
        if (ObjectUtils.isNotEmpty(list)){
            list.forEach { obj->
                obj.isPlay = obj.id == chapterId
            }
        }
        myAdapter.setNewData(list)
    }
    /**
     * chapterId is nullable here, although the only caller in this dialog passes a non-null id.
     */
    interface PlayerChapter{ fun playerChapter(playerItem:Int,chapterId: Long?) }
}
