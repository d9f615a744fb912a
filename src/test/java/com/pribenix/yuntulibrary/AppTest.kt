/*
 * Shared base for the app's Robolectric tests. The companion starts one LibraryServer lazily and
 * publishes its URL in a system property, and each test instance touches it in init, so the
 * property is set before any activity is built. @Before resets preferences, permissions and media,
 * and @After drains late network answers. The helpers log in, wait on the main looper, start
 * activities and collect visible texts.
 */
package com.pribenix.yuntulibrary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.Manifest
import com.blankj.utilcode.util.SPUtils
import com.lzx.starrysky.utils.MD5
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import stubserver.LibraryServer

/**
 * Base of the app's Robolectric tests: one server stand-in per JVM, which the app reaches through
 * the yuntu.server.url setting; helpers to start screens and wait for the app's async work.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        init {
            // On a device Retrofit answers on the main thread; it tells a device by this name.
            System.setProperty("java.vm.name", "Dalvik")
        }

        val server: LibraryServer by lazy {
            // by lazy runs this once per JVM, so all test classes share one server and one
            // property value.
            LibraryServer.start(0).also { System.setProperty("yuntu.server.url", it.url()) }
        }
    }

    init {
        // Reading the property forces the start at construction, before any @Before or test method
        // runs.
        server
    }

    /**
     * blankj's SPUtils keeps its preferences in a static cache that outlives each test's app. The
     * app may use the location, and every media source plays for a minute.
     */
    @Before
    fun prepareDevice() {
        // With true the clear is committed synchronously, so the next read already sees empty
        // preferences.
        SPUtils.getInstance().clear(true)
        // Granting these up front means no permission request can interrupt a screen under test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The second argument is the preparation delay, so media becomes prepared without waiting.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(60000, 0) }
    }

    /**
     * Answers to requests that a test left running reach the main looper from other threads; they
     * run here, inside the test, and not in the next test's set-up, before its app exists.
     */
    @After
    fun drainAnswers() {
        // Each 100 ms sleep gives background threads time to post before the looper is idled.
        repeat(3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Logs in as the login screen does: token, the user's library, then the edition check. */
    fun loginAs(account: String = "zhangsan", password: String = "123456") {
        val viewModel = TabMeViewModel()
        // The password is sent as its MD5 hex digest.
        viewModel.ytysLogin(account, MD5.hexdigest(password), 0.0, 0.0) {}
        waitUntil { viewModel.ytysLoginLiveData.value != null }
        // getUserInfoEntity on the next line reads what setToken stored, so this call must come
        // first; the !! fails the login if there is no user info.
        AppManger().setToken(viewModel.ytysLoginLiveData.value)
        AppManger().deptId = AppManger().getUserInfoEntity()!!.organization.id
        viewModel.ytysVersionDefault()
        waitUntil { viewModel.versionDefaultLiveData.value != null }
    }

    /** Runs the main looper until [done] holds, letting the app's background requests finish. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        // Each round idles first, so a condition already met after pending tasks returns without
        // sleeping. At the deadline, check throws IllegalStateException; the default 10000 ms with
        // 20 ms sleeps gives roughly 500 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so the screen is
     * fully shown on return.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The next activity that [from] started, started in turn. */
    fun next(from: Activity): ActivityController<Activity> {
        // nextStartedActivity removes the intent from the shadow's queue, so two calls return two
        // different starts.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The texts of the shown text views of [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // isShown also needs every ancestor to be visible and attached, so a hidden branch is cut
        // off whole.
        !view.isShown -> emptyList()
        // Blank texts are left out, so spacer views add nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
