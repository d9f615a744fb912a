/*
 * Shows a bottom sheet of four fixed playback speeds, marks the one matching the shared
 * PLAYERSPEED label, and on a tap applies the chosen speed and closes. The "args" Boolean read in
 * initUI picks where the rate goes: true sends it to MediaHelper.setPlaySpeed, false to the
 * PlayBookUtils instance. The host must call setOnSpeedClick before any item is tapped, because
 * the tap handler dereferences the callback with !!. The click handler also depends on the list
 * order matching its position branches.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.DialogPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.interfaces.OnSpeedInterface
import com.pribenix.yuntulibrary.ui.entity.SpeedEntity
import com.pribenix.yuntulibrary.utils.Constance.Companion.PLAYERSPEED
import com.pribenix.yuntulibrary.utils.MediaHelper.setPlaySpeed
import com.pribenix.yuntulibrary.utils.PlayBookUtils

import unnamed.MyPlayerAdapter

class SpeedDialog : BaseDialog<DialogPlayerBinding>() {
    private val myAdapter = MyPlayerAdapter()
    private var onSpeedClick: OnSpeedInterface? = null
    /**
     * Built once when the dialog object is created, so each entry's selected flag reflects
     * PLAYERSPEED at construction, not at show time. For example, if PLAYERSPEED is "1.25 X", only
     * the third entry is true; a label matching none of the four leaves every flag false.
     */
    private val list =
        object : ArrayList<SpeedEntity>() {
            init {
                add(
                    SpeedEntity(
                        "0.5 X", "0.5 X" == PLAYERSPEED
                    )
                )
                add(
                    SpeedEntity(
                        "1.0 X", "1.0 X" == PLAYERSPEED
                    )
                )
                add(
                    SpeedEntity(
                        "1.25 X", "1.25 X" == PLAYERSPEED
                    )
                )
                add(
                    SpeedEntity(
                        "2.0 X", "2.0 X" == PLAYERSPEED
                    )
                )
            }
        }

    private var typeValue = false

    override fun initUI() {
        // Requires a Boolean under "args". A missing bundle or key yields null, and the non-null
        // cast then throws.
        typeValue = arguments?.get("args") as Boolean
        binding!!.run {
            recyclerView.adapter = myAdapter

            myAdapter.setNewData(list)
        }

    }

    override fun initListener() {
        binding!!.run {
            dialogPlayerDismiss.setOnClickListener { dismiss() }
            myAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    // Positions index the list above, so position 2 means "1.25 X" and rate 1.25f.
                    // Reordering the list without changing these branches would apply the wrong
                    // speed.
                    when (position) {
                        0 -> {
                            // The callback runs before PLAYERSPEED is reassigned, so a listener
                            // reading PLAYERSPEED inside it still sees the previous label.
                            onSpeedClick!!.onSpeedClick("0.5 X")
                            PLAYERSPEED = "0.5 X"
                            if (typeValue) {
                                setPlaySpeed(0.5f)
                            } else {
                                PlayBookUtils().instance()?.setSpeed(0.5f)
                            }
                        }

                        1 -> {
                            onSpeedClick!!.onSpeedClick("1.0 X")
                            PLAYERSPEED = "1.0 X"
                            if (typeValue) {
                                setPlaySpeed(1.0f)
                            } else {
                                PlayBookUtils().instance()?.setSpeed(1.0f)
                            }
                        }
                        2 -> {
                            onSpeedClick!!.onSpeedClick("1.25 X")
                            PLAYERSPEED = "1.25 X"
                            if (typeValue) {
                                setPlaySpeed(1.25f)
                            } else {
                                PlayBookUtils().instance()?.setSpeed(1.25f)
                            }
                        }
                        3 -> {
                            onSpeedClick!!.onSpeedClick("2.0 X")
                            PLAYERSPEED = "2.0 X"
                            if (typeValue) {
                                setPlaySpeed(2.0f)
                            } else {
                                PlayBookUtils().instance()?.setSpeed(2.0f)
                            }
                        }
                    }
                    // Runs for any position, including one with no branch, so every tap closes the
                    // dialog.
                    dismiss()
                }
            })
        }

    }

    override fun getStyle(): Int {
        return com.pribenix.yuntulibrary.R.style.DialogStyle
    }

    fun setOnSpeedClick(onSpeedInterface: OnSpeedInterface) {
        this.onSpeedClick = onSpeedInterface
    }

    override fun onResume() {
        super.onResume()
        // Pins the window to the bottom edge at full width and content height, and this is
        // reapplied each time the dialog resumes.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


}
