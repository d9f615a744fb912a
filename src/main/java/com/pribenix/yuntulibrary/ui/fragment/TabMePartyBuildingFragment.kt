/*
 * Builds the "me" tab for the party-building theme: a profile header, a listening report summary,
 * recent listening history and a menu of account, help and version actions. Setup runs through
 * BaseFragment hooks: initUI fills static views and user info, postApi requests the report and
 * version list, initListener wires clicks and registers for UiMessageUtils messages, and
 * observeViewModel pushes LiveData results into views or shared state. The version list is stored
 * in HomeEntity.versionList when it arrives and is read later by the version dialog. reportEntity
 * caches the last report for the report-details screen. isBind is shared by the user-info refresh,
 * the bind-row click guard and the message handler.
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
import com.pribenix.yuntulibrary.databinding.FragmentTabPartyBuildingMeBinding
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

import kotlin.jvm.JvmStatic

import unnamed.TabMeListeningHistoryAdapter
import unnamed.VersionAdapter

class TabMePartyBuildingFragment : BaseFragment<FragmentTabPartyBuildingMeBinding>(),
    View.OnClickListener, UiMessageUtils.UiMessageCallback {
    /**
     * Created directly as a plain instance. Its LiveData is observed in observeViewModel, and its
     * requests fire from postApi, onResume and the logout and log-off dialogs.
     */
    private val viewModel = TabMeViewModel()
    /**
     * Holds the last non-empty report. Clicks on lin_menu are ignored while it is null, so the
     * details screen never opens without data.
     */
    private var reportEntity: ReportEntity? = null
    private val tabMeListeningHistoryAdapter = TabMeListeningHistoryAdapter()
    private val historyViewModel = HistoryViewModel()
    /**
     * Fixed at 1, so every bindType == 0 check below is false and the account-bind icon, text and
     * BindAccountActivity path are the ones used.
     */
    private val bindType = 1
    /**
     * Derived from whether the stored user has a non-empty username, and forced to 1 by
     * handleMessage. While it is 1, clicks on the bind row return early.
     */
    private var isBind = 0//0 未绑定 1  已绑定 更换绑定

    /**
     * Created in initUI. If sendLoginRequest runs before that, the safe call makes it do nothing.
     */
    private var api: IWXAPI? = null
    override fun initUI() {
        api = WXAPIFactory.createWXAPI(activity, getString(R.string.wx_app_id), true)
        //刷新用户信息
        onShowUserInfo()
        binding!!.mineLibraryView.ivLibraryLogo.setImageResource(R.mipmap.ic_setting_user_logo_setting_user_logo_party)

        binding!!.mineLibraryView.tvLibrary.setTextColor(resources.getColor(RouteUtils.getThemColor()))
        binding!!.mineLibraryView.ivChange.setImageResource(R.mipmap.ic_setting_user_logo_change_party)
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        binding!!.appTitle.ivTitleBack.visibility = View.GONE

        binding!!.homeHistoryMenu.rvListener.adapter = tabMeListeningHistoryAdapter
        // Sets the top drawable with no bounds. setDrawableSize gives it bounds later, so that
        // call must stay after this one.
        binding!!.homeMenu.tvWxBind.setCompoundDrawables(
            null, ContextCompat.getDrawable(
                context!!, if (bindType == 0) R.mipmap.ic_wx_bind_3 else
                    R.mipmap.ic_account_bind_3
            ), null, null
        )
        binding!!.homeMenu.tvWxBind.text =
            getString(if (bindType == 0) R.string.wx_bind else R.string.account_bind)
        binding!!.homeMenu.tvWxBindStatus.setImageResource(if (isBind == 0) R.mipmap.ic_setting_bind_nor else R.mipmap.ic_children_bind_act)

        // Every view passed here must already have a top compound drawable, because
        // setDrawableSize reads index 1 without a null check.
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

        // INVISIBLE rather than GONE keeps the row's space in the layout when WeChat login is off.
        binding!!.homeMenu.linWxBind.visibility =
            if (AppManger().isWxLogin()) View.VISIBLE else View.INVISIBLE

    }

    /**
     * Index 1 of compoundDrawables is the top slot, and the scaling uses integer math, e.g. a
     * 48x50 minimum becomes 36x37 because 150/4 truncates. Only the top drawable is set back, so
     * any left, right or bottom drawable on the view is dropped.
     */
    private fun setDrawableSize(textView: TextView) {
        val listenDrawable = textView.compoundDrawables[1]

        //将顶部图标缩小为原来的3/4
        listenDrawable.bounds =
            Rect(
                0,
                0,
                listenDrawable.minimumWidth * 3 / 4,
                listenDrawable.minimumHeight * 3 / 4
            )
        textView.setCompoundDrawables(null, listenDrawable, null, null)
    }

    /**
     * The version-list request uses the stored dept id and dept version id. Its result reaches
     * HomeEntity.versionList through observeViewModel, and the report is requested again on every
     * onResume.
     */
    override fun postApi() {
        viewModel.ytysReportStudy()
        viewModel.ytysVersiondList(AppManger().deptId, AppManger().getDeptVersionId())
    }

    override fun initListener() {
        // The history title opens the full listening-history list directly, without going through
        // onClick.
        binding!!.homeHistoryMenu.tvListeningHistory.setOnClickListener {
            context?.let { it1 ->
                ListeningHistoryActivity().getInstance(it1, ListeningHistoryActivity::class.java)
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

        // Opens book details for the clicked history row. The item at that position must be
        // non-null or the !! throws.
        tabMeListeningHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(mView: View?, viewType: Int, data: Any?, position: Int) {
                BookDetailsActivity().getInstance(
                    activity!!,
                    tabMeListeningHistoryAdapter.getItem(position)!!.resource.id,
                    isHistory = true,
                    isCollection = false
                )
            }

        })
        binding!!.viewFilings.linFilings.setOnClickListener {
            WebViewActivity().getInstance(
                context!!, getString(R.string.icp_search),
                "https://beian.miit.gov.cn/#/home"
            )
        }
        // Registered here and removed in onDestroy, so handleMessage is called from this point
        // until the fragment is destroyed.
        UiMessageUtils.getInstance().addListener(this)

    }

    /**
     * Gives BaseFragment the id of this layout's title bar.
     */
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun observeViewModel() {
        // Any emission, whatever its value, ends the session. The login screen starts, the token
        // and account are blanked, a showing float window is hidden with playback paused, and the
        // host activity finishes.
        viewModel.mutableLiveData.observe(this) {
            activity?.let { it1 -> LoginActivity().getInstance(it1, LoginActivity::class.java) }
            AppManger().setToken("")
            AppManger().setUserAccount("")
            if (FloatWindow.get() != null && FloatWindow.get().isShowing) {
                FloatWindow.get().hide()
                PlayBookUtils().pauseMusic()
            }
            activity?.finish()
        }
        viewModel.reportStudyLiveData.observe(this) {
            //显示个人听书报告
            initReportUI(it)
        }
        // Stored in a global field rather than in this fragment. showVersionDialog reads it, and
        // until it arrives that dialog does not open.
        viewModel.versionListLiveData.observe(this) {
            HomeEntity.versionList = it
        }

        // Each result from the history request made in onResume replaces the adapter's whole list.
        historyViewModel.historyListLiveData.observe(this) {
            tabMeListeningHistoryAdapter.setNewData(it)
        }

    }

    /**
     * Empty input returns early, so an empty report leaves the numbers already shown and
     * reportEntity unchanged. durations must be non-null or the !! throws, and it is divided by 60
     * before display. resources and sequels go through toString, so a null value shows as the text
     * null.
     */
    private fun initReportUI(mReportEntity: ReportEntity?) {
        if (ObjectUtils.isEmpty(mReportEntity)) {
            return
        }
        reportEntity = mReportEntity
        binding!!.tvListeningDuration.text =
            BigDecimal(reportEntity?.durations!! / 60).toString()
        binding!!.tvCumulativeListening.text = reportEntity?.resources.toString()
        binding!!.tvCumulativeSection.text = reportEntity?.sequels.toString()
    }

    /**
     * Refreshes the report, history and header each time the fragment resumes, so values changed
     * while other screens were in front are shown on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.ytysReportStudy()
        historyViewModel.ytysHistoryList(1)
        //显示用户信息
        onShowUserInfo()
    }

    /**
     * Does nothing when no user info is stored. isBind is recomputed here, but the bind-status
     * icon is only redrawn by initUI and handleMessage. The avatar falls back to ic_avatar, and
     * the name to the fixed text, when the stored values are empty.
     */
    private fun onShowUserInfo() {
        AppManger().getUserInfoEntity()?.let {
            isBind = if (!TextUtils.isEmpty(it.username)) 1 else 0
            GlideUtil.loadGlideCircleImage(
                activity,
                if (ObjectUtils.isEmpty(it.avatar)) R.mipmap.ic_avatar else it.avatar, binding?.ivHead
            )
            binding!!.tvName.text =
                if (ObjectUtils.isNotEmpty(it.nickname)) it.nickname else "用户"
            binding!!.mineLibraryView.ivChange.visibility =
                if (AppManger().isWxLogin()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示版本切换弹窗
     */
    private fun showVersionDialog() {
        // Filled only by the versionListLiveData observer. When the list is empty or not yet
        // loaded, the method returns without showing a dialog.
        val versionList = HomeEntity.versionList
        if (ObjectUtils.isEmpty(versionList)) {
            return
        }

        //标记当前选中的版本
        for (historyItemEntity in versionList) {
            // Matching is by name against the stored version name, so every entry carrying that
            // name is flagged as selected.
            if (historyItemEntity.name == AppManger().getVersionName()) {
                historyItemEntity.isSelected = true
            }
        }

        val adapter = VersionAdapter()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.version_dialog, null)
        val dialog =
            Dialog(requireContext())
        dialog.setContentView(view)
        if (dialog.window != null) {
            val attributes = dialog.window!!.attributes
            // The width is the app screen width less whatever ViewHelp().px2dp(100f) returns.
            attributes.width =
                ScreenUtils.getAppScreenWidth() - ViewHelp().px2dp(100f) //以像素为单位
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.setGravity(Gravity.CENTER)
        }
        val rv = view.findViewById<RecyclerView>(R.id.rv_memorabilia_party_history)
        rv.adapter = adapter
        // The cast requires the stored list to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        adapter.setNewData(versionList as ArrayList<VersionListItemEntity>)
        //切换版本
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                val entity = adapter.getItem(position)

                // The callback's flag decides the outcome. When it is true, the version id, name
                // and enabled/expired flags are persisted, RouteUtils records the entity, and
                // versionEvent is sent to every UiMessageUtils listener.
                VersionEventHelper.onCheckVersion(
                    entity!!.enabled,
                    entity.expired,
                    true
                ) {
                    if (it) {
                        AppManger().setDeptVersionId(entity.id)
                        AppManger().setVersionName(
                            entity.name,
                            entity.enabled,
                            entity.expired
                        )
                        RouteUtils.setSelectedItem(entity)
                        UiMessageUtils.getInstance()
                            .send(Constance.versionEvent)
                    }
                    // Sits outside the if, so a refused switch also closes the dialog.
                    dialog.dismiss()
                }
            }

        })
        dialog.show()
    }

    /**
     * v must be non-null because of the !!. Nearly every branch first returns when isFastClick
     * reports a rapid repeat, so a double tap does not open two screens.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_sign -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (activity == null) {
                    return
                }
                GuideActivity().getInstance(
                    activity!!,
                    SignInActivity::class.java
                )
            }
            R.id.frame_head -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                activity?.let { UserInfoEditActivity.getInstance(it) }
            }
            R.id.lin_menu -> {
                // The report must already be loaded. Its figures are copied into a serializable
                // entity, so ReportDetailsActivity can show them without another request.
                if (ObjectUtils.isEmpty(reportEntity)) {
                    return
                }
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                val bundle = Bundle()
                val userInfoEntity = AppManger().getUserInfoEntity()
                // Uses the stored avatar when present. It falls back to ic_avatar when either the
                // user info or its avatar is empty, so the bundle always carries an image.
                val avatar =
                    if (ObjectUtils.isEmpty(userInfoEntity)) R.mipmap.ic_avatar else if (ObjectUtils.isEmpty(
                            userInfoEntity!!.avatar
                        )
                    ) R.mipmap.ic_avatar else userInfoEntity.avatar
                bundle.putSerializable(
                    "specialEntityItem",
                    ReportSerializableDetailsEntity(
                        BigDecimal(reportEntity?.durations!! / 60).toString(),
                        reportEntity?.resources.toString(),
                        reportEntity?.sequels.toString(), avatar
                    )
                )
                ReportDetailsActivity().getInstance(
                    requireContext(),
                    bundle, ReportDetailsActivity::class.java
                )
            }
            R.id.tv_about_me -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (activity == null) {
                    return
                }
                WebViewActivity().getInstance(activity!!,
                    getString(R.string.about_me),
                    "https://app.example/aboutUs"
                )
            }
            R.id.tv_feed_back -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (activity == null) {
                    return
                }
                FeedBackActivity().getInstance(activity!!, FeedBackActivity::class.java)
            }
            R.id.tv_listening_notes -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (activity == null) {
                    return
                }
                GuideActivity().getInstance(activity!!,
                    NotesListActivity::class.java)
            }
            R.id.tv_operation_guide -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (activity == null) {
                    return
                }
                GuideActivity().getInstance(activity!!,
                    GuideActivity::class.java)
            }
            R.id.tv_login_out -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }

                // The logout request is sent only on confirmation, and cancel does nothing. The
                // screen change comes from whatever mutableLiveData emits, not from this click.
                val mTipDialog = TipDialog(R.string.logout)
                mTipDialog.showDialogView(childFragmentManager, mTipDialog, Any())
                mTipDialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(v: View?) {
                        viewModel.ytysLogout()
                    }

                    override fun onCancleClick(v: View?) {

                    }

                })
            }
            R.id.tv_log_off -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                // Same confirm flow as logout, but it calls the log-off request instead.
                val mTipDialog = TipDialog(R.string.logoff)
                mTipDialog.showDialogView(childFragmentManager, mTipDialog, Any())
                mTipDialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(v: View?) {
                        viewModel.ytysLogOff()
                    }

                    override fun onCancleClick(v: View?) {

                    }

                })
            }
            R.id.tv_about_qrcode -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                ActivityUtils.startActivity(QRCodeActivity::class.java)
            }
            R.id.lin_wx_bind -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                // Users already marked as bound get no action from this row.
                if (isBind == 1) {
                    return
                }

                // With bindType fixed at 1, this always opens BindAccountActivity. The WeChat auth
                // branch only runs for bindType 0.
                if (bindType == 0) {
                    //微信登录
                    sendLoginRequest()
                } else {
                    startActivity(Intent(activity, BindAccountActivity::class.java))
                }

            }
            R.id.tv_version_change -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                showVersionDialog()
            }
            R.id.tv_personalization -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (activity == null) {
                    return
                }
                PersonalizationSettingActivity().getInstance(activity!!,
                    PersonalizationSettingActivity::class.java)
            }
            R.id.tv_privacy_policy -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (context == null) {
                    return
                }
                WebViewActivity().getInstance(context!!,
                    context!!.getString(R.string.privacy_policy),
                    "http://privacy.example/privacy_policy.html"
                )
            }
            R.id.root_item -> {
                if (JayCommonUtil.isFastClick()) {
                    return
                }
                if (AppManger().isWxLogin())
                    // The dept chooser is offered only when WeChat login is on. The chosen entry's
                    // name replaces the library label immediately.
                    BottomSheetViewDialog.onShowChooseDept(this) {

                        binding!!.mineLibraryView.tvLibrary.text = it.name
                    }
            }


        }
    }

    /**
     * Requires the WeChat package to be installed; otherwise a toast is shown and no request is
     * made. The auth request asks for the user-info scope with a fixed state string and goes
     * through the api created in initUI. Nothing in this fragment receives the response.
     */
    private fun sendLoginRequest() {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastKit.showLong(R.string.no_install_wx)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    /**
     * Reacts only to message id 8736 and ignores every other id. It marks the account bound, shows
     * the bound icon, disables the bind row and reloads the dept name into the library label.
     */
    override fun handleMessage(message: UiMessageUtils.UiMessage) {
        if (message.id == 8736) {
            isBind = 1
            binding!!.homeMenu.tvWxBindStatus.setImageResource(if (isBind == 0) R.mipmap.ic_setting_bind_nor else R.mipmap.ic_children_bind_act)
            binding!!.homeMenu.linWxBind.isEnabled = isBind == 0
            binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        }

    }

    /**
     * Unregisters before super.onDestroy, matching the addListener in initListener, so the shared
     * UiMessageUtils instance stops calling into this fragment.
     */
    override fun onDestroy() {
        UiMessageUtils.getInstance().removeListener(this)
        super.onDestroy()
    }

    companion object {

        /**
         * JvmStatic lets Java callers write TabMePartyBuildingFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): TabMePartyBuildingFragment {
            return TabMePartyBuildingFragment()
        }
    }
}
