/*
 * Drives the Me tab end to end against the stub server, each test starting from a fresh user so
 * the server holds no data of theirs. newUser puts that user into the server store, and meTab logs
 * in as them, starts MainActivity and switches to the Me tab; open then taps a row there and
 * returns whichever activity that tap started. The tests seed the store first, act through the UI,
 * then assert both on the screen's text and on what the store recorded. Every tap waits out the
 * app's 300 ms double-tap guard, so these tests are slow by design.
 */
package com.pribenix.yuntulibrary.me

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.utils.MD5
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.FeedBackActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.activity.SignInActivity
import com.pribenix.yuntulibrary.ui.activity.GuideActivity
import com.pribenix.yuntulibrary.ui.fragment.TabBookStorePublicFragment
import com.pribenix.yuntulibrary.ui.fragment.TabMeFragment
import com.pribenix.yuntulibrary.ui.weight.TodayListenerView
import com.pribenix.yuntulibrary.utils.AppManger
import com.talrovel.librarycalendar.adapter.CalendarGridViewAdapter
import com.talrovel.librarycalendar.fragment.CalendarViewFragment
import com.talrovel.librarycalendar.fragment.CalendarViewPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.io.File
import java.time.LocalDate
import java.time.ZoneId

/** The Me tab's jobs, each from login through the Me tab, on a user made for the test. */
class MeTest : AppTest() {

    /**
     * Set by meTab; open and several tests read views from it, so meTab must run before either.
     */
    private lateinit var main: MainActivity

    /** A new user of the first library, so that the server holds nothing of theirs yet. */
    private fun newUser(): Store.User = Store.User().apply {
        // One more than the highest existing id, so the new id never collides with a seeded user;
        // an empty store would make maxOf throw.
        id = server.store.users.maxOf { it.id } + 1
        username = "me$id"
        // The store keeps only the hash; meTab logs in with the same plain "pw" + id, so the two
        // must change together.
        passwordMd5 = MD5.hexdigest("pw$id")
        nickname = "读者$id"
        gender = "MALE"
        code = "T$id"
        orgId = 1
        orgIds = mutableListOf(1L)
        server.store.users.add(this)
    }

