/*
 * Shows a bottom-sheet grid of chapters and turns each selected one into a download by asking the
 * view model for its video source. A chapter with isDownload 0 can still be requested, and the
 * observer of sequelGetVideoLiveData sets it to 1 once a non-empty source arrives. Chapters whose
 * ids come back from loadAllChapter are set to 2 and never requested. Bulk download moves through
 * the chapter list one request at a time: loopRequest passes each chapter to onLoopRequestEvent,
 * and each successful response calls loopRequest again for the next position. A confirmation tip
 * pauses this chain at intervals.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class DownloadQRChapterDialog : BaseDialog<ChapterAnthologylDialogBinding>(),ChapterDetailsImp {
    private var mOnDownloadListener: OnObserverDownloadClickListener? = null
    private var downloadChapterAdapter=DownloadChapterAdapter()
    private var booViewModel=BookDetailViewModel()
    private var data= arrayListOf<ChapterItemEntity>()
    private var chapterItemEntity: ChapterItemEntity? = null
    private var findPosition=0
    private var isAllDownload=false
    /**
     * allDownloadLength times allDownloadCount is the step limit before the tip appears, and
     * allDownloadAddLength counts the steps taken in bulk mode.
     */
    private var allDownloadLength=29
    private var allDownloadAddLength=0
    var allDownloadCount= 1
    private var loopRequestPosition=0
    /**
     * All counters are reset here, so every time the dialog builds its UI the bulk batch starts
     * again from zero.
     */
    override fun initUI() {
        allDownloadLength=29
        allDownloadAddLength=0
        allDownloadCount=1
        isAllDownload=false
        data= arguments?.get("args") as ArrayList<ChapterItemEntity>
        binding!!.recyclerView.layoutManager= GridLayoutManager(context,4)
        binding!!.recyclerView.adapter=downloadChapterAdapter
        binding!!.tvAll.visibility=View.VISIBLE
        // Chapters whose ids match a result of loadAllChapter are set to 2 before the list is
        // shown, so neither a click nor bulk download requests them.
        val searchList= loadAllChapter()
        searchList?.let {
            searchList.forEach {
                data.forEach { itemEntity ->
                    if (itemEntity.id==it.id){
                        itemEntity.isDownload= 2
                    }
                }
            }
        }
        downloadChapterAdapter.setNewData(data)
    }

    override fun initListener() {
        binding!!.tvCancle.setOnClickListener {
            dismiss()
        }
        // A single click clears isAllDownload, so the response to it does not chain on to further
        // chapters.
        downloadChapterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                isAllDownload=false
                chapterItemEntity=downloadChapterAdapter.data!![position]
                if (chapterItemEntity!!.isDownload == 0 ){
                    booViewModel.ytysSequelGetList(chapterItemEntity!!.id,"VIDEO")
                }
            }
        })
        //点击全部下载
        binding!!.tvAll.setOnClickListener {
            val notDownloadChapterList=downloadChapterAdapter.data
            if (notDownloadChapterList.isNullOrEmpty()){
                return@setOnClickListener
            }
            // Bulk download starts from the first chapter still at 0. If none are left, nothing
            // happens.
            val list=notDownloadChapterList.filter {
                it.isDownload==0
            }
            if (list.isNotEmpty()){
                loopRequest(true,list[0])
            }
        }
    }

    fun loopRequest(isClickForDialog:Boolean,mChapterItemEntity:ChapterItemEntity){
        // The loop only continues while at least one chapter in data is still at 0.
        val notDownloadedList=data.filter { it.isDownload==0 }
        if (notDownloadedList.isNotEmpty()){
            // Example: the limit is 29 times 1, and every onLoopRequestEvent call adds 1. The 31st
            // step therefore finds 30 > 29 and shows the tip. After a confirm the limit becomes
            // 58, which allows 29 more steps.
            if (allDownloadAddLength > (allDownloadLength* allDownloadCount)) {
                // A tap on tvAll shows the tip almost at once, while a chained call waits 3
                // seconds first.
                binding?.tvAll?.postDelayed({
                    // The delayed post can run after the dialog is detached or the activity is
                    // finishing, so no tip dialog is shown then.
                    if (!isAdded || activity == null || activity!!.isFinishing) {
                        return@postDelayed
                    }
                    val logoutDialog = TipDialog(R.string.all_checkbox_download_tip)
                    logoutDialog.showDialogView(childFragmentManager, logoutDialog, Any())
                    logoutDialog.setOnClickListener(object : BaseDialog.OnClickListener {
                        override fun onConfigClick(config: View?) {
                            // Confirming raises the limit by one batch and retries the same
                            // chapter. Cancelling ends the chain.
                            allDownloadCount += 1
                            loopRequest(false,mChapterItemEntity)
                        }

                        override fun onCancleClick(cancle: View?) {

                        }

                    })
                }, if (isClickForDialog)  1 else (1000L * 3))
            } else {
                onLoopRequestEvent(mChapterItemEntity)
            }
        }
    }


    private fun onLoopRequestEvent(mChapterItemEntity:ChapterItemEntity){
        try {
            // Skipped chapters also count toward the batch limit, because the counter goes up
            // before the isDownload check.
            allDownloadAddLength +=1
            //循环请求下载视频接口
            isAllDownload=true
            if (ObjectUtils.isNotEmpty(mChapterItemEntity)){
                if (mChapterItemEntity.isDownload== 0) {
                    chapterItemEntity = mChapterItemEntity
                    booViewModel.ytysSequelGetList(mChapterItemEntity.id, "VIDEO")
                }else{
                    // The chapter is matched by equality to find where in data to resume, so the
                    // chain moves past chapters that are no longer at 0.
                    for (index in data.indices){
                        if (mChapterItemEntity==data[index]){
                            loopRequestPosition=index
                        }
                    }
                    if (loopRequestPosition + 1<data.size){
                        loopRequest(false,data[loopRequestPosition + 1])
                    }else{
                        isAllDownload=false
                    }
                }
            }else{
                isAllDownload=false
            }
        }catch (e:Exception){

        }
    }


    override fun observeViweModel() {
        // The response is the only thing that moves the bulk chain forward. An empty source or a
        // failed response shows a toast and stops the chain, because nothing calls loopRequest
        // again.
        booViewModel.sequelGetVideoLiveData.observe(this){
            try {
                if (ObjectUtils.isNotEmpty(it)) {
                    // The result applies to the chapter that it answers, found by its id, so
                    // overlapping requests each write to their own chapter.
                    chapterItemEntity = downloadChapterAdapter.data?.find { c -> c.id == it.id } ?: chapterItemEntity
                    chapterItemEntity?.source = it.source
                    chapterItemEntity?.size=it.volume.toString()
                    if (chapterItemEntity?.isDownload== 0) {
                        if (!StringUtils.isEmpty(chapterItemEntity?.source)) {
                            // findPosition is the adapter index of the chapter that equals the
                            // resolved entry, and it is also used as the index into data for the
                            // next bulk step.
                            for (index in downloadChapterAdapter.mData!!.indices) {
                                if (chapterItemEntity ==  downloadChapterAdapter.getItem(index)){
                                    findPosition=index
                                }
                            }
                            val item=   downloadChapterAdapter.getItem(findPosition)!!
                            item.isDownload=1
                            // The row is redrawn and the listener is told, so the caller can start
                            // the actual download.
                            downloadChapterAdapter.upData(findPosition,  downloadChapterAdapter.getItem(findPosition)!!)
                            mOnDownloadListener?.onObserverDataClick(downloadChapterAdapter.getItem(findPosition))
                            if (isAllDownload ){
                                if (findPosition + 1<data.size){
                                    loopRequest(false, data[findPosition + 1])
                                }else{
                                    isAllDownload=false
                                }
                            }
                        } else {
                            ToastKit.showShort("下载资源为空！")
                        }
                    } else {
                        ToastKit.showShort("下载失败！")
                    }
                } else {
                    ToastKit.showShort("下载失败！")
                }
            }catch (e:Exception){

            }
        }
    }



    override fun getStyle() = R.style.DialogStyle

    override fun onResume() {
        super.onResume()
        // The height is set to the screen width, which gives a square-ish sheet anchored to the
        // bottom edge.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenWidth()
        )
        dialog!!.window!!.run {
            setGravity(Gravity.BOTTOM)
        }
    }


    interface OnObserverDownloadClickListener {
        fun <T> onObserverDataClick(data: T)
    }

    /**
     * Only one listener is kept, and a new call replaces the old one.
     */
    fun setOnObserverDownloadClickListener(mDownloadListener: OnObserverDownloadClickListener) {
        this.mOnDownloadListener = mDownloadListener
    }

    /**
     * 升级UI
     */
    fun upLoadItemState(item: ChapterItemEntity) {
        // It may be called from a background thread, so the adapter is changed on the UI thread.
        // Every row whose id matches is replaced with the given item.
        activity?.runOnUiThread {
            val data = downloadChapterAdapter.data
            val size = data!!.size
            if (size > 0) {
                for (index in 0 until size) {
                    if (item.id == data[index].id) {
                        downloadChapterAdapter.upData(index, item)
                    }
                }
            }
        }
    }



}
