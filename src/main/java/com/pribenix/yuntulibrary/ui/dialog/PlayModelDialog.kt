/*
 * Bottom sheet that lets the user pick one of five play modes held in Constance.playModel. A
 * private list builds one row per mode and flags as selected the row equal to the mode that is
 * current when the list is made, and the adapter shows these rows. Tapping a row writes the
 * matching mode back to Constance.playModel only when its title differs from the current one. It
 * then reports the row's icon to an optional listener, and every tap closes the sheet.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.DialogPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.PlayModelEntity
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.PlayModelHelper.*

import unnamed.PlayerModelAdapter

/**
 * 播放模式
 */

class PlayModelDialog : BaseDialog<DialogPlayerBinding>() {
    private val myAdapter = PlayerModelAdapter()
    private var onPlayModelListener: OnPlayModelListener? = null
    /**
     * Rows are added in a fixed order that the position switch in initListener relies on, so
     * reordering them here without changing that switch would store the wrong mode.
     */
    private class PlayModelList: ArrayList<PlayModelEntity>(){
        init {
            this.add(PlayModelEntity(R.mipmap.ic_play_order,PLAY_ORDER.title,PLAY_ORDER.msg,Constance.playModel== PLAY_ORDER))
            this.add(PlayModelEntity(R.mipmap.ic_play_chapter,PLAY_CHAPTER.title,PLAY_CHAPTER.msg,Constance.playModel== PLAY_CHAPTER))
            this.add(PlayModelEntity(R.mipmap.ic_play_book,PLAY_BOOK.title,PLAY_BOOK.msg,Constance.playModel== PLAY_BOOK))
            this.add(PlayModelEntity(R.mipmap.ic_play_random_chapter,PLAY_RANDOM_CHAPTER.title,PLAY_RANDOM_CHAPTER.msg,Constance.playModel== PLAY_RANDOM_CHAPTER))
            this.add(PlayModelEntity(R.mipmap.ic_play_random_book,PLAYER_RANDOM_BOOK.title,PLAYER_RANDOM_BOOK.msg,Constance.playModel== PLAYER_RANDOM_BOOK))
        }
    }

    override fun initUI() {
        binding!!.apply {
            recyclerView.adapter= myAdapter
            myAdapter.setNewData(PlayModelList())
        }
    }

    override fun initListener() {
        binding!!.dialogPlayerDismiss.setOnClickListener { dismiss() }
        myAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Comparing titles rather than positions means that tapping the mode already in
                // use skips both the write and the callback, but still dismisses.
                val playModelEntity=myAdapter.getItem(position) as PlayModelEntity
                val model=Constance.playModel.title
                if (model!=playModelEntity.title){
                    when(position){
                        0->{ Constance.playModel= PLAY_ORDER }
                        1->{ Constance.playModel= PLAY_CHAPTER }
                        2->{ Constance.playModel= PLAY_BOOK }
                        3->{ Constance.playModel= PLAY_RANDOM_CHAPTER }
                        4->{ Constance.playModel= PLAYER_RANDOM_BOOK }
                    }
                    // The listener receives the mipmap id of the chosen mode's icon, not the mode
                    // itself.
                    onPlayModelListener?.onPlayModelListener(playModelEntity.image)
                }
                dismiss()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Docks the window at the bottom, at full width and as tall as its content.
        dialog!!.window!!.setGravity( Gravity.BOTTOM)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    interface OnPlayModelListener{ fun onPlayModelListener(image:Int) }
    fun setOnPlayModelListener(onPlayModelListener: OnPlayModelListener){ this.onPlayModelListener=onPlayModelListener }
    override fun getStyle(): Int = R.style.DialogStyle
}
