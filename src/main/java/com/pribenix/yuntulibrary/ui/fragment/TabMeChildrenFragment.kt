/*
 * Shows the children's edition of the personal centre: avatar and name, study totals, recent
 * listening history, the current library and a menu of account and settings actions. The
 * overridden BaseFragment hooks split the work: initUI fills the views from AppManger, postApi and
 * onResume ask TabMeViewModel and HistoryViewModel for data, and observeViewModel writes their
 * LiveData results into the views or into the shared HomeEntity.versionList. Nearly every tap goes
 * through onClick, which throttles with JayCommonUtil.isFastClick before starting an activity, a
 * dialog or a WeChat auth request. From initListener until onDestroy the fragment is also a
 * UiMessageUtils listener, so a bind message elsewhere can flip the bind row, and the version
 * dialog sends its own event back over the same bus.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.pribenix.yuntulibrary.utils.Constance
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabChildrenMeBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BindAccountActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.FeedBackActivity
import com.pribenix.yuntulibrary.ui.activity.GuideActivity
import com.pribenix.yuntulibrary.ui.activity.ListeningHistoryActivity
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.activity.NotesListActivity
import com.pribenix.yuntulibrary.ui.activity.PersonalizationSettingActivity
import com.pribenix.yuntulibrary.ui.activity.QRCodeActivity
import com.pribenix.yuntulibrary.ui.activity.ReportDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SignInActivity
import com.pribenix.yuntulibrary.ui.activity.UserInfoEditActivity
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.ui.dialog.BottomSheetViewDialog
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.ui.entity.HomeEntity
import com.pribenix.yuntulibrary.ui.entity.ReportEntity
import com.pribenix.yuntulibrary.ui.entity.ReportSerializableDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.VersionListItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewHelp
import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.FloatWindow
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import com.pribenix.yuntulibrary.viewmodel.HistoryViewModel
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel

import java.math.BigDecimal

import kotlin.jvm.JvmStatic

import unnamed.TabMeListeningHistoryAdapter
import unnamed.VersionAdapter

/**
 * description：儿童版个人中心
 */
