/*
 * Collects a feedback message, a contact number and up to three pictures, and submits them through
 * FeedBackViewModel. The picture grid is driven by mData, where an entry with an empty path acts
 * as the "add picture" slot. Tapping a filled entry previews it. Tapping the slot checks storage
 * permission and then opens the gallery. Picked images go to the front of mData and the slot is
 * dropped once three pictures exist; deleting a picture brings the slot back. Every change to
 * mData is followed by setNewData so the grid redraws, and observeViweModel reacts to the submit
 * result.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.Manifest
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ActivityFeedBackBinding
import com.pribenix.yuntulibrary.http.PostParamUtil
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.ImageEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideEngine
import com.pribenix.yuntulibrary.utils.PictureSelectorUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VerificationUtils
import com.pribenix.yuntulibrary.viewmodel.FeedBackViewModel
import java.io.File
import unnamed.ImageAdapter

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {

    /**
     * Holds the result dialog shown after submission, so onDestroy can dismiss it if it is still
     * on screen.
     */
    private var builder: Dialog? = null

    private val imageAdapter = ImageAdapter()

    private val feedBackViewModel = FeedBackViewModel()

    // Starts with one empty entry that acts as the "add picture" slot
    private var mData = object : ArrayList<ImageEntity>() {
        init {
            add(ImageEntity(LocalMedia(), false))
        }
    }

    /**
     * Lays the pictures out in a grid of three columns; since mData starts with only the empty
     * slot, the grid first shows a single add cell.
     */
    override fun initUI() {

        binding!!.appTitle.tvTitle.text = getString(R.string.feedback_title)

        binding!!.rvImage.layoutManager = GridLayoutManager(this, 3)

        binding!!.rvImage.adapter = imageAdapter

        binding!!.btnCommit.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)

        // mData is later changed in place and handed back through setNewData each time to refresh
        // the grid.
        imageAdapter.setNewData(mData)
    }

    override fun initListener() {

        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }

         binding!!.btnCommit.setOnClickListener {  //提交反馈

             // The trim lambda strips spaces and control characters, so input made only of
             // whitespace counts as empty.
             if (ObjectUtils.isEmpty(binding!!.etFeedback.text.toString().trim { it <= ' ' })) {
                 ToastKit.showShort(R.string.input_feedback)
                 return@setOnClickListener
             }

             if (ObjectUtils.isEmpty(binding!!.etQq.text.toString().trim { it <= ' ' })) {
                 ToastKit.showShort(R.string.input_qq_tip)
                 return@setOnClickListener
             }

             // The contact field is checked with phonenum and is sent below as tel.
             if (!VerificationUtils.phonenum(binding!!.etQq.text.toString())) {
                 ToastKit.showShort(R.string.input_qq_error)
                 return@setOnClickListener
             }

             val list = ArrayList<File>()

             // Only entries with a path become Files, so the empty add slot is skipped and the
             // body carries zero to three images, resolved through PictureSelectorUtils.getPath.
             imageAdapter.data?.forEach { entity ->
                 if (ObjectUtils.isNotEmpty(entity.localMedia.path))
                 list.add(File(PictureSelectorUtils.getPath(entity.localMedia)))
             }

             val body = PostParamUtil.createFileRequestBody(
                 content = binding!!.etFeedback.text.toString(),
                 tel = binding!!.etQq.text.toString(),
                 files = list
             )

             startLoading("上传中...")

             // The trailing lambda only hides the loading view; the success handling lives in the
             // observer set up in observeViweModel.
             feedBackViewModel.ytysFeedBack(body){
                 dismissLoading()
             }
         }

        imageAdapter.setOnDeletedViewOnClick(object :ImageAdapter.OnDeletedViewOnClick {
            override fun onItemClick(position: Int) {  //图片删除
               // After removal, the slot is appended again only when fewer than three pictures
               // remain and no slot exists. For example, [a, b, c] minus b gives [a, c] plus a new
               // slot. But [a, slot] minus a leaves [slot] as it is.
               mData.removeAt(position)

                val mDatas =   mData

                imageAdapter.setNewData(mDatas)

               if (getList(true).size < 3 && getList(false).size < 1){
                   mData.add(mData.size, ImageEntity(LocalMedia(), false))
                   imageAdapter.setNewData(mData)
               }
            }
        })

        imageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {

                // The slot is always last, because picks are inserted at index 0 and the slot is
                // only ever appended at the end. So position indexes the same picture in
                // getList(true), which is what the preview receives.
                val items = imageAdapter.getItem(position) as ImageEntity

                val list = getList(true)

                if (ObjectUtils.isNotEmpty(items.localMedia.path)) {
                    PictureSelectorUtils.pictureSelectorPreviewPicture(this@FeedBackActivity, position, list)
                }else {
                    // The current pictures are passed on so the gallery can limit how many more
                    // may be picked.
                    takePhotoPermission(list)
                }
            }
        })

        binding!!.etFeedback.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               s?.let {
                   // The counter shows length against this limit, the layout's maxLength.
                   val lengthStr = "200"
                   binding!!.tvNum.text = "${s.length}/$lengthStr"
               }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * 获取图片
     */
    fun onTakePhoto(list : ArrayList<LocalMedia>) {
        // maxSelectNum is 3 - list.size: with one picture already chosen, at most two more can be
        // picked.
        PictureSelectorUtils.apply {
            PictureSelector.create(this@FeedBackActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isCamera(true)
                    .enableCrop(false)
                    .isWeChatStyle(true)
                    .rotateEnabled(false)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .minimumCompressSize(100)
                    .maxSelectNum(3 - list.size)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: MutableList<LocalMedia?>?) {
                            result?.forEach {
                                // Each result is inserted at index 0, so a batch [x, y] ends up as
                                // [y, x, ...existing], and the slot stays at the end.
                                mData.add(0, ImageEntity(it!!, false))

                                imageAdapter.setNewData(mData)
                            }

                            // Once three pictures exist, every empty-path entry is removed. This
                            // drops the add slot so no more pictures can be picked. Example: [a,
                            // slot] plus two picks gives three pictures, and the slot goes away.
                            if (result != null && getList(true).size > 2) {

                                mData.removeAll { entity -> entity.localMedia.path.isNullOrEmpty() }

                                imageAdapter.setNewData(mData)
                            }
                        }

                        override fun onCancel() {}
                    })
        }
    }

    /**
     * Shows a TipDialog explaining the storage and camera request, and reports true to the caller
     * on confirm and false on cancel.
     */
    private fun showRequestTip(clickBls :(bls: Boolean) -> Unit) {
        val dialog = TipDialog(title = R.string.request_storage_details_feedback, content = R.string.request_storage_camera)

        dialog.showDialogView(supportFragmentManager, dialog, Any())

        dialog.setOnClickListener(object :BaseDialog.OnClickListener{
            override fun onConfigClick(view: View?) {
                clickBls(true)
            }

            override fun onCancleClick(view: View?) {
                clickBls(false)
            }
        })
    }

    /**
     * With isHas true, returns the media that have a path (the picked pictures); with false,
     * returns those without one (the add slot). Callers use the sizes to count pictures and to see
     * whether a slot is present.
     */
    fun getList(isHas : Boolean) : ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()

        mData.forEach { entity ->
            if (isHas) {
                if (ObjectUtils.isNotEmpty(entity.localMedia.path)) {
                    list.add(entity.localMedia)
                }
            }else {
                if (ObjectUtils.isEmpty(entity.localMedia.path)) {
                    list.add(entity.localMedia)
                }
            }
        }

        return list
    }

    /**
     * If both storage permissions are already granted, the gallery opens directly. Otherwise the
     * user first sees the explanation dialog. After confirming, the result of AppManger's
     * isRequestPermission decides whether PermissionUtils actually requests. The rationale dialog
     * then lets the user retry or give up.
     */
    private fun takePhotoPermission(list : ArrayList<LocalMedia>) {
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            showRequestTip{ bls->
                if (bls) {
                    AppManger().isRequestPermission("STORAGE"){
                        if (it) {
                            PermissionUtils.permission("STORAGE")
                                .rationale(object : PermissionUtils.OnRationaleListener{
                                    override fun rationale(
                                        activity: UtilsTransActivity,
                                        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
                                    ) {
                                        // The rationale dialog needs a live activity to attach to;
                                        // without one, the method returns here.
                                        val topActivity = ActivityUtils.getTopActivity() ?: return
                                        AlertDialog.Builder(topActivity)
                                            .setTitle(android.R.string.dialog_alert_title)
                                            .setMessage("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                                shouldRequest?.again(true)
                                            }.setNegativeButton(android.R.string.cancel) { _, _ ->
                                                shouldRequest?.again(false)
                                            }.setCancelable(false)
                                            .create()
                                            .show()
                                    }

                                })
                                .callback(object :PermissionUtils.FullCallback{
                                    override fun onGranted(permissionsGranted: MutableList<String>) {
                                        // Continues into the gallery with the list captured when
                                        // the slot was tapped.
                                        onTakePhoto(list)
                                    }

                                    override fun onDenied(
                                        permissionsDeniedForever: MutableList<String>,
                                        permissionsDenied: MutableList<String>
                                    ) {
                                        // Passes false to AppManger's
                                        // isPermissionAgreeByVivoStorage before showing the
                                        // refusal message.
                                        AppManger().isPermissionAgreeByVivoStorage(false)
                                        ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                    }

                                })
                                .request()

                        }else {
                            ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                        }
                    }
                }
            }
        }else {
            onTakePhoto(list)
        }

    }

    override fun setTitleView(): Int {
        // Hands the base class the id of the title bar view inside the included appTitle layout.
        return binding!!.appTitle.appTitle.id
    }

    override fun observeViweModel() {
        // The emitted value is not inspected; any emission is taken as completion. It hides
        // loading, shows the feed_back_view dialog and finishes the screen 2000 ms later.
        feedBackViewModel.mutableLiveData.observe(this) { bls ->

            dismissLoading()

            builder = Dialog(this, R.style.DialogStyle)

            builder?.setContentView(R.layout.feed_back_view)
            builder?.show()

            binding!!.etFeedback.postDelayed({
                finish()
            },2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        builder?.let {
            // The dialog is dismissed here when the activity is destroyed while it is still
            // visible, for example by the delayed finish() above.
            if (it.isShowing) it.dismiss()
        }
    }
}
