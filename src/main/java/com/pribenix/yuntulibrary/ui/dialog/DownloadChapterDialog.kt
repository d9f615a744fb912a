/*
 * Shows the chapters passed in the "args" argument as a four-column grid in a bottom-anchored
 * dialog and lets the user request one chapter by tapping it or all pending chapters in turn. A
 * chapter whose id is returned by loadAllChapter gets isDownload 2; only items with isDownload 0
 * are ever requested. A tap or the all button calls booViewModel.ytysSequelGetList with the
 * chapter id, and observeViweModel receives the answer, stores its source and size, marks the item
 * 1, refreshes the row and hands it to the listener. In batch mode that observer calls loopRequest
 * for the next item, so requests run one at a time, and every batch of requests must be confirmed
 * in a TipDialog before it continues.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.database.greenDao.db.ChapterDetailsImp
import com.pribenix.yuntulibrary.databinding.ChapterAnthologylDialogBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel
import unnamed.DownloadChapterAdapter

/**
 * 章节下载选择弹窗
 */
class DownloadChapterDialog : BaseDialog<ChapterAnthologylDialogBinding>(),
    ChapterDetailsImp {

    private  var downloadChapterAdapter = DownloadChapterAdapter()
    private var mOnDownloadListener: OnObserverDownloadClickListener? = null
    private var booViewModel = BookDetailViewModel()
    private var loopRequestPosition = 0
    private var findPosition = 0
    private var isAllDownload = false
    /**
     * Batch size for the whole-list request. loopRequest pauses once allDownloadAddLength exceeds
     * allDownloadLength*allDownloadCount. Example: with count 1, calls run while the counter is
     * 0..29, so 30 requests go out. The 31st call sees 30 > 29 and shows the tip. After
     * confirming, count is 2, and requests continue until the counter passes 58.
     */
    private var allDownloadLength = 29
    private var allDownloadAddLength = 0
    var allDownloadCount = 1
    private var data = ArrayList<ChapterItemEntity>()
    private var chapterItemEntity : ChapterItemEntity? = null

    override fun initUI() {
        // Resets the batch state each time the UI is built, so a reshown dialog starts again at
        // the first batch.
        allDownloadLength = 29
        allDownloadAddLength = 0
        allDownloadCount = 1
        isAllDownload = false
        // Requires the caller to put an ArrayList of ChapterItemEntity under "args". The cast
        // throws if it is absent.
        data = arguments?.get("args") as ArrayList<ChapterItemEntity>
        val binding = binding!!
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding!!.recyclerView.adapter = downloadChapterAdapter
        binding!!.tvAll.visibility = View.VISIBLE
        // Chapters already stored locally are matched by id and set to 2. The isDownload == 0
        // filters then leave them out of both single and batch requests.
        val localAllChapter = loadAllChapter()
        if (localAllChapter != null) {
            for (chapterBean in localAllChapter) {
                for (item in data) {
                    if (item.id == chapterBean.id) {
                        item.isDownload = 2
                    }
                }
            }
        }
        downloadChapterAdapter.setNewData(data)

    }

    override fun initListener() {

        binding!!.tvCancle.setOnClickListener { this.dismiss() }

        downloadChapterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                view: View?,
                viewType: Int,
                data: Any?,
                position: Int
            ) {
                // A single tap leaves batch mode, so the observer does not chain on to the next
                // chapter after this response.
                isAllDownload = false
                chapterItemEntity = downloadChapterAdapter.data!![position]
                    if (chapterItemEntity!!.isDownload == 0) {
                        booViewModel.ytysSequelGetList(chapterItemEntity!!.id, "VIDEO")
                    }
            }
        })

        binding!!.tvAll.setOnClickListener {

            val chapterData = downloadChapterAdapter.data
            // Batch mode starts at the first item still at 0. isClickForDialog true makes any tip
            // appear after 1 ms rather than 3000 ms.
            if (chapterData != null && chapterData.isNotEmpty() ) {
                val mChapterItemEntity = chapterData
                    .filter {
                        it!!.isDownload == 0
                    }
                if (mChapterItemEntity.isNotEmpty()) {
                    loopRequest(true, mChapterItemEntity[0]!!)
                }

            }
        }

    }

    /**
     * 全部下载：依次请求未下载的章节，
     * 超过本批次数量后弹出提示，确认后继续
     */
    fun loopRequest(isClickForDialog: Boolean, mChapterItemEntity: ChapterItemEntity) {
        // Stops the chain only when no item in data is still at 0. A given item that is no longer
        // pending is skipped by onLoopRequestEvent instead.
        val filter = data.filter {
            it.isDownload== 0
        }
        if (filter.isNotEmpty()) {
            if (allDownloadAddLength > allDownloadLength*allDownloadCount) {
                binding?.tvAll?.postDelayed(
                    {
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached, and the catch ends the delayed callback without effect. The
                        // tip is shown only when the host activity is neither finishing nor
                        // destroyed.
                        try {
                            if (activity == null || activity != null && !requireActivity().isFinishing) {
                                if (activity == null || activity != null && !requireActivity().isDestroyed) {
                                    val tipDialog = TipDialog(R.string.all_checkbox_download_tip)
                                    tipDialog.showDialogView(
                                        childFragmentManager,
                                        tipDialog,
                                        Any()
                                    )
                                    tipDialog.setOnClickListener(object :
                                        BaseDialog.OnClickListener {
                                        // Confirming raises the threshold by one batch and retries
                                        // the same item, which now passes the check.
                                        override fun onConfigClick(view: View?) {
                                            allDownloadCount++;
                                            loopRequest(false, mChapterItemEntity)
                                        }

                                        override fun onCancleClick(view: View?) {}
                                    })
                                }
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }, (if (isClickForDialog)
                        1
                    else
                        3000).toLong()
                )
            } else {
                onLoopRequestEvent(mChapterItemEntity)
            }
        }
    }

    private fun onLoopRequestEvent(mChapterItemEntity: ChapterItemEntity) {
        try {
            // The counter also grows for items that are skipped, so skipped chapters count toward
            // the batch limit.
            allDownloadAddLength++
            isAllDownload = true
            if (ObjectUtils.isNotEmpty(mChapterItemEntity)) {
                if (mChapterItemEntity.isDownload == 0) {
                    chapterItemEntity = (mChapterItemEntity)
                    booViewModel.ytysSequelGetList(mChapterItemEntity.id, "VIDEO")
                } else {
                    // Finds where the skipped item sits in data so the chain can continue with the
                    // item after it. Reaching the end clears batch mode.
                    for (i in 0 until data.size) {
                        if (mChapterItemEntity == data[i]) {
                            loopRequestPosition = i
                        }
                    }

                    if (loopRequestPosition + 1 < data.size) {
                        loopRequest(
                            false,
                            data[loopRequestPosition + 1]
                        )
                    } else {
                        isAllDownload = false
                    }
                }
            } else {
                isAllDownload = false
            }
        } catch (e: Exception) {
        }

    }

    override fun observeViweModel() {


        // Each response drives both single and batch requests, and this dialog is the lifecycle
        // owner of the observer.
        booViewModel.sequelGetVideoLiveData.observe(this ,{
            try {
                if (ObjectUtils.isNotEmpty(it)) {

                    // The response is written into the chapter that it answers, found by its id, so a
                    // late response for an earlier tap still lands on that chapter.
                    chapterItemEntity = downloadChapterAdapter.data?.find { c -> c?.id == it!!.id } ?: chapterItemEntity
                    chapterItemEntity?.source = it!!.source
                    chapterItemEntity?.size = it.volume.toString()
                    // Only a chapter still at 0 is filled in. A response for one that is already
                    // marked shows a failure toast.
                    if (chapterItemEntity?.isDownload == 0) {
                        if (!StringUtils.isEmpty(chapterItemEntity?.source)) {
                            // Finds the adapter row of the answered chapter by equality. That
                            // index is then used both for the row update and to pick the next item
                            // in data, so both lists are expected to share the same order.
                            for (i in 0 until  downloadChapterAdapter.mData!!.size) {
                                if (chapterItemEntity ==   downloadChapterAdapter.getItem(i)) {
                                    findPosition = i
                                }
                            }
                            (  downloadChapterAdapter.getItem(findPosition) as ChapterItemEntity).isDownload = 1
                            val item =  downloadChapterAdapter.getItem(findPosition)
                            downloadChapterAdapter.upData(findPosition, item!!)

                            if (mOnDownloadListener != null) {
                                mOnDownloadListener!!.onObserverDataClick(   downloadChapterAdapter.getItem(findPosition))
                            }
                            if (isAllDownload) {
                                if (findPosition + 1 < data.size) {
                                    loopRequest(
                                        false,
                                        data[findPosition + 1]
                                    )
                                } else {
                                    isAllDownload = false
                                }
                            }
                        } else {
                            // An empty source ends a running batch as well, because loopRequest is
                            // not called again from here.
                            ToastKit.showShort("下载资源为空！")
                        }
                    } else {
                        ToastKit.showShort("下载失败！")
                    }
                } else {
                    ToastKit.showShort("下载失败！")
                }
            } catch (e: Exception) {

            }


        })
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume because the dialog window exists by then. The sheet is full width and as
        // tall as the screen is wide, pinned to the bottom.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenWidth()
        )
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    interface OnObserverDownloadClickListener {
        fun <T> onObserverDataClick(data: T)
    }

    fun setOnObserverDownloadClickListener(mDownloadListener: OnObserverDownloadClickListener) {
        mOnDownloadListener = mDownloadListener
    }

    /**
     * Replaces every row whose id matches the given item, on the UI thread, so it can be called
     * from a background thread. Nothing runs if the fragment has no activity.
     */
    fun upLoadItemState(item: ChapterItemEntity) {
        activity?.runOnUiThread {
            val chapterList = downloadChapterAdapter.data
            if (chapterList.isNullOrEmpty()) {
            }
            for (i in 0 until chapterList!!.size) {
                if (item.id == chapterList[i]!!.id) {
                    downloadChapterAdapter.upData(i, item)
                }
            }
        }
    }

    override fun getStyle(): Int {
        return R.style.DialogStyle
    }


}