class TabMeChildrenFragment : BaseFragment<FragmentTabChildrenMeBinding>(), View.OnClickListener,
    UiMessageUtils.UiMessageCallback {

    /**
     * WeChat API handle, null until initUI creates it, so sendLoginRequest only reaches WeChat
     * after initUI has run.
     */
    private var api: IWXAPI? = null
    /**
     * 1 when the stored user has a non-empty username or a bind message has arrived, otherwise 0;
     * onClick only starts binding while it is not 1.
     */
    private var isBind = 0
    /**
     * Last report accepted by initReportUI; stays null until one arrives, and the lin_menu click
     * does nothing while it is empty.
     */
    private var reportEntity: ReportEntity? = null
    private val viewModel = TabMeViewModel()
    private val tabMeListeningHistoryAdapter = TabMeListeningHistoryAdapter()
    private val historyViewModel = HistoryViewModel()
    /**
     * Fixed at 1, so the bind row uses the account-bind icon and text and opens
     * BindAccountActivity; 0 would switch it to the WeChat auth flow in sendLoginRequest.
     */
    private val bindType = 1

    companion object {
        @JvmStatic
        fun newInstance(): TabMeChildrenFragment {
            return TabMeChildrenFragment()
        }
    }

    override fun initUI() {
        // Must run before any bind tap, since sendLoginRequest sends through this handle.
        api = WXAPIFactory.createWXAPI(activity, getString(R.string.wx_app_id), true)
        // Called before the bind icon below is chosen, so isBind already reflects the stored
        // username.
        onShowUserInfo()
        binding!!.mineLibraryView.ivLibraryLogo.setImageResource(R.mipmap.ic_setting_user_logo_setting_user_logo_children)
        binding!!.mineLibraryView.tvLibrary.setTextColor(resources.getColor(RouteUtils.getThemColor()))
        binding!!.mineLibraryView.ivChange.setImageResource(R.mipmap.ic_setting_user_logo_change_children)
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        binding!!.homeHistoryMenu.rvListener.adapter = tabMeListeningHistoryAdapter
        // Only the top drawable is set here, with empty bounds; setDrawableSize(tvWxBind) further
        // down gives it bounds, so this call must stay ahead of that one.
        binding!!.homeMenu.tvWxBind.setCompoundDrawables(
            null, ContextCompat.getDrawable(
                context!!,
                if (bindType == 0) R.mipmap.ic_wx_bind_2 else R.mipmap.ic_account_bind_2
            ), null, null
        )
        binding!!.homeMenu.tvWxBind.text =
            getString(if (bindType == 0) R.string.wx_bind else R.string.account_bind)
        binding!!.homeMenu.tvWxBindStatus.setImageResource(if (isBind == 0) R.mipmap.ic_setting_bind_nor else R.mipmap.ic_children_bind_act)

        // Each listed TextView must already carry a top compound drawable, because setDrawableSize
        // reads index 1 without a null check.
        setDrawableSize(binding!!.homeMenu.tvListeningNotes)
        setDrawableSize(binding!!.homeMenu.tvOperationGuide)
        setDrawableSize(binding!!.homeMenu.tvAboutMe)
        setDrawableSize(binding!!.homeMenu.tvFeedBack)
        setDrawableSize(binding!!.homeMenu.tvLoginOut)
        setDrawableSize(binding!!.homeMenu.tvAboutQrcode)
        setDrawableSize(binding!!.homeMenu.tvVersionChange)
        setDrawableSize(binding!!.homeMenu.tvLogOff)
        setDrawableSize(binding!!.homeMenu.tvPrivacyPolicy)
        setDrawableSize(binding!!.homeMenu.tvPersonalization)
        setDrawableSize(binding!!.homeMenu.tvWxBind)
        binding?.viewFilings?.tvVersion?.text = "APP版本号：" + AppUtils.getAppVersionName()
        // INVISIBLE rather than GONE, so the row keeps its space in the menu layout when the user
        // did not sign in through WeChat.
        binding!!.homeMenu.linWxBind.visibility = if (AppManger().isWxLogin()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shrinks the top compound drawable to three quarters of its minimum size and shows it alone,
     * dropping any left, right or bottom drawable. Integer maths truncates: a 50 by 50 drawable
     * gets bounds 0,0 to 37,37 because 50 * 3 / 4 = 37.
     */
    private fun setDrawableSize(view: TextView) {
        val drawables = view.compoundDrawables
        val rect = Rect(
            0,
            0,
            drawables[1].minimumWidth * 3 / 4,
            drawables[1].minimumHeight * 3 / 4
        )
        drawables[1].bounds = rect
        view.setCompoundDrawables(null, drawables[1], null, null)
    }

    /**
     * Initial requests: the study report, and the version list for the current department and
     * version id, which versionListLiveData later caches for the version dialog.
     */
    override fun postApi() {
        viewModel.ytysReportStudy()
        viewModel.ytysVersiondList(AppManger().deptId, AppManger().getDeptVersionId())
    }

    override fun initListener() {
        // Tapping the history header opens the full listening history; taps on single items are
        // handled by the adapter listener below.
        binding!!.homeHistoryMenu.tvListeningHistory.setOnClickListener {
            context?.let { activity ->
                ListeningHistoryActivity().getInstance(activity, ListeningHistoryActivity::class.java)
            }
        }
        binding!!.btnSign.setOnClickListener(this)
        binding!!.homeMenu.linWxBind.setOnClickListener(this)
        binding!!.homeMenu.tvAboutMe.setOnClickListener(this)
        binding!!.homeMenu.tvFeedBack.setOnClickListener(this)
        binding!!.homeMenu.tvLoginOut.setOnClickListener(this)
        binding!!.homeMenu.tvLogOff.setOnClickListener(this)
        binding!!.homeMenu.tvListeningNotes.setOnClickListener(this)
        binding!!.homeMenu.tvOperationGuide.setOnClickListener(this)
        binding!!.homeMenu.tvVersionChange.setOnClickListener(this)
        binding!!.homeMenu.tvAboutQrcode.setOnClickListener(this)
        binding!!.homeMenu.tvPersonalization.setOnClickListener(this)
        binding!!.linMenu.setOnClickListener(this)
        binding!!.frameHead.setOnClickListener(this)
        binding!!.homeMenu.tvPrivacyPolicy.setOnClickListener(this)
        binding!!.mineLibraryView.rootItem.setOnClickListener(this)
        // Looks the item up by position and opens book details for its resource id.
        tabMeListeningHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                BookDetailsActivity().getInstance(
                    activity!!,
                    (tabMeListeningHistoryAdapter.getItem(position) as HistoryItemEntity).resource.id,
                    true,
                    false
                )
            }
        })
        binding!!.viewFilings.linFilings.setOnClickListener {
            WebViewActivity().getInstance(
                getContext()!!,
                getString(R.string.icp_search),
                "https://beian.miit.gov.cn/#/home"
            )
        }
        // Registers for bus messages handled in handleMessage; the matching removeListener is in
        // onDestroy.
        UiMessageUtils.getInstance().addListener(this)
    }

    /**
     * Hands BaseFragment the id of the title bar's root view.
     */
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun observeViewModel() {
        // Any value posted here, whatever it holds, is treated as a sign-out: the login screen is
        // opened, token and account are cleared, a showing float window is hidden with playback
        // paused, and the host activity is finished.
        viewModel.mutableLiveData.observe(this, {
            activity?.let { it1 -> LoginActivity().getInstance(it1, LoginActivity::class.java) }
            AppManger().setToken("")
            AppManger().setUserAccount("")
            if (FloatWindow.get() != null && FloatWindow.get().isShowing) {
                FloatWindow.get().hide()
                PlayBookUtils().pauseMusic()
            }
            activity?.finish()
        })

        viewModel.reportStudyLiveData.observe(this, {
            initReportUI(it)
        })

        // Cached in the static HomeEntity.versionList rather than a field, so showVersionDialog
        // shows nothing until this has fired at least once.
        viewModel.versionListLiveData.observe(this, {
            HomeEntity.versionList = it
        })

        historyViewModel.historyListLiveData.observe(this, {
            tabMeListeningHistoryAdapter.setNewData(it)
        })
    }

    /**
     * Ignores empty reports, so the last shown numbers and reportEntity stay as they were.
     */
    private fun initReportUI(it: ReportEntity?) {

        if (ObjectUtils.isEmpty(it)) {
            return
        }
        reportEntity = it
        // The duration label shows durations / 60, turned into text through BigDecimal; the
        // lin_menu click builds the same string for the report page.
        binding!!.tvListeningDuration.text =
            BigDecimal(it!!.durations / 60).toString()
        binding!!.tvCumulativeListening.text = it.resources.toString()
        binding!!.tvCumulativeSection.text = it.sequels.toString()
    }

    /**
     * Refreshes report, first page of history and user info every time the fragment resumes, so
     * changes made in the activities it opens show on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.ytysReportStudy()
        historyViewModel.ytysHistoryList(1)
        onShowUserInfo()
    }

    /**
     * 显示用户信息
     */
    private fun onShowUserInfo() {
        // Does nothing when AppManger has no user info stored, leaving isBind and the views
        // unchanged.
        AppManger().getUserInfoEntity()?.let {
            // A non-empty username counts as bound, e.g. username "abc" gives 1 and an empty one
            // gives 0.
            isBind = if (!TextUtils.isEmpty(it.username)) 1 else 0

            // Falls back to the bundled ic_avatar image when the user has no avatar.
            GlideUtil.loadGlideCircleImage(
                activity,
                if (ObjectUtils.isEmpty(it.avatar)) R.mipmap.ic_avatar else it.avatar,
                binding?.ivHead
            )

            binding!!.tvName.text =
                if (ObjectUtils.isNotEmpty(it.nickname)) it.nickname else "用户"
            // The library switch arrow is only shown for WeChat logins, matching the isWxLogin
            // guard on the root_item click.
            binding!!.mineLibraryView.ivChange.visibility = if (AppManger().isWxLogin()) View.VISIBLE else View.GONE
        }
    }

    //显示版本列表的dialog
    private fun showVersionDialog() {
        // Works on the list cached by the versionListLiveData observer; when it is empty no dialog
        // is built.
        val data = HomeEntity.versionList
        if (ObjectUtils.isNotEmpty(data)) {
            // Marks the entry whose name equals the stored version name so the adapter can show it
            // as selected.
            data.forEach {
                if (it.name == AppManger().getVersionName()) {
                    it.isSelected = true
                }
            }
            val adapter = VersionAdapter()
            val contentView = LayoutInflater.from(requireContext())
                .inflate(com.pribenix.yuntulibrary.R.layout.version_dialog, null)
            val dialog = Dialog(requireContext())
            dialog.setContentView(contentView)
            if (dialog.window != null) {
                // Dialog width is the app screen width less the value ViewHelp().px2dp(100.0f)
                // returns, centred, with height wrapping the list.
                dialog.window!!.attributes.width =
                    ScreenUtils.getAppScreenWidth() - ViewHelp().px2dp(100.0f)
                dialog.window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window!!.setGravity(Gravity.CENTER)
            }
            contentView.findViewById<RecyclerView>(com.pribenix.yuntulibrary.R.id.rv_memorabilia_party_history).adapter =
                adapter
            adapter.setNewData(data as ArrayList<VersionListItemEntity>)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val versionListItemEntity = adapter.getItem(position)
                    // VersionEventHelper decides from enabled and expired whether the switch may
                    // go ahead and reports back through the lambda's boolean.
                    VersionEventHelper.onCheckVersion(
                        versionListItemEntity!!.enabled,
                        versionListItemEntity.expired,
                        true
                    ) {
                        // On approval the id and name are stored, RouteUtils gets the selected
                        // item, and Constance.versionEvent is broadcast so listeners on the bus
                        // can react; the dialog closes whether or not the switch was approved.
                        if (it) {
                            AppManger().setDeptVersionId(versionListItemEntity.id)
                            AppManger().setVersionName(
                                versionListItemEntity.name,
                                versionListItemEntity.enabled,
                                versionListItemEntity.expired
                            )
                            RouteUtils.setSelectedItem(versionListItemEntity)
                            UiMessageUtils.getInstance().send(Constance.versionEvent)
                        }
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Throws if called with a null view. Most branches check isFastClick first so a quick
        // double tap cannot open the same screen twice.
        when (v!!.id) {
            R.id.btn_sign -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let { GuideActivity().getInstance(it, SignInActivity::class.java) }
                }
            }
            R.id.lin_wx_bind -> {
                if (!JayCommonUtil.isFastClick()) {
                    // Only an unbound user can start binding; after a bind message handleMessage
                    // also disables the row.
                    if (isBind != 1) {
                        if (bindType == 0) {
                            sendLoginRequest()
                        } else {
                            startActivity(Intent(activity, BindAccountActivity::class.java))
                        }
                    }
                }
            }
            R.id.root_item -> {
                if (!JayCommonUtil.isFastClick() && AppManger().isWxLogin()) {
                    // Opens the department chooser and writes the picked name into the library
                    // label; only WeChat logins may change library.
                    BottomSheetViewDialog.onShowChooseDept(this) {
                        binding!!.mineLibraryView.tvLibrary.text = it.name
                    }
                }
            }
            R.id.tv_about_me -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let {
                        WebViewActivity().getInstance(
                            it,
                            getString(R.string.about_me),
                            "https://about.example/aboutUs"
                        )
                    }
                }
            }

            R.id.tv_about_qrcode -> {
                if (!JayCommonUtil.isFastClick()) {
                    ActivityUtils.startActivity(QRCodeActivity::class.java)
                }
            }

            R.id.tv_feed_back -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let { FeedBackActivity().getInstance(it, FeedBackActivity::class.java) }
                }
            }
            R.id.tv_listening_notes -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let { GuideActivity().getInstance(it, NotesListActivity::class.java) }
                }
            }
            R.id.tv_log_off -> {
                if (!JayCommonUtil.isFastClick()) {
                    // Confirming calls ytysLogOff; the sign-out cleanup itself runs in the
                    // mutableLiveData observer.
                    val dialog = TipDialog(R.string.logoff)
                    dialog.showDialogView(childFragmentManager, dialog, Any())
                    dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                        override fun onConfigClick(view: View?) {
                            viewModel.ytysLogOff()
                        }

                        override fun onCancleClick(view: View?) {}
                    })
                }
            }
            //用户中心
            R.id.frame_head -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let { UserInfoEditActivity.getInstance(it) }
                }
            }
            //退出登录
            R.id.tv_login_out -> {
                if (!JayCommonUtil.isFastClick()) {
                    // Same confirm flow as log off, but calls ytysLogout.
                    val dialog = TipDialog(R.string.logout)
                    dialog.showDialogView(childFragmentManager, dialog, Any())
                    dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                        override fun onConfigClick(view: View?) {
                            viewModel.ytysLogout()
                        }

                        override fun onCancleClick(view: View?) {}
                    })
                }
            }
            R.id.tv_operation_guide -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let { GuideActivity().getInstance(it, GuideActivity::class.java) }
                }
            }
            R.id.tv_version_change -> {
                if (!JayCommonUtil.isFastClick()) {
                    showVersionDialog()
                }
            }
            R.id.tv_personalization -> {
                if (!JayCommonUtil.isFastClick()) {
                    activity?.let {
                        PersonalizationSettingActivity().getInstance(
                            it,
                            PersonalizationSettingActivity::class.java
                        )
                    }
                }
            }
            R.id.lin_menu -> {
                // No report loaded yet means there is nothing to pass, so the tap is ignored
                // without the fast-click check.
                if (ObjectUtils.isEmpty(reportEntity)) {
                    return
                }
                if (!JayCommonUtil.isFastClick()) {
                    val bundle = Bundle()
                    val userInfoEntity = AppManger().getUserInfoEntity()
                    // Passes the report figures as strings under the key specialEntityItem, with
                    // the avatar falling back to ic_avatar when there is no user info or no
                    // avatar.
                    bundle.putSerializable(
                        "specialEntityItem",
                        ReportSerializableDetailsEntity(
                            BigDecimal(reportEntity!!.durations / 60).toString(),
                            reportEntity!!.resources.toString(), reportEntity!!.sequels.toString(),
                            if (ObjectUtils.isEmpty(userInfoEntity)) {
                                R.mipmap.ic_avatar
                            } else if (ObjectUtils.isEmpty(userInfoEntity!!.avatar)) R.mipmap.ic_avatar else userInfoEntity.avatar
                        )
                    )
                    ReportDetailsActivity().getInstance(
                        requireContext(),
                        bundle, ReportDetailsActivity::class.java
                    )
                }
            }

            //隐私政策
            R.id.tv_privacy_policy -> {
                if (!JayCommonUtil.isFastClick()) {
                    context?.let {
                        WebViewActivity().getInstance(
                            it,
                            getContext()!!.getString(R.string.privacy_policy),
                            "http://privacy.example/privacy_policy.html"
                        )
                    }
                }
            }
        }
    }

    /**
     * 发送微信登录请求
     */
    private fun sendLoginRequest() {
        // WeChat auth needs the WeChat app installed; without it a toast is shown and no request
        // is sent.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastKit.showLong(R.string.no_install_wx)
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo asks for user info access; the state string travels with the request and
        // comes back in the auth response.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    /**
     * Only message id 8736 is handled: it marks the user bound, swaps the bind icon, disables the
     * bind row and reloads the library name from AppManger.
     */
    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        if (localMessage.id == 8736) {
            isBind = 1
            binding!!.homeMenu.tvWxBindStatus.setImageResource(if (isBind == 0) R.mipmap.ic_setting_bind_nor else R.mipmap.ic_children_bind_act)
            binding!!.homeMenu.linWxBind.isEnabled = isBind == 0
            binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        }
    }

    /**
     * Undoes the addListener from initListener so the bus stops holding and calling this fragment
     * once it is destroyed.
     */
    override fun onDestroy() {
        UiMessageUtils.getInstance().removeListener(this)
        super.onDestroy()
    }
}
