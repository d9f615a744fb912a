/*
 * Shows a bottom sheet of five sleep-timer choices. On a tap it stores the chosen label, stops,
 * sets or leaves the matching timer, and then closes. The "args" Boolean selects one of two
 * parallel tracks: true uses the PLAYERTIMER_NEWS label with MediaHelper's timer calls, false uses
 * PLAYERTIMER with the PlayBookUtils instance. initUI builds the list from whichever label is
 * current, and the click handler maps positions to the same five choices, so both must keep the
 * same order.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.DialogPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.SpeedEntity
import com.pribenix.yuntulibrary.utils.Constance.Companion.PLAYERTIMER
import com.pribenix.yuntulibrary.utils.Constance.Companion.PLAYERTIMER_NEWS
import com.pribenix.yuntulibrary.utils.MediaHelper.setStopTimer
import com.pribenix.yuntulibrary.utils.MediaHelper.setTiming
import com.pribenix.yuntulibrary.utils.PlayBookUtils

import unnamed.MyPlayerAdapter

class TimerDialog : BaseDialog<DialogPlayerBinding>() {
    private val myAdapter = MyPlayerAdapter()
    private var typeValue = false

    override fun initUI() {
        // Requires a Boolean under "args". A missing bundle or key yields null, and the non-null
        // cast then throws.
        typeValue = arguments?.get("args") as Boolean
        binding!!.run {
            recyclerView.adapter = myAdapter

            // Rebuilt on every initUI, so the highlighted row follows the stored label at the time
            // the view is set up. equals against a null label returns false, which leaves no row
            // selected.
            val list = object : ArrayList<SpeedEntity>() {
                init {
                    add(
                        SpeedEntity(
                            "不开启", "不开启".equals(
                                if (typeValue) {
                                    PLAYERTIMER_NEWS
                                } else {
                                    PLAYERTIMER
                                }
                            )
                        )
                    )
                    add(
                        SpeedEntity(
                            "播完当前章节", "播完当前章节".equals(
                                if (typeValue) {
                                    PLAYERTIMER_NEWS
                                } else {
                                    PLAYERTIMER
                                }
                            )
                        )
                    )
                    add(
                        SpeedEntity(
                            "15分钟后", "15分钟后".equals(
                                if (typeValue) {
                                    PLAYERTIMER_NEWS
                                } else {
                                    PLAYERTIMER
                                }
                            )
                        )
                    )
                    add(
                        SpeedEntity(
                            "30分钟后", "30分钟后".equals(
                                if (typeValue) {
                                    PLAYERTIMER_NEWS
                                } else {
                                    PLAYERTIMER
                                }
                            )
                        )
                    )
                    add(
                        SpeedEntity(
                            "60分钟后", "60分钟后".equals(
                                if (typeValue) {
                                    PLAYERTIMER_NEWS
                                } else {
                                    PLAYERTIMER
                                }
                            )
                        )
                    )
                }
            }
            myAdapter.setNewData(list)
        }
    }

    override fun initListener() {
        binding!!.run {
            dialogPlayerDismiss.setOnClickListener { dismiss() }
            myAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    // Position order matches the list. Position 0 stops the timer, 1 only records
                    // a label, and 2 to 4 start timers of 15, 30 and 60 minutes.
                    when (position) {
                        0 -> {
                            if (typeValue) {
                                // On the true track the MediaHelper call comes before the label
                                // write, while the false track writes the label first. Either way,
                                // both steps finish before dismiss.
                                setStopTimer()
                                PLAYERTIMER_NEWS = "不开启"
                            } else {
                                PLAYERTIMER = "不开启"
                                PlayBookUtils().instance()?.setStopTimer()
                            }
                        }
                        1 -> {
                            // No timer method is called for this choice. The handler only stores
                            // the label and makes no call that stops or resets a running timer.
                            if (typeValue) {
                                PLAYERTIMER_NEWS = "播完当前章节"
                            } else {
                                PLAYERTIMER = "播完当前章节"
                            }
                        }
                        2 -> {
                            if (typeValue) {
                                // The argument is a minute count matching the label written next;
                                // 60 is the longest option offered.
                                setTiming(15)
                                PLAYERTIMER_NEWS = "15分钟后"
                            } else {
                                PLAYERTIMER = "15分钟后"
                                PlayBookUtils().instance()?.setTiming(15)
                            }
                        }
                        3 -> {
                            if (typeValue) {
                                setTiming(30)
                                PLAYERTIMER_NEWS = "30分钟后"
                            } else {
                                PLAYERTIMER = "30分钟后"
                                PlayBookUtils().instance()?.setTiming(30)
                            }
                        }
                        4 -> {
                            if (typeValue) {
                                setTiming(60)
                                PLAYERTIMER_NEWS = "60分钟后"
                            } else {
                                PLAYERTIMER = "60分钟后"
                                PlayBookUtils().instance()?.setTiming(60)
                            }
                        }
                    }
                    // Closes the dialog for every tap, even a position outside 0 to 4.
                    dismiss()
                }
            })
        }

    }

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }

    override fun onResume() {
        super.onResume()
        // Same bottom-anchored, full-width, content-height window setup, reapplied on each resume.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
