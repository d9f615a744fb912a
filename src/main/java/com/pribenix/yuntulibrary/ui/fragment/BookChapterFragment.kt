/*
 * Shows a book's or collection's chapter list and starts playback, anthology jumps and chapter
 * downloads from it. newInstance packs the entities and flags into arguments. initUI turns them
 * into bookId and the chapter count num, and postApi requests the list. observeViewModel appends
 * the result to chapterList and marks the history or now-playing chapter. chapterList is the one
 * list shared by the adapter, the click handlers and the download dialog; it is changed in place
 * and re-pushed with setNewData. initUI must run before postApi, because bookId and num are only
 * set there.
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
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.database.greenDao.db.BookDetailsImp
import com.pribenix.yuntulibrary.database.greenDao.db.ChapterDetailsImp
import com.pribenix.yuntulibrary.databinding.FragmentChapterBinding
import com.pribenix.yuntulibrary.interfaces.DownloadFileCallback
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.dialog.ChapterAnthologyDialog
import com.pribenix.yuntulibrary.ui.dialog.DownloadChapterDialog
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.History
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
 * Acts as the click listener for its own header views and for adapter items, and receives
 * UiMessageUtils messages for the play event registered in initListener.
 */
class BookChapterFragment : BaseFragment<FragmentChapterBinding>(),
    View.OnClickListener,
    OnItemClickListener
    , UiMessageUtils.UiMessageCallback ,BookDetailsImp, ChapterDetailsImp {

    companion object {

        /**
         * The keys written here ("param3", "param4", "param5", "bookDetailsEntity") must match
         * those read in initUI. Either entity may be null, but initUI needs at least one that has
         * an id and statistics.sequels, or its !! throws.
         */
        @JvmStatic
        fun newInstance(
            bookDetailsEntity: BookDetailsEntity?,
            isHistory: Boolean,
            isCollection: Boolean,
            collectionDetailsEntity: CollectionDetailsEntity?
        ): BookChapterFragment {
            val fragment = BookChapterFragment()
            val args = Bundle()
            args.putSerializable("bookDetailsEntity", bookDetailsEntity)
            args.putBoolean("param3", isHistory)
            args.putBoolean("param4", isCollection)
            args.putSerializable("param5", collectionDetailsEntity)
            fragment.arguments = args
            return fragment
        }
    }

    // Taken from the collection entity when present, else from the book entity. It is used for the
    // list request, for the player launch and for matching against the now-playing bookId.
    private var bookId = 0L
    private var isHistory = false
    private var isCollection = false
    private var bookDetailsEntity: BookDetailsEntity? = null
    private var mCollectionDetailsEntity: CollectionDetailsEntity? = null
    // The chapter handed to BookPlayerActivity; set by onItemClick and onIntoPlayView, and still 0
    // if nothing has chosen a chapter yet.
    private var playChapterId = 0L
    // Set true by refreshPlayItem and by choosing a chapter, and false after an anthology jump. In
    // the order toggle it decides whether numList is rebuilt before the list is reversed.
    private var isSelectionGrade = false
    // The last-listened record from the list response. When non-null, its id marks the history
    // chapter and its duration becomes the player's start offset.
    private var history: History? = null
    // Total chapter count (statistics.sequels). It is passed to the list request and split into
    // the 20-chapter anthology ranges by zhengXu.
    private var num = 0
    private var playChapter:ChapterItemEntity?=null

    // The collection entity takes precedence over the book entity for both bookId and num. The
    // adapter is bound to the still empty chapterList, so later in-place changes only show after
    // another setNewData.
    override fun initUI() {
        arguments!!.let {
            isHistory = it.getBoolean("param3")
            isCollection = it.getBoolean("param4")
            // Collections cannot be downloaded here. INVISIBLE hides the button but keeps its
            // layout space.
            binding!!.tvDownload.visibility = if (isCollection) View.INVISIBLE else View.VISIBLE
            bookDetailsEntity = it.getSerializable("bookDetailsEntity") as BookDetailsEntity?
            mCollectionDetailsEntity =
                it.getSerializable("param5") as CollectionDetailsEntity?
            bookId = mCollectionDetailsEntity?.id ?: bookDetailsEntity?.id!!
            binding!!.rvChapter.layoutManager = LinearLayoutManager(context)
            binding!!.rvChapter.adapter = bookChapterAdapter
            bookChapterAdapter.setNewData(chapterList)
            num = mCollectionDetailsEntity?.statistics?.sequels
                ?: bookDetailsEntity?.statistics?.sequels!!
        }
    }

    // Header clicks and item clicks come back to this fragment. playEvent messages reach
    // handleMessage, which refreshes the play marker after a 300 ms delay; onDestroy removes that
    // listener again.
    override fun initListener() {
        binding!!.tvAllPlay.setOnClickListener(this)
        binding!!.tvOrder.setOnClickListener(this)
        binding!!.tvAnthology.setOnClickListener(this)
        binding!!.tvDownload.setOnClickListener(this)
        //item listener
        bookChapterAdapter.setOnItemClickListener(this)
        //播放监听
        UiMessageUtils.getInstance().addListener(Constance.playEvent, this)
    }

    // Both view models are constructed directly. observeViewModel reads
    // booViewModel.sequelListLiveData, and downloadLoop uses qrCodeViewModel.
    var booViewModel: BookDetailViewModel = BookDetailViewModel()
    var qrCodeViewModel: QrCodeViewModel = QrCodeViewModel()

    //章节数据适配器
    private var bookChapterAdapter = BookChapterAdapter(true)

    //排序规则
    private var sortBy = "ASC"

    // The view id is force-unwrapped, so a null view throws.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_all_play -> {//全部播放
                onIntoPlayView(true)
            }
            // Flips the label between the two order strings and swaps the arrow icon to match.
            // Example: a label that read reverse_order becomes positive_sequence, gets the up
            // icon, and sets sortBy to "DESC".
            R.id.tv_order -> {//按顺序排列
                binding!!.tvOrder.apply {
                    text = if (text.toString() == getString(R.string.positive_sequence)) {
                        getString(R.string.reverse_order)
                    } else {
                        getString(R.string.positive_sequence)
                    }
                    this@BookChapterFragment.context?.let { it1 ->
                        ViewUtils.setCompoundDrawables(
                            it1,
                            if (text.toString() == getString(R.string.positive_sequence)) R.mipmap.ic_book_details_order_up else R.mipmap.ic_book_details_order_down,
                            this,
                            0
                        )
                    }
                }
                // sortBy follows the new label. It only affects later postApi calls and
                // onAnthologyClick's position math; the visible list is reordered locally below.
                sortBy =
                    if (binding!!.tvOrder.text.toString() == getString(R.string.positive_sequence)) {
                        "DESC"
                    } else {
                        "ASC"
                    }
                // Both branches reverse chapterList in place with no refetch. After a chapter
                // selection the anthology ranges in numList are also rebuilt first.
                if (isSelectionGrade) {
                    resetList()
                    chapterList.reverse()
                } else {
                    chapterList.reverse()
                }
                bookChapterAdapter.setNewData(chapterList)
                // The loop does not stop at the first match, so if several chapters are flagged
                // isPlay, the list scrolls to the last one.
                for (i in 0 until chapterList.size) {
                    if (chapterList[i].isPlay) {
                        binding!!.rvChapter.scrollToPosition(i)
                    }
                }
            }
            //选集播放
            R.id.tv_anthology -> {
                // isFastClick debounces repeated taps. numList is rebuilt from num right before
                // the dialog receives it, so the ranges match the current count.
                if (!JayCommonUtil.isFastClick()) {
                    resetList()
                    //选集播放
                    val chapterAnthologyDialog = ChapterAnthologyDialog()
                    chapterAnthologyDialog.showDialogView(
                        childFragmentManager, chapterAnthologyDialog, numList
                    )
                    chapterAnthologyDialog.setOnObserverDataClickListener(object :
                        BaseDialog.OnObserverDataClickListener {
                        override fun <T> onObserverDataClick(data: T) {
                            // The dialog hands back a range entry such as "21-40", which
                            // onAnthologyClick parses to scroll the list.
                            onAnthologyClick(data as ChapterItemEntity)
                        }
                    })
                }
            }
            //下载
            R.id.tv_download -> {
                downLoadPermission()
            }
        }
    }

    // Explains the storage request before any system prompt. The callback gets true on confirm and
    // false on cancel. If the tap is debounced, no dialog appears and the callback is never
    // invoked.
    private fun showRequestTip(d: (check: Boolean) -> Unit) {
        if (!JayCommonUtil.isFastClick()) {
            val dialog = TipDialog(
                R.string.request_storage_details,
                R.string.request_storage
            )
            dialog.showDialogView(
                activity!!.supportFragmentManager,
                dialog,Any()
            )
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

    // The download dialog opens directly only when both read and write storage are already
    // granted. Otherwise the flow runs: tip dialog, then the AppManger "STORAGE" check, then a
    // PermissionUtils request with a rationale, and onGranted opens the dialog. Cancelling the tip
    // does nothing; the refusal paths show a toast.
    private fun downLoadPermission() {
        if ((!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            showRequestTip {
                if(it){
                    AppManger().isRequestPermission("STORAGE") {
                        if (it) {
                            PermissionUtils.permission(
                                "STORAGE"
                            )
                                .rationale(object : PermissionUtils.OnRationaleListener {
                                    override fun rationale(
                                        activity: UtilsTransActivity,
                                        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
                                    ) {
                                        // Without a top activity, the rationale returns without
                                        // calling shouldRequest. The dialog is not cancelable, so
                                        // the user must answer with OK (request again) or Cancel
                                        // (stop).
                                        val topActivity = ActivityUtils.getTopActivity() ?: return
                                        AlertDialog.Builder(topActivity)
                                            .setTitle(android.R.string.dialog_alert_title)
                                            .setMessage("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                                shouldRequest?.again(true)
                                            }
                                            .setNegativeButton(android.R.string.cancel) { _, _ ->
                                                shouldRequest?.again(
                                                    false
                                                )
                                            }
                                            .setCancelable(false)
                                            .create()
                                            .show()
                                    }
                                }).callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(permissionsGranted: MutableList<String>) {
                                        //同意授权之后及显示下载选择弹窗

                                        openShowDownDialog()
                                    }

                                    override fun onDenied(
                                        permissionsDeniedForever: MutableList<String>,
                                        permissionsDenied: MutableList<String>
                                    ) {
                                        AppManger().isPermissionAgreeByVivoStorage(false)
                                        ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                    }
                                }).request()
                        } else {
                            ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                        }
                    }
                }
            }
        } else {
            //同意授权之后及显示下载选择弹窗
            openShowDownDialog()
        }
    }

    /**
     * 显示下载对话框列表
     */
    internal fun openShowDownDialog() {
        if (!JayCommonUtil.isFastClick()) {
            // An empty chapterList means there is nothing to offer, so no dialog is shown.
            if (chapterList.isEmpty()) {
                //下载数据为空
                return
            }
            val downloadChapterDialog = DownloadChapterDialog()
            downloadChapterDialog.showDialogView(
                childFragmentManager,
                downloadChapterDialog,
                chapterList
            )
            // Each item the user picks in the dialog is handed to downloadLoop with isFirst true,
            // together with the current bookDetailsEntity.
            downloadChapterDialog.setOnObserverDownloadClickListener(object :
                DownloadChapterDialog.OnObserverDownloadClickListener {
                override fun <T> onObserverDataClick(data: T) {
                    downloadLoop(true, data, downloadChapterDialog, bookDetailsEntity)
                }
            })
        }
    }

    /**
     * 遍历下载章节
     */
    private fun <T> downloadLoop(
        isFirst: Boolean?,
        data: T,
        downloadChapterDialog: DownloadChapterDialog,
        bookDetails: BookDetailsEntity?
    ) {
        // Returns quietly for a null item, a null book, or a chapter without a source URL. In
        // those cases no download starts and the dialog gets no state update.
        if (null == data) {
            return
        }
        if (bookDetails == null) return

        val sourceItem = data as ChapterItemEntity
        if (!ObjectUtils.isNotEmpty(sourceItem) || StringUtils.isEmpty(sourceItem.source)) {
            return
        }

        // On success the chapter is marked with isDownload 2 and pushed back to the dialog. On the
        // first download, the book record is stored if no stored book has the same id. The chapter
        // record is then stored under bookDetails.id. On failure, the source item is reset to 0
        // and pushed back instead.
        qrCodeViewModel.downloadChapter(sourceItem, object : DownloadFileCallback {
            override fun <T> onDownloadSuccess(t: T) {
                //下载成功更新下载列表条目
                val chapterItemEntity = t as ChapterItemEntity
                chapterItemEntity.isDownload = 2
                downloadChapterDialog.upLoadItemState(chapterItemEntity)
                //是否首次下载存储书籍信息
                if (isFirst == true) {
                    // The only call here passes isFirst true, so this id scan runs after every
                    // successful download. It keeps the book stored once rather than once per
                    // chapter.
                    val allBook = loadAllBook()
                    var isSuccess = false
                    if (allBook != null) {
                        for (book in allBook) {
                            if (bookDetails.id == book.id) {
                                isSuccess = true
                            }
                        }
                    }
                    if (!isSuccess) {
                        insertBook(Entity2Model.bookDetails2BookModel(bookDetails))
                    }
                }
                //下载成功存储对应数据库记录
                insertChapter(
                    Entity2Model.chapterItemEntity2ChapterModel(
                        bookDetails.id,
                        chapterItemEntity
                    )
                )
            }

            override fun onDownloadFail() {
                //下载失败，更新当前条目
                sourceItem.isDownload = 0
                downloadChapterDialog.upLoadItemState(sourceItem)
            }
        })
    }

    // Playback may have changed inside the player screen, so the marker is re-synced each time the
    // fragment resumes.
    override fun onResume() {
        super.onResume()
        refreshPlayItem()
    }

    // Nothing happens unless something is playing and chapters are loaded. Walking from the end to
    // the start, it clears every chapter's flags and marks the one whose id equals the track
    // number. Example: chapters 5, 6, 7, track 6, history id 7, duration "120" gives chapter 6
    // isPlay true, isHistory false and isHistoryTime 120. The time is copied whenever history
    // exists, even for a different chapter.
    private fun refreshPlayItem() {
        StarrySky.with().getNowPlayingSongInfo()?.also {
            if (ObjectUtils.isNotEmpty(chapterList) && ObjectUtils.isNotEmpty(
                    bookChapterAdapter
                )
            ) {
                for (i in chapterList.size-1 downTo 0) {
                    chapterList[i].isPlay = false
                    chapterList[i].isHistory = false
                    chapterList[i].isHistoryTime = 0
                    if (chapterList[i].id == it.trackNumber) {
                        chapterList[i].isPlay = true
                        chapterList[i].isHistory = history != null && history!!.id == chapterList[i].id
                        if (history != null) {
                            //存在上次听书记录
                            chapterList[i].isHistoryTime = (history!!.duration!!.toInt())
                        }
                        binding!!.rvChapter.layoutManager.apply {
                            this?.scrollToPosition(i)
                        }
                    }
                }
                isSelectionGrade = true
                bookChapterAdapter.setNewData(chapterList)
            }
        }
    }

    // Collections and ordinary books use different list endpoints. Both get the same arguments,
    // including the current sortBy and the "AUDIO" type.
    override fun postApi() {
        if (isCollection) {
            booViewModel.ytysGCSequelList(
                1,
                num,
                true,
                sortBy,
                bookId.toString(),
                "AUDIO"
            )
        } else {
            booViewModel.ytysSequelList(1, num, true, sortBy, bookId.toString(), "AUDIO")
        }
    }

    // Chapters are appended, not replaced, so each emission adds to what chapterList already
    // holds. The now-playing sync runs first when this book is playing. The history branch runs
    // after it, so the history chapter's marker takes over.
    override fun observeViewModel() {
        booViewModel.sequelListLiveData.observe(this, { t ->
            val arrayList = t.page.list as ArrayList<ChapterItemEntity>

            history = t.history
            chapterList.addAll(arrayList)

            bookChapterAdapter.setNewData(chapterList)
            //播放的歌曲是否是当前页面的书籍则获取当前进度
            StarrySky.with().nowPlayingSongInfo?.also {
                if (it.bookId == this.bookId && PlayBookUtils().isPlaying()) {
                    refreshPlayItem()
                }
            }

            //接口请求数据成功
            if (null != history) {
                // With a history record, the all-play label switches to the plain play string. In
                // the loop below, only the history chapter gets isPlay, isHistory and its stored
                // duration.
                binding!!.tvAllPlay.text = getString(R.string.play)
                for (i in chapterList.size-1 downTo 0) {
                    chapterList[i].isPlay = false
                    chapterList[i].isHistory = false
                    if (chapterList[i].id == history!!.id) {
                        chapterList[i].isPlay = true
                        //存在上次听书记录
                        chapterList[i].isHistory = true
                        //存在上次听书记录
                        chapterList[i].isHistoryTime = (history!!.duration!!.toInt())
                        binding!!.rvChapter.layoutManager.apply {
                            this?.scrollToPosition(i)
                        }
                    }
                }
                bookChapterAdapter.setNewData(chapterList)
                //非全部播放直接进入页面
                if (isHistory) {
                    // When opened from history, the fragment clicks all-play itself, which goes
                    // straight to the player at the history chapter.
                    binding!!.tvAllPlay.performClick()
                }
            } else {
                //播放的歌曲是否是当前页面的书籍则获取当前进度
                refreshPlayItem()
            }
        })
    }

    //选集集合
    private val numList = ArrayList<ChapterItemEntity>()
    // Splits num chapters into ranges of 20. Example: num 45 gives groupCount 2 and remainder 5,
    // so the ranges are "1-20", "21-40" and "41-45". num 20 yields the single loop range "1-20",
    // and any num below 20 yields one "1-num" entry.
    private fun zhengXu() {
        numList.clear()
        if (num < 20) {
            numList.add(ChapterItemEntity("1-$num", false, true))
        } else {
            val groupCount = num / 20
            val remainder = num % 20
            for (j in 1..groupCount) {
                val min = (j.minus(1)) * 20 + 1
                val max = j.plus(0) * 20
                numList.add(ChapterItemEntity("$min-$max", false, true))
            }
            if (remainder != 0) {
                val min = groupCount * 20 + 0 + 1
                val max = groupCount * 20 + remainder
                numList.add(ChapterItemEntity("$min-$max", false, true))
            }
        }
    }

    fun resetList() {
        zhengXu()
    }

    // One list instance shared by the adapter and the download dialog. It is always mutated in
    // place and never reassigned.
    private val chapterList = ArrayList<ChapterItemEntity>()
    // Items flagged isOlder act as range entries and jump the list instead of playing. Chapters
    // with state below 2 play; others only show the expire toast. Choosing a new chapter moves the
    // isPlay flag to it and clears it on all the others. Tapping the chapter already playing still
    // opens the player.
    override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
        val item = bookChapterAdapter.getItem(position)
        if (ObjectUtils.isEmpty(item)) {
            return
        }
        if (item!!.isOlder) {
            onAnthologyClick(item)
            return
        }
        //是否已经过期
        if (item.state < 2) {
            //判断是否和当前点击的数据相同
            if (!item.isPlay) {
                isSelectionGrade = true
                playChapter = item
                playChapterId = item.id
                //更新数据集合
                item.isPlay = true
                for (chapter in chapterList) {
                    chapter.isPlay = chapter==item
                }
            }
            onIntoPlayView(false)
        } else {
            ToastKit.showShort(R.string.expire)
        }
    }

    // Parses "min-max" from the item name and scrolls with a freshly installed
    // LinearLayoutManager. Example: 45 items and "21-40" give position 20 with a 40 px offset
    // under "ASC", or position 24 with a 5 px offset otherwise. Ranges beyond itemCount return
    // without scrolling. Any parse or other exception is caught and ignored, which leaves the list
    // where it is.
    private fun onAnthologyClick(item: ChapterItemEntity) {
        try {
            isSelectionGrade = false
            for (chapter in chapterList) {
                chapter.isOlder = false
            }
            bookChapterAdapter.setNewData(chapterList)
            //布局管理清空
            binding!!.rvChapter.layoutManager = LinearLayoutManager(context)
            val layoutManager = binding!!.rvChapter.layoutManager
            if (null != layoutManager) {
                if (layoutManager is LinearLayoutManager) {
                    val min = Integer.parseInt(item.name!!.split("-")[0])
                    val max = Integer.parseInt(item.name!!.split("-")[1])
                    //全部数据数量
                    val totalCount = bookChapterAdapter.itemCount
                    if (sortBy == "ASC") {
                        //正序规则
                        if (totalCount - min < 1) {
                            return
                        }
                        if (totalCount - max < 0) {
                            return
                        }
                        //滑动到最后position
                        layoutManager.scrollToPositionWithOffset(min - 1, max)
                    } else {
                        //倒序规则
                        if (totalCount - min < 1) {
                            return
                        }
                        if (totalCount - max < 0) {
                            return
                        }
                        //滑动到最后position
                        layoutManager.scrollToPositionWithOffset(totalCount - min, totalCount - max)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // All-play starts from the history chapter if one exists, else from the first chapter. A
    // single-chapter open uses the last chapter flagged isPlay. With an empty list, the previous
    // playChapterId is kept.
    private fun onIntoPlayView(isAll: Boolean) {
        //确定播放id
        if (chapterList.isNotEmpty()) {
            if (isAll) {
                if (history != null) {
                    playChapterId = history!!.id
                } else {
                    playChapter = chapterList[0]
                    playChapterId = playChapter!!.id
                }
            } else {
                for (chapter in chapterList) {
                    if (chapter.isPlay) {
                        playChapter = chapter
                        playChapterId = chapter.id
                    }
                }
            }
        }
        //判断是否有历史播放记录
        if (null != history) {
            // Both branches launch the player the same way: the chosen chapter, the history
            // duration parsed as the start offset, and the history chapter id. Integer.parseInt
            // throws if duration is not a number.
            if (isAll) {
                activity?.let {
                    BookPlayerActivity().getInstance(
                        it,
                        playChapterId,
                        bookId,
                        Integer.parseInt(history!!.duration),
                        history!!.id,
                        isCollection
                    )
                }
            } else {

                activity?.let {
                    BookPlayerActivity().getInstance(
                        it,
                        playChapterId,
                        bookId,
                        Integer.parseInt(history!!.duration),
                        history!!.id,
                        isCollection
                    )
                }
            }
        } else {

            // Without a history record, the shorter overload is used, which takes no offset and no
            // history id.
            activity?.let {
                BookPlayerActivity().getInstance(it, playChapterId, bookId, isCollection)
            }
        }
    }
    //接受回调
    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        //延时（当前页面播放状态刷新）
        Handler().postDelayed({ activity?.runOnUiThread { refreshPlayItem() } }, 300L)
    }

    // Removes the playEvent listener added in initListener, pairing registration with this
    // fragment's lifetime. The removal happens before super.onDestroy.
    override fun onDestroy() {
        //取消继续播放监听
        UiMessageUtils.getInstance().removeListener(Constance.playEvent, this)
        super.onDestroy()
    }
}
