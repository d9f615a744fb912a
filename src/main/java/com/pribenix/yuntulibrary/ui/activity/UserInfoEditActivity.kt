/*
 * Lets the user change their nickname and avatar and uploads both to the server. initUI fills the
 * name field and avatar from the user info held by AppManger. Tapping the avatar runs a
 * storage-permission flow that ends in onChooseAvtar, which stores the picked LocalMedia in image
 * and sets isChangeHead. Saving builds a request body from the nickname and, only when
 * isChangeHead is set, the picked file, then passes it to the view model. When userUpdateLiveData
 * emits, the observer writes the new name and path back through AppManger, shows a dialog and
 * closes the screen a second later.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ActivityUserInfoEditBinding
import com.pribenix.yuntulibrary.http.PostParamUtil
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideEngine
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.PictureSelectorUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel

import java.io.File

class UserInfoEditActivity : BaseActivity<ActivityUserInfoEditBinding>() {

    /**
     * Avatar value read in initUI; it holds the text "null" when the stored avatar is null,
     * because calling toString on a null reference yields that string.
     */
    private var headExtra = ""

    /**
     * Follows the same rule as headExtra, but for the nickname.
     */
    private var nickNameExtra = ""

    /**
     * Created as a plain field, so each activity instance gets its own view model.
     */
    private val viewModel = TabMeViewModel()

    /**
     * Set only once a picture has been picked. The save handler and the update observer read image
     * with !! only when this is true, so the two must always be set together.
     */
    private var isChangeHead = false
    private var image: LocalMedia? = null

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    companion object {
        /**
         * Starts the screen with no extras; all initial data comes from AppManger in initUI.
         */
        fun getInstance(context: Context) {
            context.startActivity(Intent(context, UserInfoEditActivity::class.java))
        }
    }

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.user_info_edit)
        // Both values are read fresh from the stored user info each time the UI is initialised.
        headExtra = AppManger().getUserInfoEntity()?.avatar.toString()
        nickNameExtra = AppManger().getUserInfoEntity()?.nickname.toString()
        // An empty or missing nickname shows a fixed default name instead of the text "null".
        binding!!.etName.setText(if (TextUtils.isEmpty(nickNameExtra) || "null" == nickNameExtra) "用户" else nickNameExtra)
        binding!!.btnSave.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
        // The clear button is only shown here for a real nickname; afterwards the text watcher in
        // initListener toggles it on every edit.
        if (!TextUtils.isEmpty(nickNameExtra) && "null" != nickNameExtra) {
            binding!!.ivClear.isVisible = true
        }
        // Falls back to the bundled avatar resource when there is no usable avatar value.
        GlideUtil.loadRoundImage(
            this,
            if (TextUtils.isEmpty(headExtra) || "null" == headExtra) R.mipmap.ic_avatar else headExtra,
            binding!!.ivHead,
            10
        )
    }

    /**
     * Success dialog, kept as a field so onDestroy can dismiss it if the activity closes while it
     * is shown.
     */
    private var builder: Dialog?=null
    override fun observeViweModel() {
        super.observeViweModel()
        viewModel.userUpdateLiveData.observe(this, Observer {
            dismissLoading()
            // The local path of the picked image is only passed on when the avatar changed;
            // otherwise null is handed over together with the typed name.
            val path = if (isChangeHead) {
                PictureSelectorUtils.getPath(image!!)
            } else {
                null
            }
            AppManger().setRefreshToken(
                path,
                binding!!.etName.text.toString()
            )
            builder = Dialog(this, R.style.DialogStyle)
            builder?.setContentView(R.layout.feed_back_view)
            builder?.show()
           // Closing is delayed by 1000 ms so the success dialog stays visible for that time
           // before finish.
           binding!!.etName.postDelayed({
                this.finish()
            }, 1000)

        })
    }


    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }

        binding!!.btnSave.setOnClickListener {
            // Stays null unless a new avatar was picked, so the request then carries only the
            // nickname.
            var file: File? = null
            // Empty nickname only shows a hint; otherwise the profile is uploaded
            binding!!.etName.text.isNullOrEmpty().let {
                // The let chain turns the empty check into this or null: a non-null receiver runs
                // the hint toast, while null falls through to the upload branch after the elvis
                // operator.
                if (it) {
                    this
                } else {
                    null
                }
            }?.let {
                ToastKit.showShort(getString(R.string.user_info_edit_name_hide))
            } ?: let {
                startLoading(getString(R.string.upload_loading))
                val nickName = binding!!.etName.text.toString()
                if (isChangeHead) {
                    val path = PictureSelectorUtils.getPath(image!!)
                    // path!! throws if the picker utility returns no path for the chosen media.
                    file = File(path!!)
                }
                viewModel.ytysUserUpdatePath(
                    PostParamUtil.createFileRequestBody(
                        nickName,
                        file
                    )
                ) {
                    // The trailing lambda also calls dismissLoading, as does the
                    // userUpdateLiveData observer.
                    dismissLoading()
                }
            }
        }

        binding!!.ivHead.setOnClickListener { takePhotoPermission() }

        binding!!.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides the clear button whenever the field becomes empty and shows it again as
                // soon as it has text.
                binding!!.ivClear.isGone = s.toString().isEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding!!.ivClear.setOnClickListener {
            binding!!.etName.text.clear()
        }
    }

    /**
     * Shows the explanation dialog and reports the choice through d: true for the confirm button,
     * false for cancel.
     */
    private fun showRequestTip(d: (Boolean) -> Unit) {
        val dialog = TipDialog(R.string.request_storage_details_userinfo, R.string.request_storage_camera)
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

    private fun takePhotoPermission() {
        // When both storage permissions are already granted, the gallery opens straight away with
        // no tip dialog.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onChooseAvtar()
        } else {
            showRequestTip {
                if (it) {
                    // Only after the user confirms the tip dialog is AppManger asked whether a
                    // request may be made; a false answer there just shows a toast.
                    AppManger().isRequestPermission("STORAGE") {
                        if (it) {
                            PermissionUtils.permission("STORAGE")
                                .rationale(object : PermissionUtils.OnRationaleListener {
                                    override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
                                        val topActivity = ActivityUtils.getTopActivity()
                                            ?: return
                                        // The rationale dialog cannot be cancelled, so the user
                                        // must pick OK to request again or Cancel to stop.
                                        AlertDialog.Builder(topActivity).setTitle(android.R.string.dialog_alert_title)
                                            .setMessage("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                            .setPositiveButton(android.R.string.ok) { _, _ -> shouldRequest?.again(true) }
                                            .setNegativeButton(android.R.string.cancel) { _, _ -> shouldRequest?.again(false) }
                                            .setCancelable(false)
                                            .create()
                                            .show()
                                    }
                                })
                                .callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(permissionsGranted: List<String?>) {
                                        onChooseAvtar()
                                    }

                                    // On denial the stored agreement flag is set to false before
                                    // the toast is shown.
                                    override fun onDenied(permissionsDeniedForever: List<String?>, permissionsDenied: List<String?>) {
                                        AppManger().isPermissionAgreeByVivoStorage(false)
                                        ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                                    }
                                })
                                .request()
                        } else {
                            ToastKit.showShort("你拒绝了我们申请授权，请同意授权，否则无法下载！")
                        }
                    }
                }
            }
        }
    }

    fun onChooseAvtar() {
        // Opens the gallery for a single image with a camera entry and a 1:1 aspect ratio; the
        // result arrives asynchronously in onResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine()).isCamera(true).enableCrop(false)
            .isWeChatStyle(true).rotateEnabled(false).isEnableCrop(true)
            .isCompress(true).minimumCompressSize(100).maxSelectNum(1).withAspectRatio(1, 1).compress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    result?.let {
                        if (it.isNotEmpty()) {
                            isChangeHead = true
                            image = it[0]
                            // A cropped pick is shown from its cut path, otherwise from the
                            // original path; the upload later takes its path from
                            // PictureSelectorUtils.getPath instead.
                            val path =
                                if (image!!.isCut) image!!.cutPath else image!!.path
                            GlideUtil.loadRoundImage(this@UserInfoEditActivity, path, binding!!.ivHead, 10)
                        }
                    }
                }

                // Cancelling leaves isChangeHead and image unchanged, so an earlier pick is still
                // uploaded on save.
                override fun onCancel() {
                }

            })
    }


    override fun onDestroy() {
      // Dismissing before super.onDestroy keeps the success dialog from staying attached to a
      // destroyed activity.
      builder?.dismiss()
        super.onDestroy()
    }
}
