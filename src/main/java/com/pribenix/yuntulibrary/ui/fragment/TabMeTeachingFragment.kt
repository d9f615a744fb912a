/*
 * Runs a profile-style tab: it shows the stored user's avatar, name and library, a study report
 * and recent listening history, and sends each menu tap to an activity, a dialog or a view-model
 * call. initUI sets up the views and the WeChat API. initListener wires the clicks and registers
 * for UiMessageUtils messages, which onDestroy removes again. postApi and onResume request data,
 * and the LiveData observers in observeViewModel write the results back to the views and to
 * HomeEntity.versionList. isBind and reportEntity are shared between these refresh paths and the
 * click handler.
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
import android.view.WindowManager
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
import com.pribenix.yuntulibrary.databinding.FragmentTabTeachingMeBinding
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

import unnamed.TabMeListeningHistoryAdapter
import unnamed.VersionAdapter

class TabMeTeachingFragment : BaseFragment<FragmentTabTeachingMeBinding>(), View.OnClickListener,
    UiMessageUtils.UiMessageCallback {
    /**
     * Created directly rather than through a provider, and observed with this fragment as owner in
     * observeViewModel.
     */
    private var viewModel: TabMeViewModel = TabMeViewModel()
    private val tabMeListeningHistoryAdapter = TabMeListeningHistoryAdapter()
    /**
     * Supplies the listening history shown in homeHistoryMenu; onResume asks it for page 1.
     */
    private var historyViewModel: HistoryViewModel = HistoryViewModel()
    /**
     * Null until initUI runs; sendLoginRequest uses a safe call, so a request made before then
     * does nothing.
     */
    private var api: IWXAPI? = null
    /**
     * 0 means unbound and 1 means bound. onShowUserInfo sets it from whether the stored username
     * is empty, and handleMessage forces it to 1. A value of 1 makes the bind row ignore taps.
     */
    private var isBind = 0
    /**
     * Last non-empty report passed to initReportUI; the lin_menu branch of onClick needs it and
     * returns while it is still null or empty.
     */
    private var reportEntity: ReportEntity? = null

    /**
     * 0：微信 1：账号
     */
    private val bindType = 1

    companion object {
        @JvmStatic
        fun newInstance(): TabMeTeachingFragment {
            return TabMeTeachingFragment()
        }
    }

    override fun initUI() {
        // The WeChat app id comes from resources; the API object is kept for sendLoginRequest.
        api = WXAPIFactory.createWXAPI(activity, getString(R.string.wx_app_id), true)
        // Must run before the bind status image is chosen further down, because that choice reads
        // the isBind value this call sets.
        onShowUserInfo()
        binding!!.mineLibraryView.ivLibraryLogo.setImageResource(R.mipmap.ic_setting_user_logo_setting_user_logo_teaching)
        binding!!.mineLibraryView.tvLibrary.setTextColor(resources.getColor(RouteUtils.getThemColor()))
        binding!!.mineLibraryView.ivChange.setImageResource(R.mipmap.ic_setting_user_logo_change_teaching)
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        binding!!.homeHistoryMenu.rvListener.adapter = tabMeListeningHistoryAdapter
        // The bind row's top icon and label depend on bindType, so a bind by WeChat or by account
        // shows matching art and text.
        binding!!.homeMenu.tvWxBind.setCompoundDrawables(
            null,
            ContextCompat.getDrawable(
                requireContext(),
                if (bindType == 0) R.mipmap.ic_wx_bind_1 else R.mipmap.ic_account_bind_1
            ), null, null
        )
        binding!!.homeMenu.tvWxBind.text =
            if (bindType == 0) getString(R.string.wx_bind) else getString(R.string.account_bind)
        binding!!.homeMenu.tvWxBindStatus.setImageResource(if (this.isBind == 0) R.mipmap.ic_setting_bind_nor else R.mipmap.ic_children_bind_act)
        // Each TextView passed here must already have a top compound drawable; tvWxBind gets one
        // just above, so its resize has to come after that call.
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
        binding?.viewFilings?.tvVersion?.text =
            "APP版本号：" + AppUtils.getAppVersionName()
        // INVISIBLE rather than GONE keeps the row's space in the layout for accounts that did not
        // log in through WeChat.
        binding!!.homeMenu.linWxBind.visibility =
            if (AppManger().isWxLogin()) View.VISIBLE else View.INVISIBLE
    }

    private fun setDrawableSize(view: TextView) {
        // Worked example: a top drawable with a minimum size of 48x48 gets bounds 0,0,36,36. A
        // null top drawable would throw when its bounds are set.
        val drawables = view.compoundDrawables
        //获取指定位置drawable对象，0,1,2,3分别代表左上右下
        val leftDrawable = drawables[1]
        //参数依次为左、上、右、下边界，宽高缩小为原来的3/4
        leftDrawable.bounds = Rect(
            0,
            0,
            leftDrawable.minimumWidth * 3 / 4,
            leftDrawable.minimumHeight * 3 / 4
        )
        //必须设置图片大小，否则不显示
        view.setCompoundDrawables(null, leftDrawable, null, null)
    }

    /**
     * Both calls answer through LiveData observed in observeViewModel, so their results arrive
     * there and not here.
     */
    override fun postApi() {
        viewModel.ytysReportStudy()
        viewModel.ytysVersiondList(AppManger().deptId, AppManger().getDeptVersionId())
    }

    override fun initListener() {
        binding!!.homeHistoryMenu.tvListeningHistory.setOnClickListener {
            // Opens the full listening history screen only while the fragment is attached to a
            // context.
            context?.let { ListeningHistoryActivity().getInstance(it, ListeningHistoryActivity::class.java) }
        }
        binding!!.btnSign.setOnClickListener(this)
        binding!!.homeMenu.linWxBind.setOnClickListener(this)
        binding!!.homeMenu.tvAboutMe.setOnClickListener(this)
        binding!!.homeMenu.tvFeedBack.setOnClickListener(this)
        binding!!.homeMenu.tvLoginOut.setOnClickListener(this)
        binding!!.homeMenu.tvLogOff.setOnClickListener(this)
        binding!!.homeMenu.tvListeningNotes.setOnClickListener(this)
        binding!!.homeMenu.tvOperationGuide.setOnClickListener(this)
        binding!!.homeMenu.tvPrivacyPolicy.setOnClickListener(this)
        binding!!.homeMenu.tvVersionChange.setOnClickListener(this)
        binding!!.homeMenu.tvAboutQrcode.setOnClickListener(this)
        binding!!.homeMenu.tvPersonalization.setOnClickListener(this)
        binding!!.linMenu.setOnClickListener(this)
        binding!!.frameHead.setOnClickListener(this)
        binding!!.mineLibraryView.rootItem.setOnClickListener(this)
        tabMeListeningHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Opens book details for the resource id of the tapped history row; the adapter must
            // hold an item at that position.
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                BookDetailsActivity().getInstance(
                    activity!!,
                    tabMeListeningHistoryAdapter.getItem(position)!!.resource.id,
                    true,
                    false
                )
            }
        })
        binding!!.viewFilings.linFilings.setOnClickListener {
            WebViewActivity().getInstance(
                requireContext(),
                getString(R.string.icp_search),
                "https://beian.miit.gov.cn/#/home"
            )
        }
        // Registration is paired with removeListener in onDestroy; without the removal the shared
        // UiMessageUtils instance would keep calling into a destroyed fragment.
        UiMessageUtils.getInstance().addListener(this)
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun observeViewModel() {
        // Any emitted value triggers a full sign-out path, and the Int itself is ignored. The path
        // opens the login screen, blanks the token and account, hides the floating player and
        // pauses playback if it is showing, and finishes the host activity.
        viewModel.mutableLiveData.observe(this, { i: Int? ->
            activity?.let {
                LoginActivity().getInstance(
                    it, LoginActivity::class.java
                )
            }
            AppManger().setToken("")
            AppManger().setUserAccount("")
            // FloatWindow.get() is checked for null before isShowing, so the player is only hidden
            // when a window exists and is visible.
            if (FloatWindow.get() != null && FloatWindow.get().isShowing) {
                FloatWindow.get().hide()
                PlayBookUtils().pauseMusic()
            }
            activity?.finish()
        })
        viewModel.reportStudyLiveData!!.observe(this, { entity: ReportEntity ->
            initReportUI(entity)
        })
        viewModel.versionListLiveData!!.observe(this) {
            // Stored on HomeEntity rather than in the fragment; showVersionDialog reads it from
            // there, so the dialog shows nothing until this list has arrived.
            HomeEntity.versionList = it
        }
        historyViewModel.historyListLiveData.observe(this) {
            tabMeListeningHistoryAdapter.setNewData(it)
        }
    }

    /**
     * Returns early on a null or empty report, which leaves the previous numbers and the cached
     * reportEntity in place.
     */
    private fun initReportUI(it: ReportEntity?) {
        if (ObjectUtils.isEmpty(it)) {
            return
        }
        reportEntity = it
        // durations is divided by 60 before display, so 3600 shows as 60; the lin_menu branch
        // repeats the same conversion for the details screen.
        binding!!.tvListeningDuration.text = BigDecimal(it!!.durations / 60).toString()
        binding!!.tvCumulativeListening.text =  it.resources.toString()
        binding!!.tvCumulativeSection.text = it.sequels.toString()
    }

    /**
     * Refreshes on every return to the tab, so changes made in screens opened from here, such as
     * user info edits, show when coming back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.ytysReportStudy()
        historyViewModel.ytysHistoryList(1)
        onShowUserInfo()
    }

    /**
     * Does nothing when no user info is stored, so isBind, the avatar and the name keep their
     * earlier values.
     */
    private fun onShowUserInfo() {
        val userInfoEntity = AppManger().getUserInfoEntity()
        if (userInfoEntity != null) {
            isBind = if (TextUtils.isEmpty(userInfoEntity.username)) 0 else 1
            // Falls back to the built-in avatar resource when the stored avatar is empty, so the
            // loader gets either a resource id or the avatar value.
            GlideUtil.loadGlideCircleImage(
                activity,
                if (ObjectUtils.isEmpty(userInfoEntity!!.avatar)) R.mipmap.ic_avatar else userInfoEntity!!.avatar,
                binding?.ivHead
            )
            // Uses the fixed label 用户 when the nickname is empty.
            binding!!.tvName.text = if (ObjectUtils.isNotEmpty(userInfoEntity.nickname)) userInfoEntity.nickname else "用户"
            binding!!.mineLibraryView.ivChange.visibility =
                if (AppManger().isWxLogin()) View.VISIBLE else View.GONE
        }
    }


    /**
     * Does nothing when HomeEntity.versionList is null or empty, which is the case until the
     * version list observer has run.
     */
    private fun showVersionDialog() {
        val listDetails = HomeEntity.versionList
        if (ObjectUtils.isNotEmpty(listDetails)) {
            for (datum in listDetails!!) {
                // Only items whose name equals the stored version name are marked selected; other
                // items keep whatever isSelected they already had.
                if (datum.name == AppManger().getVersionName()) {
                    datum.isSelected = true
                }
            }
            val adapter = VersionAdapter()
            val dialog: Dialog
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.version_dialog, null)
            dialog = Dialog(requireContext())
            dialog.setContentView(view)
            if (dialog.window != null) {
                val lp = dialog.window!!.attributes
                // Width is the app screen width minus ViewHelp().px2dp(100f), and the height wraps
                // the list.
                lp.width = (ScreenUtils.getAppScreenWidth()
                        - ViewHelp().px2dp(100f))
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.setGravity(Gravity.CENTER)
            }
            view.findViewById<RecyclerView>(R.id.rv_memorabilia_party_history).adapter = adapter
            // The cast needs versionList to be an ArrayList at run time; any other List type would
            // throw ClassCastException here.
            adapter.setNewData(listDetails as ArrayList<VersionListItemEntity>)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val item = adapter.getItem(position)!!
                    // The item's enabled and expired flags go to VersionEventHelper. Its callback
                    // saves the choice only when select is true, and the dialog closes in both
                    // cases.
                    VersionEventHelper.onCheckVersion(
                        item.enabled,
                        item.expired,
                        true
                    ) { select: Boolean ->
                        if (select) {
                            // The version id, name and flags are saved and RouteUtils.setSelectedItem
                            // is updated before message 169 is sent, so listeners read the new
                            // version.
                            AppManger().setDeptVersionId(item.id)
                            AppManger().setVersionName(item.name, item.enabled, item.expired)
                            RouteUtils.setSelectedItem(item)
                            // 通知版本已切换
                            UiMessageUtils.getInstance().send(Constance.versionEvent)
                        }
                        // Runs for a rejected choice too, so a disabled or expired version never
                        // leaves the dialog open.
                        dialog.dismiss()
                    }
                }

            })
            dialog.show()
        }
    }

    /**
     * Most branches first call JayCommonUtil.isFastClick and return when it reports a repeated
     * tap, so a double tap opens one screen or one dialog.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Passes SignInActivity::class.java to GuideActivity's getInstance helper, the same
            // helper the notes and guide rows use.
            R.id.btn_sign -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    GuideActivity().getInstance(
                        it, SignInActivity::class.java
                    )
                }

            }
            R.id.frame_head -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let { UserInfoEditActivity.getInstance(it) }
            }
            R.id.lin_menu -> {
                // The emptiness check comes before the fast-click check, so a tap while no report
                // has loaded does nothing.
                if (ObjectUtils.isEmpty(reportEntity)) {
                    return
                }
                if (JayCommonUtil.isFastClick()) return
                val bundle = Bundle()
                // Packs the same three figures the header shows, plus an avatar: the built-in
                // avatar resource when user info or its avatar is empty, otherwise the stored
                // avatar.
                bundle.putSerializable(
                    "specialEntityItem",
                    ReportSerializableDetailsEntity(
                        BigDecimal(reportEntity?.durations!! / 60).toString(),
                            reportEntity?.resources!!.toString(),
                            reportEntity?.sequels!!.toString(),
                        if (ObjectUtils.isEmpty(
                                AppManger().getUserInfoEntity()
                            )
                        ) R.mipmap.ic_avatar else if (ObjectUtils.isEmpty(
                                AppManger().getUserInfoEntity()?.avatar
                            )
                        ) R.mipmap.ic_avatar else AppManger().getUserInfoEntity()!!.avatar
                    )
                )
                ReportDetailsActivity().getInstance(requireContext(), bundle, ReportDetailsActivity::class.java)
            }

            R.id.lin_wx_bind -> {
                if (JayCommonUtil.isFastClick()) return
                // isBind comes from onShowUserInfo or handleMessage.
                if (this.isBind == 1) {
                    //绑定后无法点击
                    return
                }
                // bindType 0 starts the WeChat authorization request and any other value opens
                // BindAccountActivity.
                if (bindType == 0) {
                    sendLoginRequest()
                } else {
                    startActivity(Intent(activity, BindAccountActivity::class.java))
                }

            }
            R.id.root_item -> {
                if (JayCommonUtil.isFastClick()) return
                // Only WeChat-login accounts can switch library; the chooser's callback writes the
                // chosen name into the library row.
                if (AppManger().isWxLogin()) {
                    BottomSheetViewDialog.onShowChooseDept(this) {
                        binding!!.mineLibraryView.tvLibrary.text = it.name
                    }
                }

            }
            R.id.tv_about_me -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    WebViewActivity().getInstance(
                        it, getString(R.string.about_me),
                        "https://wechat.example/aboutUs"
                    )
                }
            }
            R.id.tv_about_qrcode -> {
                if (JayCommonUtil.isFastClick()) return
                ActivityUtils.startActivity(QRCodeActivity::class.java)
            }
            R.id.tv_feed_back -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    FeedBackActivity().getInstance(
                        it, FeedBackActivity::class.java
                    )
                }
            }
            R.id.tv_listening_notes -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    GuideActivity().getInstance(
                        it, NotesListActivity::class.java
                    )
                }
            }
            R.id.tv_log_off -> {
                if (JayCommonUtil.isFastClick()) return
                // Both dialogs follow the same pattern: showDialogView shows the tip, and only the
                // confirm button reaches the view model. A cancel does nothing.
                val dialog = TipDialog(R.string.logoff)
                dialog.showDialogView(childFragmentManager, dialog, Any())
                dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(view: View?) {
                        // The reply to this call, like ytysLogout below, is expected on a
                        // view-model LiveData rather than here.
                        viewModel.ytysLogOff()
                    }

                    override fun onCancleClick(view: View?) {}
                })
            }
            R.id.tv_login_out -> {
                if (JayCommonUtil.isFastClick()) return
                val dialog =TipDialog(R.string.logout)
                dialog.showDialogView(childFragmentManager, dialog, Any())
                dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(view: View?) {
                        viewModel.ytysLogout()
                    }

                    override fun onCancleClick(view: View?) {}
                })
            }
            R.id.tv_operation_guide -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    GuideActivity().getInstance(
                        it, GuideActivity::class.java
                    )
                }
            }
            R.id.tv_personalization -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    PersonalizationSettingActivity().getInstance(
                        it, PersonalizationSettingActivity::class.java
                    )
                }
            }
            R.id.tv_privacy_policy -> {
                if (JayCommonUtil.isFastClick()) return
                // Opens the privacy policy page in WebViewActivity; the title is read from
                // resources at tap time.
                context?.let {
                    WebViewActivity().getInstance(
                        it, requireContext().getString(R.string.privacy_policy),
                        "http://privacy.example/privacy_policy.html"
                    )
                }
            }
            R.id.tv_version_change -> {
                if (JayCommonUtil.isFastClick()) return
                // Shows nothing unless the version list has already arrived through
                // observeViewModel.
                showVersionDialog()
            }
        }
    }


    /**
     * Stops with a long toast when the WeChat package is not installed, so no request is sent to
     * an app that cannot answer it.
     */
    private fun sendLoginRequest() {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastKit.showLong(R.string.no_install_wx)
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo asks the user to authorize access to their user info. state is a fixed
        // string passed along with the request.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    /**
     * Only message id 8736 is handled; every other message arriving through the shared
     * UiMessageUtils instance is ignored.
     */
    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // 账号绑定成功后刷新绑定状态
        if (localMessage.id == 8736) {
            isBind = 1
            binding!!.homeMenu.tvWxBindStatus.setImageResource(if (this.isBind == 0) R.mipmap.ic_setting_bind_nor else R.mipmap.ic_children_bind_act)
            // Disables the bind row in addition to setting isBind, so the row stays inert until
            // the next onShowUserInfo recomputes isBind.
            binding!!.homeMenu.linWxBind.isEnabled = isBind == 0
            // Rereads the department name here too, because the bind may have changed which
            // library is stored.
            binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        }

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no message is handled once the fragment is being
        // torn down.
        UiMessageUtils.getInstance().removeListener(this)
        super.onDestroy()
    }
}