    private fun meTab(user: Store.User): TabMeFragment {
        loginAs(user.username, "pw${user.id}")
        main = start(MainActivity::class.java).get()
        tap(main.findViewById(R.id.rb_tab_me))
        // The tab switch finishes asynchronously, so this waits until a TabMeFragment is actually
        // resumed before looking it up.
        waitUntil { main.supportFragmentManager.fragments.any { it is TabMeFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<TabMeFragment>().first()
    }

    /** Taps after the app's 300 ms double-tap guard has passed. */
    private fun tap(view: View) {
        // 310 ms clears the 300 ms guard with a little margin; a shorter sleep lets the click be
        // swallowed as a repeat.
        Thread.sleep(310)
        view.performClick()
        waitUntil { true }
    }

    /** Opens a Me tab row and returns the screen it starts. */
    private fun open(me: TabMeFragment, id: Int): Activity {
        tap(me.requireView().findViewById(id))
        // The screen comes from whatever activity the tap started on main, so the row must start
        // an activity or next fails.
        return next(main).get()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Midnight of the day in the JVM's default zone, in epoch milliseconds; callers add offsets to
     * place an event inside that day.
     */
    private fun millis(d: LocalDate) = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The days that the month on show marks as signed. */
    private fun marked(sign: SignInActivity): Set<LocalDate> {
        // single throws if the screen holds no calendar pager or more than one.
        val pager = sign.supportFragmentManager.fragments.filterIsInstance<CalendarViewPagerFragment>().single()
        // The pager keeps neighbouring months alive as well, so the month on show is the only one
        // that is resumed.
        val month = pager.childFragmentManager.fragments.filterIsInstance<CalendarViewFragment>().single { it.isResumed }
        val grid = month.requireView().findViewById<GridView>(R.id.grid_view)
        val adapter = grid.adapter as CalendarGridViewAdapter
        // A cell counts as marked when the adapter draws it with a background; each cell is built
        // fresh through getView rather than read from the grid, so no layout pass is needed.
        return adapter.listData.indices.filter { adapter.getView(it, null, grid).background != null }
            .map { adapter.listData[it].solar.let { s -> LocalDate.of(s.solarYear, s.solarMonth, s.solarDay) } }.toSet()
    }

    @Test
    fun signInMarksTodayOnTheCalendarAndAddsToTheStreak() {
        val user = newUser()
        val today = LocalDate.now()
        // Seeding a sign-in for yesterday makes the streak 1 before the tap and 2 after it.
        server.store.signIns.add(Store.SignIn().apply { userId = user.id; date = today.minusDays(1).toString() })
        val sign = open(meTab(user), R.id.btn_sign) as SignInActivity
        // The streak text arrives only after the calendar fragment has loaded, so both are waited
        // on together.
        waitUntil { sign.fragment?.isResumed == true && text(sign, R.id.tv_day) == "1天" }
        assertEquals("签到", text(sign, R.id.tv_state))
        assertFalse(today in marked(sign))
        tap(sign.findViewById(R.id.tv_state))
        waitUntil { text(sign, R.id.tv_state) == "已签到" }
        assertEquals("2天", text(sign, R.id.tv_day))
        assertTrue(today in marked(sign))
        // Only the month on show is read, so on the first day of a month yesterday is not visible
        // and is not checked.
        if (today.minusDays(1).month == today.month) assertTrue(today.minusDays(1) in marked(sign))
        // The store must hold exactly the seeded day followed by today, so a second sign-in record
        // for today would fail this.
        assertEquals(listOf(today.minusDays(1).toString(), today.toString()),
            server.store.signIns.filter { it.userId == user.id }.map { it.date })
    }

    @Test
    fun listeningReportShowsWhatTheServerComputes() {
        val user = newUser()
        val today = LocalDate.now()
        // Each listen is stamped one hour after midnight so it falls safely inside its day.
        fun listen(day: LocalDate, book: Long, chapter: Long, seconds: Int) = server.store.listens.add(Store.Listen().apply {
            userId = user.id; resourceId = book; sequelId = chapter; this.seconds = seconds; datetime = millis(day) + 3600_000
        })
        listen(today, 1001, 100101, 600)
        listen(today, 1001, 100102, 300)
        listen(today.minusDays(3), 1002, 100201, 1800)
        // The only sign-in is five days old, so 1 day of clocking-in is expected and a current
        // streak of 0.
        server.store.signIns.add(Store.SignIn().apply { userId = user.id; date = today.minusDays(5).toString() })
        val me = meTab(user)
        // 600 + 300 + 1800 seconds is 2700 seconds, which is 45 minutes in all; the books are 1001
        // and 1002, giving 2, and there are three distinct chapters.
        waitUntil { text(main, R.id.tv_listening_duration) == "45" }
        assertEquals("2", text(main, R.id.tv_cumulative_listening))
        assertEquals("3", text(main, R.id.tv_cumulative_section))
        val report = open(me, R.id.lin_menu)
        // The busiest day is three days back at 1800 seconds, which is 30 minutes.
        waitUntil { text(report, R.id.tv_maximum_listening_time_single_day) == "30 分钟" }
        // 15 minutes equals today's 600 + 300 seconds, not the 45-minute total shown on the tab.
        waitUntil { text(report, R.id.tv_cumulative_clocking) == "1 天" && text(report, R.id.tv_cumulative_listening) == "15 分钟" }
        assertEquals("3 章", text(report, R.id.tv_cumulative_section))
        assertEquals("2 本", text(report, R.id.tv_number_of_books_listened))
        assertEquals("0 天", text(report, R.id.tv_continuous_punch_days))
    }

    @Test
    fun profileEditSendsNicknameAndAvatar() {
        val user = newUser()
        val app = RuntimeEnvironment.getApplication()
        // The avatar picker is opened only with storage permission, so it is granted before the
        // edit screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = meTab(user)
        val edit = open(me, R.id.frame_head)
        tap(edit.findViewById(R.id.iv_head))
        // 321 bytes, so the server's recorded avatar size can be matched to this exact file.
        val picture = File(app.cacheDir, "avatar.png").apply { writeBytes(ByteArray(321) { it.toByte() }) }
        // Acts as the picker returning one cropped image; the app is expected to upload cutPath,
        // the file written above.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
            path = "content://media/external/images/media/7"; isCut = true; cutPath = picture.path
        }))
        edit.findViewById<EditText>(R.id.et_name).setText("新昵称")
        tap(edit.findViewById(R.id.btn_save))
        waitUntil { server.store.profileUpdates.any { it.userId == user.id } }
        val update = server.store.profileUpdates.single { it.userId == user.id }
        assertEquals("新昵称", update.nickname)
        assertEquals(321, update.avatarSize)
        // The store's user changes as well, showing that the update reached the server's user
        // record.
        assertEquals("新昵称", user.nickname)
        // The locally cached profile is saved asynchronously, so it is polled until the nickname
        // appears.
        waitUntil { AppManger().getUserInfoEntity()!!.nickname == "新昵称" }
        assertEquals(picture.path, AppManger().getUserInfoEntity()!!.avatar)
    }

