/*
 * Lists locally cached books and starts a QR scanner whose result can open a book details screen.
 * initPostApi loads the list through QrCodeViewModel, and observeViweModel pushes each loaded list
 * into MyLocalHistoryAdapter, which the other methods read and change in place. Batch mode is
 * marked by the checkbox menu being visible while the batch button is gone. In that mode, rows
 * show selection controls driven by each entity's isShowView and isSelected flags, and deletions
 * go through showDeleteTip's confirm dialog. Scanning checks camera permission, starts the capture
 * screen with request code 310, and onActivityResult hands the scanned text to onBigDeviceConfig.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ActivityQrCodeBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.HandlerTimerUtil
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.QrCodeViewModel
import com.pribenix.yuntulibrary.viewmodel.SearchViewModel
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import unnamed.MyLocalHistoryAdapter

class QRCodeActivity : BaseActivity<ActivityQrCodeBinding>(), View.OnClickListener {

    /**
     * Owns the local book list: it loads it, deletes books and chapters, and publishes the list
     * that observeViweModel feeds into the adapter.
     */
    val viewModel: QrCodeViewModel = QrCodeViewModel()
    /**
     * Only used to call ytysPublicKey during initPostApi.
     */
    private val viewMode: SearchViewModel = SearchViewModel()
    /**
     * Select-all toggle state for batch mode; it decides the checkbox icon and whether the delete
     * label reads as the "all" variant.
     */
    private var isSelect: Boolean = false
    /**
     * Single source of row data; selection flags are stored on its entities, so the other methods
     * change entities and then call setNewData to redraw.
     */
    val myLocalHistoryAdapter = MyLocalHistoryAdapter()

    override fun initUI() {
        binding!!.btnBatchManagement.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
        binding!!.appTitle.tvTitle.text = getString(R.string.qr_code_download)
        binding!!.appTitle.icTitleIcon.setImageResource(R.mipmap.ic_qr_code_icon)
        // The back arrow is shown only when MainActivity is somewhere in the activity stack.
        binding!!.appTitle.ivTitleBack.visibility = if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java))  View.VISIBLE else View.GONE
        binding!!.rvHistory.adapter = myLocalHistoryAdapter
        // Paired with onStopTimer in onDestroy, so the timer runs for this screen's lifetime.
        HandlerTimerUtil.startTimer()
    }

    override fun initPostApi() {
        // Refresh calls this again, so both requests repeat on each pull-to-refresh.
        viewModel.ytysLocalBookList()
        viewMode.ytysPublicKey()
    }

    override fun initListener() {
        binding!!.btnBatchManagement.setOnClickListener(this)
        binding!!.tvCheckbox.setOnClickListener(this)
        binding!!.tvDeletedNum.setOnClickListener(this)
        binding!!.tvExit.setOnClickListener(this)
        binding!!.appTitle.icTitleIcon.setOnClickListener {
            // Scanning is blocked offline before any permission prompt appears, because the
            // scanned code leads to a details screen.
            if (!NetworkUtils.isConnected()){
                ToastKit.showShort("网络开小差了~~~")
            }else
             openQRCode()
        }
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            // Same batch-mode exit as onBackEvent, but it does not touch the load-more setting;
            // outside batch mode the arrow closes the screen.
            if (binding!!.linCheckboxMenu.visibility == View.VISIBLE && binding!!.btnBatchManagement.visibility == View.GONE) {
                binding!!.linCheckboxMenu.visibility = View.GONE
                binding!!.btnBatchManagement.visibility = View.VISIBLE
                // The first call hides the row controls on every entity, and the second clears
                // every selection.
                setViewState(true, false, false)
                setViewState(false, false, false)
                isSelect = false
                binding!!.swipeRefreshLayout.setEnableRefresh(true)
            } else
                finish()

        }
        myLocalHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                val item1 = myLocalHistoryAdapter.getItem(position)!!
                // In batch mode a tap toggles the row's selection; otherwise it opens the cached
                // book's details.
                if (item1.isShowView) {
                    showOnClickItem(R.id.iv_state, position)
                } else {
                    LocalBookDetailsActivity().getInstance(this@QRCodeActivity, item1)
                }
            }
        })

        // The adapter reports clicks on a row's own controls here; iv_deleted leads to the
        // single-item delete prompt.
        myLocalHistoryAdapter.setOnDeletedViewOnClick(object : MyLocalHistoryAdapter.OnDeletedViewOnClick {
            override fun onItemClick(viewId: Int, position: Int) {
                showOnClickItem(viewId, position)
            }

        })

        // The whole list is reloaded at once, so the refresh finishes immediately and paging is
        // marked as exhausted.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            initPostApi()
            it.finishRefresh()
            binding!!.swipeRefreshLayout.setNoMoreData(true)
        }

        // No paging exists: load-more just closes its indicator and reports no more data.
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
            binding!!.swipeRefreshLayout.setNoMoreData(true)
        }
    }

    /**
     * Toggles the row's selection before anything else, so the delete path below finds the tapped
     * row in getSelectedList when it was unselected before the tap.
     */
    private fun showOnClickItem(viewId: Int, position: Int) {
        val item1 = myLocalHistoryAdapter.getItem(position)!!
        val isSelected = item1.isSelected
        item1.isSelected = !isSelected
        val data = myLocalHistoryAdapter.data
        // Re-sets the same list so the adapter redraws the changed flag.
        myLocalHistoryAdapter.setNewData(data!!)
        if (!myLocalHistoryAdapter.data.isNullOrEmpty()) {
            if (viewId == R.id.iv_deleted) {
                showDeleteTip(item1, R.string.deleted_this_cache_history)
            } else {
                // Example: with three rows selected, the label becomes the delete text followed by
                // " (3)".
                binding!!.tvDeletedNum.text =
                    getString(R.string.dialog_deleted) + " (" + getSelectedList().size + ")"
            }
        }
    }

    /**
     * showView true writes isShow into every entity's isShowView; showView false writes isCheck
     * into every isSelected. Nothing happens on a null or empty list.
     */
    private fun setViewState(showView: Boolean, isShow: Boolean, isCheck: Boolean) {
        val data = myLocalHistoryAdapter.data
        if (!data.isNullOrEmpty()) {
            for (entity in data) {
                if (showView) {
                    entity.isShowView = isShow
                } else {
                    entity.isSelected = isCheck
                }
            }
            myLocalHistoryAdapter.setNewData(data)
        }
    }

    /**
     * Shows the camera explanation dialog and reports true on confirm, false on cancel. A click
     * that isJayCommonUtil.isFastClick rejects shows nothing, and the callback is never called.
     */
    private fun showRequestTip(d: (result: Boolean) -> Unit) {
        if (!JayCommonUtil.isFastClick()) {
            val dialog = TipDialog(R.string.request_camera_details,R.string.request_camera)
            dialog.showDialogView(supportFragmentManager, dialog, Any())
            dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                override fun onConfigClick(view: View?) {
                    d(true)
                }

                override fun onCancleClick(view: View?) {
                   d(false)
                }
            })
        }
    }

    private fun openQRCode() {
        // With the permission already granted, the scanner opens at once; otherwise the
        // explanation dialog comes first.
        if (!PermissionUtils.isGranted((Manifest.permission.CAMERA))) {
            showRequestTip {
                if (it) {
                    // The nested callback decides whether a system request is made at all; on
                    // false, only a toast points the user to the settings.
                    AppManger().isRequestPermission("CAMERA") {
                        if (it) {
                            PermissionUtils.permission(PermissionConstants.CAMERA)
                                .rationale(object : PermissionUtils.OnRationaleListener {
                                    override fun rationale(
                                        activity: UtilsTransActivity,
                                        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
                                    ) {
                                        // The rationale dialog is built on the current top
                                        // activity and cannot be dismissed, so the request only
                                        // continues or stops through one of its buttons.
                                        ActivityUtils.getTopActivity()
                                            ?.let {
                                                AlertDialog.Builder(
                                                    it
                                                )
                                                    .setTitle(android.R.string.dialog_alert_title)
                                                    .setMessage("你拒绝了我们申请授权，请同意授权，否则该功能不能正常使用！")
                                                    .setPositiveButton(
                                                        android.R.string.ok
                                                    ) { dialog, which ->
                                                        shouldRequest.again(
                                                            true
                                                        )
                                                    }
                                                    .setNegativeButton(
                                                        android.R.string.cancel
                                                    ) { dialog, which ->
                                                        shouldRequest.again(
                                                            false
                                                        )
                                                    }
                                                    .setCancelable(false)
                                                    .create()
                                                    .show()
                                            }
                                    }
                                })
                                .callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(permissionsGranted: List<String?>) {
                                        // The scanner opens straight from the permission result,
                                        // so the user does not have to tap again.
                                        openSearch2code()
                                    }

                                    override fun onDenied(
                                        permissionsDeniedForever: List<String?>,
                                        permissionsDenied: List<String?>
                                    ) {
                                        ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则该功能不能正常使用！")
                                        // Records on AppManger that the camera permission was not
                                        // granted.
                                        AppManger().isPermissionAgreeByVivoCamera(false)
                                    }
                                })
                                .request()
                        }else{
                            ToastKit.showShort("你拒绝了我们申请授权，请去设置里相机权限，否则该功能不能正常使用！")
                        }
                    }
                }
            }
        } else
            openSearch2code()
    }

    /**
     * Configures the scan screen with beep, vibration and barcode decoding on, theme-coloured scan
     * frame and line, no album button, and no bottom layout.
     */
    fun openSearch2code() {
        val intent = Intent(this, CaptureActivity::class.java)
        val config = ZxingConfig()
        config.isPlayBeep = true
        config.isShake = true
        config.isDecodeBarCode = true
        config.reactColor = R.color.main_color
        config.frameLineColor = R.color.main_color
        config.scanLineColor = R.color.main_color
        config.isFullScreenScan = false
        config.isShowAlbum = false
        config.isShowbottomLayout = false//不显示底部按钮
        intent.putExtra("zxingConfig", config)
        // Request code 310 is what onActivityResult matches to recognise a scan result.
        startActivityForResult(intent, 310)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception from parsing, Base64 decoding or number conversion in onBigDeviceConfig
        // lands in the catch below and shows the wrong-code toast.
        try {
            if (requestCode == 310) {
                if (resultCode == RESULT_OK) {
                    data?.let {
                        val codedContent = it.getStringExtra("codedContent")
                        if (!StringUtils.isEmpty(codedContent)) {
                            // Only text containing the expected share host is handled further; the
                            // word "agg" anywhere in it selects the large-device layout of the
                            // arguments.
                            if (codedContent!!.contains("qrcode-share.example"))
                                onBigDeviceConfig(codedContent.contains("agg"), codedContent)
                            else
                                ToastKit.showShort("请扫描正确二维码")
                        } else {
                            ToastKit.showShort("请扫描正确二维码")
                        }
                    }

                }
            }
        } catch (e: Exception) {
            ToastKit.showShort("请扫描正确二维码")
        }
    }

    override fun onDestroy() {
        HandlerTimerUtil.onStopTimer()
        super.onDestroy()
    }
    /**
     * Parses the scanned link's query. Example: text ending "?t=yt&A&B" gives "t=yt&A&B", which
     * becomes "A&B" after the prefix is removed and splits into [A, B]. For a large device A is
     * the key and B the book part; otherwise B is the key and A the book part. The book part is
     * Base64-decoded and stored as AppManger's deptId.
     */
    @SuppressLint("CheckResult")
    private fun onBigDeviceConfig(isBigDevice: Boolean, content: String) {
        // With no "?" in the text, lastIndexOf returns -1, so the whole text is kept.
        val substring = content.substring(content.lastIndexOf("?") + 1)
        val keyJson = substring.replace("t=yt&", "")
        if (!StringUtils.isEmpty(keyJson)) {
            if (keyJson.contains("&")) {
                val args = keyJson.split("&")
                val key = if (isBigDevice) args[0] else args[1]
                val book = if (isBigDevice) args[1] else args[0]
                val deptId = String(Base64.decode(book.toByteArray(), Base64.DEFAULT))
                // toLong throws on non-numeric decoded text; onActivityResult catches it.
                AppManger().deptId = deptId.toLong()
                val decode = String(Base64.decode(key.toByteArray(), Base64.DEFAULT))
                if (isBigDevice) {
                    // Large-device codes are stored for deptId but then only get an error dialog,
                    // with no navigation.
                    val dialog = TipDialog(R.string.qr_code_error)
                    dialog.showDialogView(supportFragmentManager, dialog, Any())
                } else {
                    if (!StringUtils.isEmpty(decode)) {
                        // Opens the QR book details screen for the book id decoded from the key
                        // part.
                        QRBookDetailsActivity().getInstance(this, decode.toLong())
                    } else {
                        ToastKit.showShort("请扫描正确二维码")
                    }
                }
            } else {
                ToastKit.showShort("请扫描正确二维码")
            }
        } else {
            ToastKit.showShort("请扫描正确二维码")
        }
    }

    override fun onBackPressed() {
        // Back first leaves batch mode and only closes the screen when batch mode was not active.
        if (!onBackEvent())
            finish()
    }

    override fun observeViweModel() {
        viewModel.mutableLiveData.observe(this, Observer {
            // A null list leaves the adapter unchanged but still shows the empty view below.
            it?.let {
                myLocalHistoryAdapter.setNewData(it)
            }
            if (it != null && it.isNotEmpty()) {
                // An empty list shows the empty view but leaves the batch button's visibility as
                // it was.
                binding!!.btnBatchManagement.visibility = View.VISIBLE
                binding!!.emptyView.emptyView.visibility = View.GONE
            } else {
                binding!!.emptyView.emptyView.visibility = View.VISIBLE
            }
        })
    }

    override fun isKeyboardEnable(): Boolean {
        return false
    }

    /**
     * Builds a new list on each call, in adapter order, holding the entities whose isSelected is
     * true; it is empty when the adapter has no data.
     */
    fun getSelectedList(): ArrayList<BookDetailsEntity> {
        val selectedList: ArrayList<BookDetailsEntity> = ArrayList()
        val data = myLocalHistoryAdapter.data
        data?.let {
            for (entity in data) {
                if (entity.isSelected) {
                    selectedList.add(entity)
                }
            }
        }
        return selectedList
    }

    override fun setTitleView(): Int {
        // Passes the title bar's view id to BaseActivity.
        return binding!!.appTitle.appTitle.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Enters batch mode by showing the selection controls on every row without changing
            // selections. The checkbox icon is taken from the remembered select-all state, and
            // load-more is switched off while selecting.
            R.id.btn_batch_management -> {
                binding!!.tvDeletedNum.text = getString(R.string.history_deleted)
                binding!!.btnBatchManagement.visibility = View.GONE
                binding!!.linCheckboxMenu.visibility = View.VISIBLE
                setViewState(true, true, false)
                var drawable = resources.getDrawable(R.mipmap.ic_history_nor)
                if (isSelect)
                    drawable = resources.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act))
                binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding!!.swipeRefreshLayout.setEnableLoadMore(false)
            }
            R.id.tv_checkbox -> {
                // Select-all toggles every row together and sets the label to the "all" variant,
                // which the delete branch below checks for.
                isSelect = !isSelect
                setViewState(false, false, isSelect)
                var drawable = resources.getDrawable(R.mipmap.ic_history_nor)
                if (isSelect)
                    drawable = resources.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act))
                binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                binding!!.tvDeletedNum.text =
                    if (isSelect) getString(R.string.dialog_deleted) + " (" + getString(R.string.all) + ")"
                    else getString(R.string.history_deleted)
            }
            R.id.tv_deleted_num -> {
                // The tip is chosen by comparing the label text, so it only reads as "delete all"
                // while the label still holds exactly the text set by select-all.
                val deleteTipString = if (binding!!.tvDeletedNum.text == (getString(R.string.dialog_deleted) + " (" + getString(R.string.all) + ")"))
                    R.string.deleted_all_cache_history else R.string.deleted_cache_history
                showDeleteTip(null, deleteTipString)
            }
            // The return value is ignored here; outside batch mode this button does nothing.
            R.id.tv_exit -> onBackEvent()
        }
    }

    /**
     * Returns true after restoring normal mode: batch button back, row controls hidden, all
     * selections cleared, and refresh and load-more re-enabled. It returns false when batch mode
     * was not active.
     */
    fun onBackEvent(): Boolean {
        if (binding!!.linCheckboxMenu.visibility == View.VISIBLE && binding!!.btnBatchManagement.visibility == View.GONE) {
            binding!!.linCheckboxMenu.visibility = View.GONE
            binding!!.btnBatchManagement.visibility = View.VISIBLE
            setViewState(true, false, false)
            setViewState(false, false, false)
            isSelect = false
            binding!!.swipeRefreshLayout.setEnableLoadMore(true)
            binding!!.swipeRefreshLayout.setEnableRefresh(true)
            return true
        }
        return false
    }


    private fun showDeleteTip(isSimpleDeleted: BookDetailsEntity?, tip: Int) {
        // Nothing is shown unless at least one row is selected, which holds for single deletes too
        // because showOnClickItem marks the row first.
        if (getSelectedList().size < 1) return
        if (!JayCommonUtil.isFastClick()) {
            val dialog = TipDialog(tip)
            dialog.showDialogView(supportFragmentManager, dialog, Any())
            dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                override fun onConfigClick(view: View?) {
                    // Delete-all removes the chapters of each entity, then every book, empties the
                    // adapter, and leaves batch mode; the return skips the selected-list path.
                    if (tip == R.string.deleted_all_cache_history) {
                        if (ObjectUtils.isNotEmpty(myLocalHistoryAdapter.data)) {
                            val data = myLocalHistoryAdapter.data
                            data?.let {
                                for (entity in data) {
                                    viewModel.ytysLocalDeletedChapterListByBookId(entity.id)
                                }
                            }
                            viewModel.deleteAllBook()
                            myLocalHistoryAdapter.setNewData(arrayListOf())
                            onBackEvent()
                        }
                        return
                    }

                    val selectedList = getSelectedList()
                    // Single-item deletion comes from the row's delete icon. It removes that
                    // entity and its chapters from storage and the entity from the adapter, then
                    // requests its chapter list.
                    isSimpleDeleted?.let {
                        val entities = arrayListOf(it)
                        viewModel.deleteSelectedBook(entities)
                        myLocalHistoryAdapter.removeAll(entities)
                        viewModel.ytysLocalDeletedChapterListByBookId(it.id)
                        viewModel.ytysLocalChapterList(it.id)
                    }
                    // Batch deletion runs only without a single target, removing the selected
                    // books from storage, their chapters, and then their rows from the adapter.
                    if (isSimpleDeleted == null && selectedList.isNotEmpty()) {
                        viewModel.deleteSelectedBook(selectedList)
                        for (entity in selectedList) {
                            viewModel.ytysLocalDeletedChapterListByBookId(entity.id)
                        }
                        myLocalHistoryAdapter.removeAll(selectedList)
                    }
                    // Leaves batch mode after either path, which also clears any remaining
                    // selections.
                    onBackEvent()
                }

                override fun onCancleClick(view: View?) {
                    // Cancelling a single delete unselects the row that showOnClickItem had
                    // toggled and redraws the list.
                    isSimpleDeleted?.let {
                        it.isSelected = false
                        myLocalHistoryAdapter.setNewData(myLocalHistoryAdapter.data!!)
                    }

                }
            })
        }
    }

}
