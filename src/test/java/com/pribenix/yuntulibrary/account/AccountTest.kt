/*
 * Drives the account flows end to end with Robolectric: each test opens screens through
 * ActivityController, follows the intents the app starts, and checks both the UI and the server's
 * records. Screens opened through open are kept in screens, so endProcess can destroy them newest
 * first; this imitates the end of the app's process, both at a relaunch and after each test. A
 * SecurityManager installed before each test turns the app's process exits into counted
 * SecurityExceptions. relaunched pairs that count with the launcher intent to rebuild the main
 * screen. Several helpers sleep 350 ms before a tap because the app ignores taps that come less
 * than 300 ms apart.
 */
package com.pribenix.yuntulibrary.account

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.BindAccountActivity
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.activity.SplashActivity
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.ui.entity.HomeEntity
import com.pribenix.yuntulibrary.ui.fragment.*
import com.pribenix.yuntulibrary.ui.weight.TabButton
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission
import java.time.Duration
import java.util.zip.ZipFile

/** Privacy consent, logins, binding, logout, deregistration, app update, library and edition switches. */
class AccountTest : AppTest() {
    /**
     * A getter, evaluated on each access, so it always returns the application Robolectric has set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened through open, in opening order; endProcess empties it, so it holds
     * only the screens of the current simulated process.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** AppUtils.exitApp and relaunchApp end the process: here the exit is refused and counted. */
    private object NoExit : SecurityManager() {
        // Count of refused exits. It is Volatile so that a count raised on any thread is seen by
        // the test's waitUntil polling.
        @Volatile var exits = 0
        // Every other permission check passes, so installing this manager changes nothing but
        // exits.
        override fun checkPermission(perm: Permission) {}
        // Each exit request is counted and then refused with a SecurityException, which unwinds
        // the caller instead of ending the JVM; privacyConsent expects exactly that exception to
        // come back out of its cancel tap.
        override fun checkExit(status: Int) {
            exits++
            throw SecurityException("exit")
        }
    }

    @Before
    fun blockExit() {
        // Reset per test, so relaunched and privacyConsent see only the exits of the running test.
        NoExit.exits = 0
        // Installed before each test and removed in closeScreens, so exits are refused only while
        // a test runs.
        System.setSecurityManager(NoExit)
        // versionList is static and outlives a test; emptying it makes meTab wait for a freshly
        // loaded list instead of going on with a stale one.
        HomeEntity.versionList = mutableListOf()
    }

    @After
    fun closeScreens() {
        // Screens are destroyed before the manager is removed, so an exit asked for during their
        // teardown is still refused.
        endProcess()
        System.setSecurityManager(null)
    }