    @Test
    fun feedbackIsSentWithItsPicturesAndRefusedWithoutTextOrAValidNumber() {
        val user = newUser()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val feedback = open(meTab(user), R.id.tv_feed_back) as FeedBackActivity
        val content = feedback.findViewById<EditText>(R.id.et_feedback)
        val number = feedback.findViewById<EditText>(R.id.et_qq)
        val commit = feedback.findViewById<View>(R.id.btn_commit)
        number.setText("13812345678")
        // A valid number with empty content must be refused with the content prompt.
        tap(commit)
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast())
        content.setText("播放页希望增加倍速记忆")
        // Content is now present but the number has only five digits, so the number check refuses
        // it instead.
        number.setText("12345")
        tap(commit)
        assertEquals("QQ号格式不正确", ShadowToast.getTextOfLatestToast())
        // Neither refused attempt may reach the server.
        assertTrue(server.store.feedback.none { it.userId == user.id })

        val grid = feedback.findViewById<RecyclerView>(R.id.rv_image)
        // Position 0 of the image grid opens the picker.
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // Files of 100 and 200 bytes, so each upload can be told apart by its size.
        val pictures = (1..2).map { i ->
            File(RuntimeEnvironment.getApplication().cacheDir, "shot$i.png").apply { writeBytes(ByteArray(100 * i)) }
        }
        PictureSelectionConfig.listener.onResult(pictures.mapIndexed { i, f ->
            LocalMedia().apply { path = "content://media/external/images/media/$i"; isCut = true; cutPath = f.path }
        }.toMutableList())
        number.setText("13812345678")
        tap(commit)
        waitUntil { server.store.feedback.any { it.userId == user.id } }
        val sent = server.store.feedback.single { it.userId == user.id }
        assertEquals("播放页希望增加倍速记忆", sent.content)
        assertEquals("13812345678", sent.tel)
        // Sizes are expected as 200 then 100, the reverse of the order the pictures were picked
        // in.
        assertEquals(listOf(200, 100), sent.fileSizes)
    }

    @Test
    fun personalisationHidesTheTodayViewAndThePlayersRecommendations() {
        val me = meTab(newUser())
        val store = main.supportFragmentManager.fragments.filterIsInstance<TabBookStorePublicFragment>().single()
        val todayFrame = store.requireView().findViewById<ViewGroup>(R.id.frame_today_listener)
        // The today view is added to its frame only after loading, so the test waits for it before
        // checking visibility.
        waitUntil { todayFrame.getChildAt(0) is TodayListenerView }
        val today = todayFrame.getChildAt(0)
        assertEquals(View.VISIBLE, today.visibility)
        val settings = open(me, R.id.tv_personalization)
        val switch = settings.findViewById<SwitchMaterial>(R.id.sw_switch)
        // The player, opened as the chapter list opens it, shows "you like" only with the setting on.
        fun youLike(): Int {
            // Starts the player for chapter 100101 of book 1001 from the settings screen; next
            // then picks up the player that started.
            GuideActivity().getInstance(settings, 100101, 1001, false)
            return next(settings).get().findViewById<View>(R.id.lin_you_like).visibility
        }
        // The setting is on for a new user.
        assertTrue(switch.isChecked)
        tap(switch)
        assertFalse(AppManger().agreePersonalization)
        // The same view instance found earlier is hidden, so the book store reacts to the switch
        // without being rebuilt.
        assertEquals(View.GONE, today.visibility)
        assertEquals(View.GONE, youLike())
        tap(switch)
        assertTrue(AppManger().agreePersonalization)
        assertEquals(View.VISIBLE, today.visibility)
        assertEquals(View.VISIBLE, youLike())
        // The player started by youLike begins playback, which is stopped here so it does not
        // carry over into later tests.
        StarrySky.with().stopMusic()
    }

    @Test
    fun guideAndInformationPages() {
        val me = meTab(newUser())
        val guide = open(me, R.id.tv_operation_guide)
        // The guide list is expected to hold four entries.
        assertEquals(4, guide.findViewById<RecyclerView>(R.id.rv_guide).adapter!!.itemCount)
        assertTrue(texts(guide.window.decorView).containsAll(listOf("操作指南", "如何收听图书", "如何加入书架")))
        for ((id, page) in listOf(R.id.tv_about_me to ("关于我们" to "https://about.example/aboutUs"),
            R.id.tv_privacy_policy to ("隐私政策" to "http://privacy.example/privacy_policy.html"),
            R.id.lin_filings to ("ICP备案查询" to "https://beian.miit.gov.cn/#/home"))) {
            val web = open(me, id)
            assertEquals(page.first, text(web, R.id.tv_title))
            // Robolectric's WebView shadow records the last URL, so this checks which page was
            // loaded without any network access.
            assertEquals(page.second, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }
}
