/*
 * Shows the chapter list of a QR-code book and lets the user play, reverse, jump to a range of
 * chapters and download chapters. initUI reads the arguments that newInstance packed. postApi asks
 * BookDetailViewModel for the chapters, and the observer in observeViewModel appends them to
 * chapterList, copies them into BaseActivity.chapterList and marks the chapter now playing.
 * chapterList is the one list shared by the adapter, the order toggle, the download dialog and the
 * player launch; it is changed in place, so each change is followed by setNewData. Play-event
 * messages, registered in initListener and removed in onDestroy, trigger a delayed refresh of the
 * highlight.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.database.greenDao.db.BookDetailsImp
import com.pribenix.yuntulibrary.database.greenDao.db.ChapterDetailsImp
import com.pribenix.yuntulibrary.databinding.FragmentQrChapterBinding
import com.pribenix.yuntulibrary.interfaces.DownloadFileCallback
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.QRBookPlayerActivity
import com.pribenix.yuntulibrary.ui.dialog.ChapterAnthologyDialog
import com.pribenix.yuntulibrary.ui.dialog.DownloadQRChapterDialog
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.Entity2Model
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel
import com.pribenix.yuntulibrary.viewmodel.QrCodeViewModel
import unnamed.BookChapterAdapter

/**
 * 二维码书籍目录页
 */