    /** Destroys the screens opened so far, as the end of the app's process does. */
    private fun endProcess() {
        // Newest first, as a back stack unwinds. runCatching keeps one screen whose pause, stop or
        // destroy throws from stopping the others.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    /**
     * Records the controller in screens before returning its activity, so endProcess can tear it
     * down later.
     */
    private fun <T : Activity> open(c: ActivityController<T>): T = c.also { screens += it }.get()

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, which fires the
     * app's delayed posts.
     */
    private fun later(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Peeking leaves the intent queued while waiting; nextStartedActivity then removes it, so each
     * started screen is handled once.
     */
    private fun startedNext(): Intent {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the screen the app started last. */
    private fun follow(): Activity {
        val intent = startedNext()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start, postCreate, resume and visible. The later() afterwards lets
        // the new screen's delayed UI work run.
        return open(Robolectric.buildActivity(cls, intent).setup()).also { later() }
    }

    /** The app relaunched itself: its process ends, and the launcher leads to the main screen again. */
    private fun relaunched(): MainActivity {
        // A relaunch first starts the splash screen and then asks to exit; both are checked before
        // the old screens are destroyed.
        val launcher = startedNext()
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        waitUntil { NoExit.exits > 0 }
        // Reset so that the next relaunch in the same test is detected afresh.
        NoExit.exits = 0
        // The old screens go as they would with the process. The splash is then rebuilt from the
        // very intent the app started, and follow opens the main screen it forwards to.
        endProcess()
        open(Robolectric.buildActivity(SplashActivity::class.java, launcher).setup())
        return follow() as MainActivity
    }

    /**
     * In these tests the splash screen, opened without a prior login, starts the login screen,
     * which follow opens.
     */
    private fun loginScreen() = open(start(SplashActivity::class.java)).let { follow() as LoginActivity }

    /**
     * performClick returns true only when a click listener ran, so the assertion fails on a view
     * that ignores taps.
     */
    private fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

    private fun fill(a: Activity, account: String, password: String) {
        // The checkbox is ticked only where the screen has one; the safe call skips screens
        // without it.
        a.findViewById<CheckBox>(R.id.checkbox)?.isChecked = true
        a.findViewById<EditText>(R.id.et_account).setText(account)
        a.findViewById<EditText>(R.id.et_pwd).setText(password)
    }

    /**
     * Collects texts depth first in child order, so the list follows layout order. EditText and
     * Button are included because they extend TextView.
     */
    private fun textOf(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { textOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row showing [name] in the list [id] of the dialog shown last that has it. */
    private fun pick(id: Int, name: String) {
        // First waits until some showing dialog has rows in that list, since the rows may arrive
        // after the dialog appears.
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && (it.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) > 0 } }
        // Several dialogs may have been shown; the last one that is still showing and contains the
        // list is used, so closed pickers are ignored.
        val list = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById<RecyclerView>(id)
        // Measuring and laying out the list at 1000 by 3000 px makes it create child views for its
        // rows, which the text search below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        Thread.sleep(350) // JayCommonUtil.isFastClick drops taps less than 300 ms apart
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in textOf(it) }.performClick()
        later()
    }

    /**
     * Asserts that exactly one fragment of type T is attached to the main screen, which here tells
     * which edition's store tab is in use.
     */
    private inline fun <reified T : Fragment> MainActivity.store() = assertEquals(1, supportFragmentManager.fragments.filterIsInstance<T>().size)

    /**
     * After tapping the tab it waits for the edition list to be loaded. It returns the visible
     * fragment whose class name starts with TabMe, because each edition has its own Me fragment
     * class.
     */
    private fun meTab(main: MainActivity): Fragment {
        main.tap(R.id.rb_tab_me)
        later()
        waitUntil { HomeEntity.versionList.isNotEmpty() }
        Thread.sleep(350) // the Me tab's rows drop taps less than 300 ms after the last list pick
        return main.supportFragmentManager.fragments.single { it.isVisible && it.javaClass.simpleName.startsWith("TabMe") }
    }

    /** The VersionTipDialog on the main screen: its texts, and whether the user can close it. */
    private fun versionTip(main: MainActivity): Pair<List<String>, Boolean> {
        // Runs pending UI so the tip is added; the last DialogFragment is the one added most
        // recently.
        later()
        val tip = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        // isShown is false when tv_config or any ancestor is not visible, so false means the tip
        // has no way out.
        return texts(tip.window!!.decorView) to tip.findViewById<View>(R.id.tv_config).isShown
    }

    /** Logs in on the login screen with WeChat's answer [code], played through WXEntryActivity. */
    private fun wechatLogin(code: String): MainActivity {
        // Consent is stored first, so the privacy dialog does not block the login screen.
        AppManger().setIsAgreement(true)
        // Registers a package under WeChat's package name, with a signature entry, so the app
        // finds WeChat installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature("00"))
        })
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        login.tap(R.id.btn_wx_login)
        // WXEntryActivity is only created, not resumed, and is handed an authorization reply
        // carrying code. The app then logs in with that code and starts the main screen, which
        // follow opens.
        open(Robolectric.buildActivity(WXEntryActivity::class.java).create()).onResp(SendAuth.Resp().apply { this.code = code })
        return follow() as MainActivity
    }

    /**
     * Clicks the index-th ClickableSpan of the view's text. The text must be a Spannable, or the
     * cast throws.
     */
    private fun span(view: TextView, index: Int) =
        (view.text as Spannable).getSpans(0, view.text.length, ClickableSpan::class.java)[index].onClick(view)

