/*
 * Shows a dialog built from a LocationCityEntity passed as "args": a rounded cover image, the list
 * of locations and a line giving their count. It pauses both playback paths on open and, through a
 * posted task, again 2000 ms later. The confirm button notifies mOnClickListener and closes the
 * dialog.
 */
package com.pribenix.yuntulibrary.ui.dialog

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.LocationCityDialogBinding
import com.pribenix.yuntulibrary.ui.entity.LocationCityEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils

import unnamed.LocationCityAdapter

class LocationCityDialog : BaseDialog<LocationCityDialogBinding>() {

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }
    override fun initUI() {
        val data = arguments?.getSerializable("args") as LocationCityEntity
        binding!!.tvConfig.background = RouteUtils.getThemShapeColor(R.drawable.shape_add_collection)
        PlayBookUtils().pauseMusic()
        MediaHelper.pause()

        // The cover falls back to the current book details' cover, then to the launcher icon, so
        // loadRoundImage always gets a source.
        val image = if (ObjectUtils.isNotEmpty(data.cover)) {
            data.cover
        } else if (ObjectUtils.isNotEmpty(AppManger.bookDetailsEntity)) {
            AppManger.bookDetailsEntity!!.cover
        } else {
            R.mipmap.ic_launcher
        }
        GlideUtil.loadRoundImage(context, image, binding!!.ivCover, 10)

        val lvAdapter = LocationCityAdapter()
        // An empty list gets one default entry, so the adapter has a row and the count reads at
        // least 1.
        if (data.list.isEmpty()) {
            data.list.add("我的位置")
        }
        lvAdapter.setNewData(data.list)
        binding!!.rlView.adapter = lvAdapter
        binding!!.tvCityNum.text = String.format(getString(R.string.location_tip_5),data.list.size)

        // Neither a back press nor a touch outside closes the dialog, so the confirm button is the
        // way out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // Pause playback again after a delay
        binding?.rlView?.postDelayed({
            PlayBookUtils().pauseMusic()
            MediaHelper.pause()
        },2000)
    }

    override fun initListener() {
        binding!!.tvConfig.setOnClickListener {
            // The listener is called with this dialog's view before the dialog closes.
            mOnClickListener?.onConfigClick(view)
            dismiss()
        }
    }

}