class QRBookChapterFragment : BaseFragment<FragmentQrChapterBinding>(), View.OnClickListener,
    OnItemClickListener, UiMessageUtils.UiMessageCallback,
    BookDetailsImp,
    ChapterDetailsImp {

    /**
     * Set by an item click or by onIntoPlayView; only its id is passed on to the player.
     */
    private var playChapter: ChapterItemEntity? = null//当前播放的章节

    /**
     * Set true by refreshPlayItem and by item clicks, and false by onAnthologyClick; while true,
     * the order toggle rebuilds numList before reversing.
     */
    private var isSelectionGrade = false//标记 是否选择了目录 （选择之前自动高亮 播放中的那一章）

    var booViewModel = BookDetailViewModel()

    var qrCodeViewModel = QrCodeViewModel()

    /**
     * Chapter count from "param1"; it is used both in the chapter request and as the upper bound
     * of the numList ranges.
     */
    private var num = 0
    /**
     * Stays 0 until a chapter is chosen, so launching the player with an empty list passes 0.
     */
    private var playChapterId: Long = 0//当前选中的播放章节
    /**
     * The adapter is handed chapterList itself, so in-place changes to the list appear once
     * setNewData is called again.
     */
    private val bookChapterAdapter = BookChapterAdapter(true)
    private var bookId: String? = null
    /**
     * Only "ASC" and "DESC" are ever stored; onAnthologyClick compares against "ASC" to choose its
     * scroll math.
     */
    private var sortBy = "ASC"//默认 正序
    private val chapterList = ArrayList<ChapterItemEntity>()//章节列表
    /**
     * Holds range items marked isOlder = true, rebuilt by zhengXu and handed to
     * ChapterAnthologyDialog.
     */
    private val numList = ArrayList<ChapterItemEntity>()//正序 1-20 21-40 数据列表

    companion object {
        // These keys must match the ones initUI reads back.
        @JvmStatic
        fun newInstance(param1: Int, param2: BookDetailsEntity, param3: Boolean) =
            QRBookChapterFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", param1)
                    putSerializable("bookDetailsEntity", param2)
                    putBoolean("param3", param3)
                }
            }
    }

    private var isHistory = false
    private var bookDetailsEntity: BookDetailsEntity? = null//书籍信息

    override fun initUI() {
        // arguments!! throws if the fragment was created without newInstance.
        num = arguments!!.getInt("param1")
        isHistory = arguments!!.getBoolean("param3")
        bookDetailsEntity =
            arguments!!.getSerializable("bookDetailsEntity") as BookDetailsEntity?
        bookId = bookDetailsEntity?.id.toString()
        binding!!.apply {

            rvChapter.layoutManager = LinearLayoutManager(context)
            rvChapter.adapter = bookChapterAdapter
            // The list is still empty here; chapters arrive later through observeViewModel.
            bookChapterAdapter.setNewData(chapterList)
        }

    }

    override fun initListener() {
        binding!!.apply {
            tvAllPlay.setOnClickListener(this@QRBookChapterFragment)
            tvOrder.setOnClickListener(this@QRBookChapterFragment)
            tvAnthology.setOnClickListener(this@QRBookChapterFragment)
            tvDownload.setOnClickListener(this@QRBookChapterFragment)
            bookChapterAdapter.setOnItemClickListener(this@QRBookChapterFragment)
        }

        // Paired with removeListener in onDestroy; each message reaches handleMessage.
        UiMessageUtils.getInstance().addListener(Constance.playEvent, this)//更新播放的 章节
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_all_play -> {//顺序播放 全部
                onIntoPlayView(true)

            }
            R.id.tv_order -> {
                binding!!.apply {
                    // The label is flipped first, and the new label then decides the icon and
                    // sortBy.
                    tvOrder.text =
                        if (tvOrder.text.toString() == getString(R.string.positive_sequence)) {
                            getString(R.string.reverse_order)
                        } else {
                            getString(R.string.positive_sequence)
                        }
                    context?.let {
                        val id: Int = if (tvOrder.text.toString() == getString(R.string.positive_sequence)) {
                            R.mipmap.ic_book_details_order_up
                        } else {
                            R.mipmap.ic_book_details_order_down
                        }

                        ViewUtils.setCompoundDrawables(
                            it,
                            id,
                            tvOrder,
                            0
                        )
                    }

                    // Example: if the label now reads reverse_order, sortBy becomes "ASC"; if it
                    // reads positive_sequence, sortBy becomes "DESC".
                    sortBy =
                        if (tvOrder.text.toString() == getString(R.string.positive_sequence)) {
                            "DESC"
                        } else {
                            "ASC"
                        }


                    // Both branches reverse the shared list in place, so the download dialog, the
                    // play-all button and the player launch all see the reversed order; the first
                    // branch also rebuilds numList.
                    if (isSelectionGrade) {
                        //更新选择的目录
                        zhengXu()
                        chapterList.reverse()
                    } else {
                        chapterList.reverse()//直接列表逆序
                    }
                    bookChapterAdapter.setNewData(chapterList)

                    //逆序后 滚动到播放中的章节
                    if (chapterList.isNotEmpty()) {
                        // The loop has no break, so the view ends on the last chapter flagged
                        // isPlay.
                        for (i in chapterList.indices) {
                            if (chapterList[i].isPlay) {
                                rvChapter.scrollToPosition(i)
                            }
                        }
                    }
                }

            }
            R.id.tv_anthology -> {//目录
                if (JayCommonUtil.isFastClick()) return
                // Rebuilt on each open so that the ranges follow the current num.
                zhengXu()//前台展示 目录分组 正序处理
                val chapterAnthologyDialog = ChapterAnthologyDialog()
                chapterAnthologyDialog.showDialogView(
                    childFragmentManager,
                    chapterAnthologyDialog,
                    numList
                )
                // A range picked in the dialog takes the same path as tapping an isOlder item in
                // the list.
                chapterAnthologyDialog.setOnObserverDataClickListener(object :
                    BaseDialog.OnObserverDataClickListener {
                    override fun <T> onObserverDataClick(data: T) {
                        val chapter = data as ChapterItemEntity
                        onAnthologyClick(chapter)
                    }
                })
            }
            R.id.tv_download -> {
                downLoadPermission()
            }
        }
    }

    //检测选择目录时 需要的目录选项，进行升序排列
    private fun zhengXu() {
        this.numList.clear()
        when {
            // Counts under 20 produce one range, so num = 0 yields "1-0".
            num < 20 -> numList.add(ChapterItemEntity("1-$num", isSelected = false, isOlder = true))
            else -> {
                // Worked example: num = 45 gives num1 = 2 and num2 = 5, so the ranges are "1-20",
                // "21-40" and "41-45"; num = 40 gives only the first two; num = 20 gives "1-20".
                val num1 = num / 20
                val num2 = num % 20
                for (i in 1..num1) {
                    numList.add(
                        ChapterItemEntity(
                            "${((i - 1) * 20 + 1)}-${(i + 0) * 20}",
                            isSelected = false,
                            isOlder = true
                        )
                    )
                }
                if (num2 != 0) {
                    numList.add(
                        ChapterItemEntity(
                            "${num1 * 20 + 1}-${num1 * 20 + num2}",
                            isSelected = false,
                            isOlder = true
                        )
                    )
                }
            }
        }
    }

    //请求存储权限前的提示
    private fun showRequestTip(d: (Boolean) -> Unit) {
        // Within the fast-click window no dialog opens, and d is never invoked.
        if (!JayCommonUtil.isFastClick()) {
            val dialog = TipDialog(R.string.request_storage_details, R.string.request_storage)
            dialog.showDialogView(activity!!.supportFragmentManager, dialog, Any())
            dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                override fun onConfigClick(v: View?) {
                    d.invoke(true)
                }

                override fun onCancleClick(v: View?) {
                    d.invoke(false)
                }
            })
        }
    }

    //下载检测权限
    private fun downLoadPermission() {
        // The result is true only if both read and write storage are granted.
        val result = PermissionUtils.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (!result) {//没有权限
            showRequestTip { d ->
                run {
                    if (d) {
                        // The system request is made only when this callback reports true;
                        // otherwise only the settings toast appears.
                        AppManger().isRequestPermission("STORAGE") {
                            if (it) {
                                // The rationale dialog lets the user retry with again(true) or
                                // give up with again(false); it is skipped if there is no top
                                // activity.
                                PermissionUtils.permission("STORAGE")
                                    .rationale(object : PermissionUtils.OnRationaleListener {
                                        override fun rationale(
                                            activity: UtilsTransActivity,
                                            shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
                                        ) {
                                            val context = ActivityUtils.getTopActivity() ?: return
                                            AlertDialog.Builder(context)
                                                .setTitle(android.R.string.dialog_alert_title)
                                                .setMessage("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                                    shouldRequest?.again(true)
                                                }
                                                .setNegativeButton(android.R.string.cancel) { _, _ ->
                                                    shouldRequest?.again(false)
                                                }
                                                .setCancelable(false)
                                                .create()
                                                .show()
                                        }
                                    })
                                    .callback(object : PermissionUtils.FullCallback {
                                        // A grant leads to the same dialog as the already-granted
                                        // path.
                                        override fun onGranted(permissionsGranted: MutableList<String>) {
                                            openShowDownDialog()
                                        }

                                        override fun onDenied(
                                            permissionsDeniedForever: MutableList<String>,
                                            permissionsDenied: MutableList<String>
                                        ) {
                                            ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                            AppManger().isPermissionAgreeByVivoStorage(false)
                                        }
                                    })
                                    .request()
                            } else {
                                ToastKit.showShort("你拒绝了我们申请授权，请去设置里打开存储权限，否则无法下载！")
                            }
                        }
                    }
                }
            }
        } else {
            openShowDownDialog()
        }
    }

    //下载Dialog
    fun openShowDownDialog() {
        // Returns without a dialog on a fast second click or while no chapters are loaded.
        if (JayCommonUtil.isFastClick()) return
        if (chapterList.isNullOrEmpty()) return
        val downloadChapterDialog = DownloadQRChapterDialog()
        downloadChapterDialog.showDialogView(
            childFragmentManager,
            downloadChapterDialog,
            chapterList
        )
        downloadChapterDialog.setOnObserverDownloadClickListener(object :
            DownloadQRChapterDialog.OnObserverDownloadClickListener {
            override fun <T : Any?> onObserverDataClick(data: T) {
                // isFirst is always true from here, so every successful download checks whether
                // the book is stored; bookDetailsEntity!! throws if the arguments held no book.
                downloadLoop(true, data, downloadChapterDialog, bookDetailsEntity!!)//true调用下载
            }
        })
    }


    /**
     * Returns silently when data or bookDetails is null, or when the item has an empty source;
     * otherwise one download is started per call.
     */
    private fun <T> downloadLoop(
        isFirst: Boolean?,
        data: T,
        downloadChapterDialog: DownloadQRChapterDialog,
        bookDetails: BookDetailsEntity?
    ) {
        if (data == null) {
            return
        }
        if (bookDetails == null) {
            return
        }
        // The cast throws if the dialog delivers anything other than a ChapterItemEntity.
        val item = data as ChapterItemEntity
        if (ObjectUtils.isNotEmpty(item) && !StringUtils.isEmpty(item.source)) {
            qrCodeViewModel.downloadChapter(
                item,
                object : DownloadFileCallback {
                    override fun <T> onDownloadSuccess(t: T) {
                        t as ChapterItemEntity
                        // isDownload is set to 2 on success and reset to 0 on failure;
                        // upLoadItemState updates the row in the dialog.
                        t.isDownload = 2
                        downloadChapterDialog.upLoadItemState(t)
                        if (isFirst == true) {
                            //首次下载 检查书籍是否已存储
                            var isInsert = false
                            // Scans every stored book by id, so the book record is inserted at
                            // most once and before its chapter is stored.
                            for (book in loadAllBook() ?: emptyList()) {
                                if (bookDetails.id == book.id) {
                                    isInsert = true
                                }
                            }
                            if (!isInsert) {
                                //书籍不存在 存储书籍
                                val bookModel =
                                    Entity2Model.bookDetails2BookModel(bookDetails)
                                insertBook(bookModel)
                            }

                        }
                        // A chapter record tied to bookDetails.id is inserted on every successful
                        // download.
                        insertChapter(
                            Entity2Model.chapterItemEntity2ChapterModel(
                                bookDetails.id,
                                t
                            )
                        )
                    }

                    override fun onDownloadFail() {
                        // On failure the item captured when the request started is reset, not a
                        // value from the callback.
                        item.isDownload = 0
                        downloadChapterDialog.upLoadItemState(item)
                    }
                }
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Playback may have changed in the player, so the highlight is recomputed whenever the
        // page returns.
        refreshPlayItem()//刷新播放状态文本
    }

    private fun refreshPlayItem() {
        val playingSongInfo = StarrySky.with().nowPlayingSongInfo//播放的当前的音频
        if (playingSongInfo != null && ObjectUtils.isNotEmpty(chapterList) && ObjectUtils.isNotEmpty(
                bookChapterAdapter
            )
        ) {
            // Every chapter's play and history flags are cleared, and only the chapter whose id
            // equals the track number is flagged again and scrolled to; if nothing is playing or
            // the list is empty, the list is left untouched.
            for (index in chapterList.size - 1 downTo 0) {
                chapterList[index].isPlay = false
                chapterList[index].isHistory = false
                chapterList[index].isHistoryTime = 0
                if (chapterList[index].id == playingSongInfo.trackNumber) {
                    chapterList[index].isPlay = true
                    chapterList[index].isHistory = true
                    binding!!.rvChapter.layoutManager?.scrollToPosition(index)
                }
            }
            // Set even when no chapter matched the playing track.
            isSelectionGrade = true//刷新当前正在播放的 章节
            bookChapterAdapter.setNewData(chapterList)
        }
    }

    override fun postApi() {
        bookId?.let {
            // Passes 1, the chapter count num and the book id; bookId is only null before initUI
            // has run.
            booViewModel.ytysQrCodeBookChapter(1, num, it.toLong())//获取章节列表
        }
    }

    override fun observeViewModel() {
        // Each emission appends to chapterList without clearing it first.
        booViewModel.sequelListQrLiveData.observe(this, {
            for (qrBookChapterBean in it.list) {
                // Duration, id, name and rank come from the response; the play and selection flags
                // start false and the book id is attached to each entry.
                chapterList.add(
                    ChapterItemEntity(
                        qrBookChapterBean.duration,
                        qrBookChapterBean.id,
                        qrBookChapterBean.name,
                        qrBookChapterBean.rank,
                        "",
                        isSelected = false,
                        isOlder = false,
                        isPlay = false,
                        isZheng = false,
                        0,
                        isHistory = false,
                        0, bookId!!.toLong(), "0", 0
                    )
                )
            }

            //同步章节列表到 BaseActivity
            BaseActivity.chapterList.clear()
            // addAll copies references, so later flag changes on these items are also seen through
            // BaseActivity.chapterList.
            BaseActivity.chapterList.addAll(chapterList)

            bookChapterAdapter.setNewData(chapterList)

            //判断 正序状态 的目录播放列表高亮显示和 暂停播放歌曲状态显示
            val playingSongInfo = StarrySky.with().nowPlayingSongInfo//播放的当前的音频

            if (playingSongInfo != null
                && playingSongInfo.bookId == bookDetailsEntity!!.id
                && PlayBookUtils().isPlaying()
            ) {
                refreshPlayItem()
            }
            // Runs whether or not the playing track belongs to this book; only a chapter whose id
            // equals the track number gets highlighted.
            refreshPlayItem()//刷新播放状态文本
        })
    }

    /**
     * Range items jump to their chapters, chapters with state below 2 open the player, and any
     * other state shows the expire toast.
     */
    override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
        val chapterEntity = bookChapterAdapter.getItem(position)
        if (ObjectUtils.isEmpty(chapterEntity)) {
            return
        }
        if (chapterEntity!!.isOlder) {//目录分组项 跳转对应章节
            onAnthologyClick(chapterEntity)
            return
        }
        if (chapterEntity.state < 2) {
            if (!chapterEntity.isPlay) {
                isSelectionGrade = true
                playChapter = chapterEntity
                playChapterId = chapterEntity.id
                chapterEntity.isPlay = true
                // Leaves exactly one chapter flagged isPlay, so onIntoPlayView finds the tapped
                // chapter.
                for (entity in chapterList) {
                    entity.isPlay = entity == chapterEntity
                }
            }
            // When the tapped chapter was already playing, its flags are left as they are and the
            // player opens on it.
            onIntoPlayView(false)
        } else {
            ToastKit.showShort(R.string.expire)
        }
    }

    /**
     * 目录页面 跳转指定章节目录
     *
     * 目录正序逆序 处理
     */
    private fun onAnthologyClick(chapterEntity: ChapterItemEntity) {
        // Any exception, for example a name that is not in the "a-b" form, is swallowed, and the
        // list stays at its reset position.
        try {
            isSelectionGrade = false
            for (entity in chapterList) {
                entity.isOlder = false//重置 isOlder 标记
            }

            bookChapterAdapter.setNewData(chapterList)

            binding?.apply {
                // A new layout manager resets the scroll before the jump.
                rvChapter.layoutManager = LinearLayoutManager(context)
                val layoutManager = rvChapter.layoutManager
                if (layoutManager != null) {
                    if (layoutManager is LinearLayoutManager) {
                        // Example "21-40" with 45 items: with "ASC", 45 - 21 = 24 and 45 - 40 = 5
                        // both pass, so item 20 is placed 40 px from the top; with "DESC", the
                        // call becomes scrollToPositionWithOffset(24, 5). If fewer items are
                        // loaded than the range needs, nothing scrolls.
                        val scrollPosition = chapterEntity.name!!.split("-")[0].toInt()
                        val scrollOffset = chapterEntity.name!!.split("-")[1].toInt()
                        val spanCount = bookChapterAdapter.itemCount

                        if (sortBy == "ASC") {
                            if (spanCount - scrollPosition < 1) {
                                return
                            } else if (spanCount - (scrollOffset + 0) < 0) {
                                return
                            } else {
                                layoutManager.scrollToPositionWithOffset(
                                    scrollPosition - 1,
                                    scrollOffset
                                )
                            }
                        } else {
                            if ((spanCount - scrollPosition) < 1) {
                                return
                            } else if ((spanCount - (scrollOffset + 0) < 0)) {
                                return
                            } else {
                                layoutManager.scrollToPositionWithOffset(
                                    (spanCount - scrollPosition),
                                    (spanCount - (scrollOffset))
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 从目录页启动播放页
     *
     * @param isAll  是否从第一章开始播放
     */
    private fun onIntoPlayView(isAll: Boolean) {
        // With isAll, chapterList[0] is chosen, which is the last chapter after a reverse;
        // otherwise the last chapter flagged isPlay is chosen, and with none flagged the earlier
        // playChapterId is kept.
        if (chapterList.isNotEmpty()) {
            if (isAll) {
                playChapter = chapterList[0]
                playChapterId = playChapter!!.id
            } else {
                for (chapter in chapterList) {
                    if (chapter.isPlay) {
                        playChapter = chapter
                        playChapterId = playChapter!!.id
                    }
                }
            }
        }
        if (bookDetailsEntity != null) {//当前的书籍信息存在
            if (activity != null) {
                //启动播放页
                QRBookPlayerActivity().getInstance(
                    activity!!,
                    playChapterId,
                    bookDetailsEntity!!.id
                )
            }
        }
    }


    /**
     * 收到播放章节变化消息后 延迟刷新播放状态
     */
    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // Waits 300 ms so the play state can settle, then refreshes on the UI thread; if the
        // fragment is detached by then, nothing happens.
        Handler().postDelayed({ activity?.runOnUiThread { refreshPlayItem() } }, 300)
    }


    override fun onDestroy() {
        //移除消息监听
        UiMessageUtils.getInstance().removeListener(Constance.playEvent, this)
        // The listener is removed before super.onDestroy, so no play-event message reaches a
        // destroyed fragment.
        super.onDestroy()
    }
}