    @Test
    fun privacyConsent() {
        val login = loginScreen()
        // Right after the login screen opens, the consent dialog is the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        span(dialog.findViewById(R.id.tv_content), 0)
        assertEquals("http://android.app.example/user_agreement.html", startedNext().getStringExtra("webUrl"))
        span(login.findViewById(R.id.tv_agreement), 0)
        val page = startedNext()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("http://privacy.app.example/privacy_policy.html", page.getStringExtra("webUrl"))
        // Confirming closes the dialog and stores the consent.
        dialog.findViewById<View>(R.id.tv_config).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AppManger().getIsAgreement())

        // refusing on a first start closes the app
        AppManger().setIsAgreement(false)
        val again = loginScreen()
        // The cancel tap reaches the app's exit, which NoExit refuses with a SecurityException
        // thrown back out through performClick.
        assertThrows(SecurityException::class.java) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancle).performClick() }
        assertTrue(again.isFinishing && NoExit.exits == 1)
        assertFalse(AppManger().getIsAgreement())
    }

    @Test
    fun loginWithPassword() {
        AppManger().setIsAgreement(true)
        val login = loginScreen()
        // Number of server sessions before the attempts, so it can be shown that a failed login
        // adds none.
        val sessions = server.store.tokens.size
        fill(login, "zhangsan", "")
        login.tap(R.id.btn_login)
        later()
        assertEquals(app.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast())
        fill(login, "zhangsan", "654321")
        login.tap(R.id.btn_login)
        // The answer to the wrong password comes later; the toast changing from input_pwd shows
        // that it has arrived.
        waitUntil { ShadowToast.getTextOfLatestToast() != app.getString(R.string.input_pwd) }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("账号或密码错误"))
        assertEquals(sessions, server.store.tokens.size)
        assertNull(shadowOf(app).peekNextStartedActivity())

        fill(login, "zhangsan", "123456")
        login.tap(R.id.btn_login)
        val main = follow() as MainActivity
        // The stored token must map to a server session that belongs to the logged-in user.
        assertEquals(server.store.user("zhangsan").id, server.store.tokens[AppManger().getToken()]!!.userId)
        // the bottom bar: each tab's title and icon, the store tab selected in the edition's colour
        assertEquals(listOf("书架", "书城", "分类", "我的"), texts(main.findViewById(R.id.tab_group)))
        val store = main.findViewById<TabButton>(R.id.rb_tab_book_store)
        // compoundDrawables[1] is the top drawable, the icon above the tab's title.
        assertTrue(store.isChecked && store.compoundDrawables[1] != null && store.currentTextColor == app.getColor(R.color.main_color))
        assertTrue(texts(meTab(main).requireView()).containsAll(listOf("张三", "云图市图书馆", "公图版")))
    }

    @Test
    fun disabledOrExpiredEditionIsRefused() {
        AppManger().setIsAgreement(true)
        val login = loginScreen()
        fill(login, "wangwu", "888888")
        login.tap(R.id.btn_login)
        // The main screen opens, but it shows the expired-edition tip with no close button.
        val (tip, canClose) = versionTip(follow() as MainActivity)
        assertTrue(tip.contains(app.getString(R.string.version_expired)) && !canClose)
        endProcess()
        // Clears every stored preference with an immediate commit, so the next login starts with
        // no saved state.
        SPUtils.getInstance().clear(true)

        // lisi's library has a disabled and an expired edition besides its default one
        loginAs("lisi", "654321")
        open(start(SplashActivity::class.java))
        val main = follow() as MainActivity
        // Each refused edition is picked from the Me tab. The tip gives the reason, and the stored
        // edition stays 教图版 with appVersion 0 and edition id 12, so a refused pick changes
        // nothing.
        for ((name, refusal) in listOf("少儿版" to R.string.version_enabled, "党建版" to R.string.version_expired)) {
            meTab(main)
            // Another pause of more than 300 ms before the edition row is tapped.
            Thread.sleep(350)
            main.tap(R.id.lin_version_change)
            pick(R.id.rv_memorabilia_party_history, name)
            assertTrue(versionTip(main).first.contains(app.getString(refusal)))
            assertEquals("教图版" to 0, AppManger().getVersionName() to AppManger().appVersion)
            assertEquals(12L, AppManger().getDeptVersionId())
        }
        // Even after a pause, the app has started no screen, so no relaunch followed the refusals.
        Thread.sleep(1500)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun wechatLogin() {
        // The server maps this code to an existing account, which becomes the logged-in user.
        val main = wechatLogin("wx-code-zhangsan")
        assertTrue(AppManger().isWxLogin())
        assertEquals("zhangsan", AppManger().getUserInfoEntity()!!.username)
        val me = meTab(main).requireView()
        assertTrue(texts(me).containsAll(listOf("云图市图书馆", "账号绑定")))
        // iv_change must be visible in the Me tab after a WeChat login.
        assertTrue(me.findViewById<View>(R.id.iv_change).isShown)
    }

    @Test
    fun bindAccount() {
        // the guest's library holds 公图版; lisi's library doesn't, so after the bind that edition is refused there
        val main = wechatLogin("wx-code-guest")
        val me = meTab(main).requireView()
        // Before binding, the Me tab's bind row reads unbound.
        assertEquals(listOf("账号绑定", "未绑定"), texts(me.findViewById(R.id.lin_wx_bind)))
        me.findViewById<View>(R.id.lin_wx_bind).performClick()
        val bind = follow()
        assertTrue(bind is BindAccountActivity)
        fill(bind, "lisi", "654321")
        bind.tap(R.id.btn_bind)
        // The bind changes the shared server record of that account, so finally clears it again
        // and later tests find the account unbound.
        try {
            // The bind screen finishes once the bind succeeds. The Me tab then shows the bound row
            // and the account's library.
            waitUntil { bind.isFinishing }
            later()
            assertEquals(listOf("账号绑定", "已绑定"), texts(me.findViewById(R.id.lin_wx_bind)))
            assertTrue(texts(me).contains("云图实验中学图书馆"))
            assertEquals("openid-guest", server.store.user("lisi").wechat)
            // After binding, the logged-in user is the bound account and deptId is that account's
            // library, 2.
            assertEquals("lisi" to 2L, AppManger().getUserInfoEntity()!!.username to AppManger().deptId)
            val (tip, canClose) = versionTip(main)
            assertTrue(tip.contains(app.getString(R.string.version_enabled)) && !canClose)
        } finally {
            server.store.user("lisi").wechat = null
        }
    }

    /** Logs in, confirms [button]'s TipDialog in the Me tab and checks the session ended. */
    private fun leaveFromMeTab(button: Int, question: Int) {
        loginAs()
        // Kept so the test can check afterwards that the server dropped this session.
        val token = AppManger().getToken()
        open(start(SplashActivity::class.java))
        val main = follow() as MainActivity
        later(1000) // the main screen's delayed history request answers before the session ends
        val me = meTab(main) as TabMeFragment
        me.requireView().findViewById<View>(button).performClick()
        later()
        // The TipDialog is a child fragment of the Me fragment, and it must be the only one.
        val tip = me.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        assertTrue(texts(tip.window!!.decorView).contains(app.getString(question)))
        // Confirming ends the session: the login screen starts, the main screen finishes, the
        // stored token is emptied, the user info is cleared and the server drops the token.
        tip.findViewById<View>(R.id.tv_config).performClick()
        assertEquals(LoginActivity::class.java.name, startedNext().component!!.className)
        assertTrue(me.requireActivity().isFinishing)
        assertEquals("", AppManger().getToken())
        assertNull(AppManger().getUserInfoEntity())
        assertFalse(server.store.tokens.containsKey(token))
    }

    @Test
    fun logout() = leaveFromMeTab(R.id.tv_login_out, R.string.logout)

    @Test
    fun deregister() = leaveFromMeTab(R.id.tv_log_off, R.string.logoff)

    @Test
    fun appUpdate() {
        AppManger().setIsAgreement(true)
        // The package record is shared with the other tests, so its version and forced flag are
        // restored in finally.
        val old = server.store.pkg.version
        server.store.pkg.version = "2.0"
        server.store.pkg.forcibly = true
        try {
            loginScreen()
            // The update question is an AlertDialog that appears once the version check has
            // answered.
            waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(texts(dialog.window!!.decorView).any { "2.0" in it })
            assertFalse("a forced update has no cancel", dialog.getButton(Dialog.BUTTON_NEGATIVE).isShown)
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
            // as? turns any other dialog into null, which never equals false, so the wait ends
            // only when a ProgressDialog exists and has closed.
            waitUntil { (ShadowDialog.getLatestDialog() as? ProgressDialog)?.isShowing == false }
            // The downloaded file is the app's name plus .apk, in the external cache, or in the
            // internal cache when there is no external one.
            val apk = File(app.externalCacheDir ?: app.cacheDir, AppUtils.getAppName() + ".apk")
            // An APK is a zip file; its manifest entry is read as text and searched for the new
            // versionName.
            ZipFile(apk).use { zip ->
                val manifest = zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readBytes().decodeToString()
                assertTrue(manifest.contains("versionName=\"2.0\""))
            }
        } finally {
            server.store.pkg.version = old
            server.store.pkg.forcibly = false
        }
    }

    @Test
    fun switchLibrary() {
        // 公图版 isn't in the other library: the user picks one of its editions
        var main = wechatLogin("wx-code-zhangsan")
        // root_item opens the library picker. rl_dept lists the libraries, and
        // rv_memorabilia_party_history lists the editions of the chosen library.
        meTab(main).requireView().findViewById<View>(R.id.root_item).performClick()
        pick(R.id.rl_dept, "云图实验中学图书馆")
        pick(R.id.rv_memorabilia_party_history, "教图版")
        // A library switch relaunches the app, so the stored library, the edition id 12 and
        // appVersion 1 are checked on the fresh main screen.
        main = relaunched()
        assertEquals(2L to "云图实验中学图书馆", AppManger().deptId to AppManger().getDeptName())
        assertEquals(12L to 1, AppManger().getDeptVersionId() to AppManger().appVersion)
        main.store<TabBookStoreTeachingFragment>()
        assertTrue(texts(meTab(main).requireView()).contains("云图实验中学图书馆"))

        // 教图版 is valid in the first library too: the switch keeps it and reaches that library's store
        meTab(main).requireView().findViewById<View>(R.id.root_item).performClick()
        pick(R.id.rl_dept, "云图市图书馆")
        main = relaunched()
        assertEquals(1L to 12L, AppManger().deptId to AppManger().getDeptVersionId())
        main.store<TabBookStoreTeachingFragment>()

        // 党建版 is valid there but expired in the other library: after the switch the start refuses it
        HomeEntity.versionList = mutableListOf()
        meTab(main).requireView().findViewById<View>(R.id.tv_version_change).performClick()
        pick(R.id.rv_memorabilia_party_history, "党建版")
        main = relaunched()
        HomeEntity.versionList = mutableListOf()
        meTab(main).requireView().findViewById<View>(R.id.root_item).performClick()
        pick(R.id.rl_dept, "云图实验中学图书馆")
        main = relaunched()
        // Library 2 keeps edition id 14, which is expired there, so the start shows the tip that
        // cannot be closed.
        assertEquals(2L to 14L, AppManger().deptId to AppManger().getDeptVersionId())
        val (tip, canClose) = versionTip(main)
        assertTrue(tip.contains(app.getString(R.string.version_expired)) && !canClose)
    }

    @Test
    fun switchEdition() {
        loginAs()
        open(start(SplashActivity::class.java))
        var main = follow() as MainActivity
        // Each step gives the button that opens the edition picker, the edition to pick, and the
        // Me fragment class that edition shows. The first step uses lin_version_change; the later
        // ones use tv_version_change on the edition-specific Me tabs.
        val steps = listOf(
            Triple(R.id.lin_version_change, "教图版", TabMeTeachingFragment::class.java),
            Triple(R.id.tv_version_change, "少儿版", TabMeChildrenFragment::class.java),
            Triple(R.id.tv_version_change, "党建版", TabMePartyBuildingFragment::class.java),
            Triple(R.id.tv_version_change, "公图版", TabMeFragment::class.java)
        )
        var me = meTab(main)
        for ((button, name, cls) in steps) {
            me.requireView().findViewById<View>(button).performClick()
            pick(R.id.rv_memorabilia_party_history, name)
            main = relaunched()
            assertEquals(name, AppManger().getVersionName())
            // Emptied after each relaunch so meTab waits for a fresh edition list.
            HomeEntity.versionList = mutableListOf()
            me = meTab(main)
            assertEquals(cls, me.javaClass)
        }
        // Back on 公图版, the store tab is the public store fragment.
        main.store<TabBookStorePublicFragment>()
    }
}
