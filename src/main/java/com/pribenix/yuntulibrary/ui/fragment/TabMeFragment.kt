/*
 * Shows the user's profile tab: avatar and name, a listening report, the selected library and
 * version, and a menu that opens other screens. The overrides initUI, initListener, postApi and
 * observeViewModel set up views, click listeners, requests and observers. postApi asks
 * TabMeViewModel for the study report and the version list; the observers write the report into
 * the header fields and the version list into HomeEntity.versionList, which the version dialog
 * later reads. One onClick routes most taps by view id. Bind state lives in isBind, set from the
 * stored user info or by a UiMessageUtils message, and the listener added for that message is
 * removed in onDestroy.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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
import com.pribenix.yuntulibrary.databinding.FragmentTabMeBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BindAccountActivity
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
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel
import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import unnamed.VersionAdapter

/**
 * Serves as the click listener for the menu rows and as the UiMessageUtils callback for the bind
 * message.
 */
class TabMeFragment : BaseFragment<FragmentTabMeBinding>(), View.OnClickListener,
    UiMessageUtils.UiMessageCallback {
    /**
     * Holds 1 once the stored user has a non-empty username or the bind message arrives, otherwise
     * 0; it picks between the unbound and bound status text and colour.
     */
    private var isBind = 0
    /**
     * Fixed at 1, so the bind row always shows the account-bind label and icon, and a tap opens
     * BindAccountActivity rather than calling sendLoginRequest.
     */
    private val bindType = 1
    /**
     * Constructed directly with the fragment, so it lives exactly as long as this instance.
     */
    private val viewModel = TabMeViewModel()
    /**
     * Holds the last report from reportStudyLiveData. It stays null until a report arrives, and
     * the report-details tap is ignored while it is null.
     */
    private var reportEntity: ReportEntity? = null
    /**
     * Created in initUI with the app id from resources; sendLoginRequest reaches it through a safe
     * call.
     */
    private var api: IWXAPI? = null

    companion object {
        @JvmStatic
        fun newInstance(): TabMeFragment {
            return TabMeFragment()
        }
    }

    override fun initUI() {
        api = WXAPIFactory.createWXAPI(activity, getString(R.string.wx_app_id), true)
        // onShowUserInfo runs first so that isBind reflects the stored username before the status
        // text and colour below are chosen from it.
        onShowUserInfo()
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        binding!!.homeMenu.tvVersionName.text = AppManger().getVersionName()
        binding?.viewFilings?.tvVersion?.text =
            "APP版本号：${AppUtils.getAppVersionName()}"
        binding!!.homeMenu.tvWxBind.text =
            if (bindType == 0) getString(R.string.wx_bind) else getString(R.string.account_bind)
        binding!!.homeMenu.tvWxBind.setCompoundDrawablesWithIntrinsicBounds(
            if (bindType == 0) R.mipmap.ic_wx_bind else R.mipmap.ic_account_bind,
            0,
            0,
            0
        )
        binding!!.homeMenu.tvWxBindStatus.text =
            if (isBind == 0) getString(R.string.wx_bind_nor) else getString(R.string.wx_bind_act)
        binding!!.homeMenu.tvWxBindStatus.setTextColor(
            resources.getColor(
                if (isBind == 0)
                    R.color.font_color
                else
                    R.color.main_color
            )
        )
        // The bind row, like the library change icon set in onShowUserInfo, is visible only for a
        // WX login.
        binding!!.homeMenu.linWxBind.visibility =
            if (AppManger().isWxLogin()) View.VISIBLE else View.GONE
    }

    private fun onShowUserInfo() {
        // Does nothing when no user info is stored, which leaves the previous avatar, name and
        // isBind in place.
        AppManger().getUserInfoEntity()?.let {
            isBind = if (!TextUtils.isEmpty(it.username)) 1 else 0
            // Falls back to the bundled avatar when the stored avatar is empty; the name falls
            // back to a fixed default when the nickname is empty.
            GlideUtil.loadGlideCircleImage(
                activity,
                if (ObjectUtils.isEmpty(it.avatar)) R.mipmap.ic_avatar else it.avatar,
                binding?.ivHead
            )
            binding!!.tvName.text = if (ObjectUtils.isNotEmpty(it.nickname)) it.nickname else "用户"
            binding!!.mineLibraryView.ivChange.visibility =
                if (AppManger().isWxLogin()) View.VISIBLE else View.GONE
        }
    }


    override fun postApi() {
        // Fetches the report and the version list; observeViewModel holds the handlers for
        // reportStudyLiveData and versionListLiveData. The version request uses the stored dept id
        // and dept version id.
        viewModel.ytysReportStudy()
        viewModel.ytysVersiondList(AppManger().deptId, AppManger().getDeptVersionId())
    }

    override fun initListener() {
        binding!!.homeMenu.tvListeningHistory.setOnClickListener {
            context?.let {
                ListeningHistoryActivity().getInstance(it, ListeningHistoryActivity::class.java)
            }
        }
        // These rows all share onClick, which dispatches on the view id.
        binding!!.homeMenu.linWxBind.setOnClickListener(this@TabMeFragment)
        binding!!.btnSign.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvAboutMe.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvFeedBack.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvLoginOut.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvLogOff.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvListeningNotes.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvOperationGuide.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvPrivacyPolicy.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.linVersionChange.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvAboutQrcode.setOnClickListener(this@TabMeFragment)
        binding!!.homeMenu.tvPersonalization.setOnClickListener(this@TabMeFragment)
        binding!!.linMenu.setOnClickListener(this)
        binding!!.frameHead.setOnClickListener(this)
        binding!!.mineLibraryView.rootItem.setOnClickListener(this)
        // The filings row opens a web page directly instead of going through onClick, and it needs
        // a non-null context.
        binding!!.viewFilings.linFilings.setOnClickListener {
            WebViewActivity().getInstance(
                context!!,
                getString(R.string.icp_search),
                "https://beian.miit.gov.cn/#/home"
            )
        }
        // Registers for the messages handled in handleMessage; onDestroy removes this
        // registration.
        UiMessageUtils.getInstance().addListener(this)
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun observeViewModel() {
        // Any value on mutableLiveData ends the session. It opens the login screen, clears the
        // stored token and account, hides the floating window and pauses playback if that window
        // is showing, then finishes the host activity.
        viewModel.mutableLiveData.observe(this) {
            activity?.let { ac ->
                LoginActivity().getInstance(ac, LoginActivity::class.java)
            }
            AppManger().setToken("")
            AppManger().setUserAccount("")
            // FloatWindow.get() is checked for null before isShowing is read.
            if (FloatWindow.get() != null && FloatWindow.get().isShowing) {
                FloatWindow.get().hide()
                PlayBookUtils().pauseMusic()
            }
            activity?.finish()
        }
        viewModel.reportStudyLiveData.observe(this) {
            initReportUI(it)
        }
        viewModel.versionListLiveData.observe(this) {
            // Stored on HomeEntity rather than in the fragment, so showVersionDialog reads it from
            // there.
            HomeEntity.versionList = it
        }
    }

    private fun initReportUI(it: ReportEntity?) {
        // Ignores a null or empty report and keeps the previous one.
        if (ObjectUtils.isEmpty(it)) {
            return
        }
        reportEntity = it
        // The duration is divided by 60 before display, so durations of 120 show as 2. The details
        // screen opened from lin_menu uses the same value.
        binding!!.tvListeningDuration.text = BigDecimal(it!!.durations / 60).toString()
        binding!!.tvCumulativeListening.text = it.resources.toString()
        binding!!.tvCumulativeSection.text = it.sequels.toString()

    }

    /**
     * Refreshes the report, avatar and name each time the tab resumes; the bind status text is set
     * only in initUI and handleMessage.
     */
    override fun onResume() {
        super.onResume()
        viewModel.ytysReportStudy()
        onShowUserInfo()
    }


    private fun showVersionDialog() {
        // Reads the shared list filled from versionListLiveData; when that list is null or empty,
        // no dialog is shown.
        val versionList = HomeEntity.versionList
        if (ObjectUtils.isNotEmpty(versionList)) {
            // Sets isSelected on each entry whose name equals the stored version name, before the
            // list goes to the adapter.
            versionList?.forEach {
                if (it.name == AppManger().getVersionName()) {
                    it.isSelected = true
                }
            }
            val adapter = VersionAdapter()
            // Inflated without a parent because the dialog provides the window it sits in.
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.version_dialog, null)
            val dialog = Dialog(requireContext())
            dialog.setContentView(view)
            // The window is narrowed from the app screen width, wraps its content in height and is
            // centred.
            if (dialog.window != null) {
                dialog.window?.attributes?.let {
                    it.width = ScreenUtils.getAppScreenWidth() - ViewHelp().px2dp(100f)
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                dialog.window?.setGravity(Gravity.CENTER)
            }
            val rvList: RecyclerView = view.findViewById(R.id.rv_memorabilia_party_history)
            rvList.adapter = adapter
            adapter.setNewData(versionList as ArrayList<VersionListItemEntity>)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                    val versionListBean = adapter.getItem(position)
                    // Passes the tapped entry's enabled and expired flags to onCheckVersion; its
                    // callback gets a boolean that decides whether the switch is applied.
                    VersionEventHelper.onCheckVersion(
                        versionListBean!!.enabled,
                        versionListBean.expired,
                        true
                    ) {
                        // The id and name are saved first so that the label and RouteUtils see the
                        // new selection, and only then is versionEvent sent. The dialog is
                        // dismissed whatever the callback reported.
                        if (it) {
                            AppManger().setDeptVersionId(versionListBean.id)
                            AppManger().setVersionName(
                                versionListBean.name,
                                versionListBean.enabled,
                                versionListBean.expired
                            )
                            binding!!.homeMenu.tvVersionName.text = AppManger().getVersionName()
                            RouteUtils.setSelectedItem(versionListBean)
                            // Tell other screens that the selected version changed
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
     * Each branch returns early when isFastClick reports true, so a quick repeated tap is dropped.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_sign -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    GuideActivity().getInstance(it, SignInActivity::class.java)
                }
            }
            R.id.frame_head -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    UserInfoEditActivity.getInstance(it)
                }
            }
            R.id.lin_menu -> {
                // The details screen needs a loaded report, so the tap does nothing until
                // initReportUI has stored one.
                if (ObjectUtils.isEmpty(reportEntity)) {
                    return
                }
                if (JayCommonUtil.isFastClick()) return
                val bundle = Bundle()
                val userInfoEntity = AppManger().getUserInfoEntity()
                // Uses the bundled avatar when there is no user info or the user's avatar is
                // empty.
                val image =
                    if (ObjectUtils.isEmpty(userInfoEntity)) R.mipmap.ic_avatar
                    else if (ObjectUtils.isEmpty(userInfoEntity!!.avatar)) R.mipmap.ic_avatar
                    else userInfoEntity.avatar
                // Packs the same minute value as the header together with the counts and the
                // avatar, stored under the key specialEntityItem.
                val entity = ReportSerializableDetailsEntity(
                    BigDecimal(reportEntity!!.durations / 60).toString(),
                    reportEntity!!.resources.toString(),
                    reportEntity!!.sequels.toString(),
                    image
                )
                bundle.putSerializable("specialEntityItem", entity)
                ReportDetailsActivity().getInstance(
                    requireContext(),
                    bundle,
                    ReportDetailsActivity::class.java
                )
            }
            R.id.lin_version_change -> {
                if (JayCommonUtil.isFastClick()) return
                showVersionDialog()
            }
            R.id.lin_wx_bind -> {
                if (JayCommonUtil.isFastClick()) return
                // Compares the text on screen rather than isBind, so once the bound text is
                // displayed the tap does nothing.
                if (binding!!.homeMenu.tvWxBindStatus.text != getString(R.string.wx_bind_act)) {
                    if (bindType == 0) {
                        sendLoginRequest()
                    } else {
                        val intent = Intent(activity, BindAccountActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            R.id.root_item -> {
                if (JayCommonUtil.isFastClick()) return
                // Choosing a library is allowed only for a WX login; the name of the chosen entry
                // replaces the library label.
                if (!AppManger().isWxLogin()) return
                BottomSheetViewDialog.onShowChooseDept(
                    this
                ) {
                    binding!!.mineLibraryView.tvLibrary.text = it.name
                }
            }
            R.id.tv_about_me -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    WebViewActivity().getInstance(
                        it,
                        getString(R.string.about_me),
                        "https://about.example/aboutUs"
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
                    FeedBackActivity().getInstance(it, FeedBackActivity::class.java)
                }
            }
            R.id.tv_listening_notes -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    GuideActivity().getInstance(
                        it,
                        NotesListActivity::class.java
                    )
                }
            }
            R.id.tv_log_off -> {
                if (JayCommonUtil.isFastClick()) return
                // Log-off and log-out both confirm through TipDialog. Only the confirm button
                // calls the view model, and cancel does nothing.
                val dialog = TipDialog(R.string.logoff)
                dialog.showDialogView(childFragmentManager, dialog, Any())
                dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(view: View?) {
                        viewModel.ytysLogOff()
                    }

                    override fun onCancleClick(view: View?) {
                    }
                })

            }
            R.id.tv_login_out -> {
                if (JayCommonUtil.isFastClick()) return
                val dialog = TipDialog(R.string.logout)
                dialog.showDialogView(childFragmentManager, dialog, Any())
                dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(view: View?) {
                        viewModel.ytysLogout()
                    }

                    override fun onCancleClick(view: View?) {
                    }
                })

            }
            R.id.tv_operation_guide -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    GuideActivity().getInstance(it, GuideActivity::class.java)
                }
            }
            R.id.tv_personalization -> {
                if (JayCommonUtil.isFastClick()) return
                activity?.let {
                    PersonalizationSettingActivity().getInstance(
                        it,
                        PersonalizationSettingActivity::class.java
                    )
                }
            }
            R.id.tv_privacy_policy -> {
                if (JayCommonUtil.isFastClick()) return
                // Runs only while the fragment has a context.
                context?.let {
                    WebViewActivity().getInstance(
                        it,
                        context!!.getString(R.string.privacy_policy),
                        "http://privacy.example/privacy_policy.html"
                    )
                }
            }
        }
    }


    private fun sendLoginRequest() {
        // Shows a toast and stops when the checked package is not installed, before any request is
        // built.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastKit.showLong(R.string.no_install_wx)
            return
        }
        val req = SendAuth.Req()
        // Asks for the snsapi_userinfo scope with a fixed state value; this class does not handle
        // the reply.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        localMessage.let {
            // Account has been bound: refresh the bind status and library name
            if (it.id == 0x2220) {
                // isBind is set before the branches below, so they always pick the bound text and
                // the main colour, and the row is then disabled.
                isBind = 1
                binding!!.homeMenu.tvWxBindStatus.text =
                    if (isBind == 0) getString(R.string.wx_bind_nor) else getString(R.string.wx_bind_act)
                binding!!.homeMenu.tvWxBindStatus.setTextColor(
                    resources.getColor(
                        if (isBind == 0)
                            R.color.font_color
                        else
                            R.color.main_color
                    )
                )
                binding!!.homeMenu.linWxBind.isEnabled = isBind == 0
                // The library label is also re-read from AppManger here.
                binding!!.mineLibraryView.tvLibrary.text = AppManger().getDeptName()
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener added in initListener before super runs, so messages stop reaching
        // this fragment.
        UiMessageUtils.getInstance().removeListener(this)
        super.onDestroy()
    }

}
