/*
 * Tests the discover features reached from the grid at the top of the main screen, each opening
 * its own screen. It checks what plays through MediaHelper and ShadowMediaPlayer, which video
 * files the player logs as started, and what the screens show from the server's records. The
 * static state in MediaHelper and Constance is reset before each test, since playback, collection,
 * timer and speed would otherwise carry over. Taps go through tap, which first waits 350 ms
 * because the app drops taps that come less than 300 ms apart. later advances the main looper's
 * clock, so item ends and timers fire without real waiting.
 */
package com.pribenix.yuntulibrary.discover

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.weight.CollectionResourcesView
import com.pribenix.yuntulibrary.ui.weight.StringScrollPicker
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.MediaHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Recommended reading, tweets, news radio, party history and the collection, from the store's start. */
class DiscoverTest : AppTest() {

    @Before
    fun resetShared() {
        MediaHelper.releaseMediaPlayer()
        Constance.collection = false
        // An empty PLAYERTIMER_NEWS means no timer is set; the radio test checks that it is
        // emptied again when the timer fires.
        Constance.PLAYERTIMER_NEWS = ""
        // The speed label the speed dialog starts from.
        Constance.PLAYERSPEED = "1.0 X"
    }

    private fun main(): Activity {
        loginAs()
        // The main screen is ready once the grid holds its four entries, which the tests tap by
        // position: 0 reading, 1 party history, 2 news radio, 3 tweets.
        return start(MainActivity::class.java).get().also { main -> waitUntil { grid(main).adapter!!.itemCount == 4 } }
    }

    private fun grid(main: Activity) = main.findViewById<RecyclerView>(R.id.rv_class)

    private fun shown(a: Activity) = texts(a.window.decorView)

    /** Taps [view] after the app's 300 ms double-tap guard. */
    private fun tap(view: View) {
        Thread.sleep(350)
        view.performClick()
    }

    /** Taps item [pos] of a list. */
    private fun tap(rv: RecyclerView, pos: Int) = tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)

    /**
     * Each wanted string must equal some shown text after trimming; the failure message lists
     * everything that is shown.
     */
    private fun assertShown(a: Activity, vararg want: String) =
        shown(a).let { all -> assertTrue("$all", want.all { w -> all.any { it.trim() == w } }) }

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Keeps the video player's log entries that carry the "play state 3 " prefix and reduces each
     * one to the part after its last slash, the file name.
     */
    private fun videoStarted(): List<String> =
        ShadowLog.getLogsForTag("VideoPlayer").map { it.msg }.filter { it.startsWith("play state 3 ") }.map { it.substringAfterLast('/') }

    /**
     * True when any DialogFragment of the screen is showing.
     */
    private fun dialogOpen(a: Activity) =
        (a as FragmentActivity).supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }

    /**
     * The newest DialogFragment's list; the item, speed and timer dialogs all use the id
     * recyclerView.
     */
    private fun dialogList(a: Activity): RecyclerView =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .dialog!!.findViewById(R.id.recyclerView)

    @Test
    fun recommendedReadingPlaysTheArticlesAudioAndVideo() {
        val main = main()
        tap(grid(main), 0)
        val list = next(main).get()
        waitUntil { shown(list).contains("走进经典：阅读的力量") }
        tap(list.findViewById(R.id.rv_special), 0)
        val details = next(list).get()
        // Opening the article starts its audio without a tap.
        waitUntil { MediaHelper.isPlaying() == true }
        assertShown(details, "走进经典：阅读的力量", "#阅读推荐", "导读音频")
        assertEquals(server.url("/media/101301.mp3"), MediaHelper.getPlayInfo()!!.audio)
        later(500)
        // The video arrives after the audio; once its LiveData is set, tapping the player starts
        // it.
        waitUntil { (details as BaseActivity<*>).booViewModel.sequelGetVideoLiveData.value != null }
        details.findViewById<View>(R.id.video_player).performClick()
        assertEquals(listOf("101302.mp4"), videoStarted())
        assertEquals("the video pauses the article's audio", false, MediaHelper.isPlaying())
    }

    @Test
    fun tweetOpensItsPage() {
        val main = main()
        tap(grid(main), 3)
        val tweets = next(main).get()
        waitUntil { shown(tweets).contains("馆藏影音上新") }
        // Texts come in layout order, so take(4) checks both the titles and their order.
        assertEquals(listOf("文汇", "馆藏影音上新", "2024-08-15 00:00", "暑期少儿阅读计划"), shown(tweets).take(4))
        tap(tweets.findViewById(R.id.rv_recommend), 0)
        val web = next(tweets).get()
        assertEquals("馆藏影音上新", shown(web)[0])
        // The tweet's page is loaded as a URL into the WebView.
        assertEquals(server.url("/pages/tweet/3"), shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun newsRadioPlaysAChannelInTurnWithSpeedAndTimer() {
        val main = main()
        tap(grid(main), 2)
        val heard = next(main).get()
        val picker = heard.findViewById<StringScrollPicker>(R.id.picker_horizontal)
        waitUntil { MediaHelper.isPlaying() == true }
        // Playback starts with the first channel's first item without a tap.
        assertEquals(listOf("要闻", "科技", "文化"), picker.data.map { it.name })
        assertEquals(server.url("/media/news/2.mp3"), MediaHelper.getPlayInfo()!!.audio)
        assertEquals("图书馆延长开放时间", shown(heard)[1])
        // the channel's news follow one another, then the end is told
        later(60000)
        waitUntil { MediaHelper.getPlayInfo()!!.title == "全民阅读活动启动" && MediaHelper.isPlaying() == true }
        later(3000)
        assertEquals("全民阅读活动启动", MediaHelper.getPlayInfo()!!.title)
        // the list dialog plays the item tapped
        tap(heard.findViewById<View>(R.id.iv_list))
        waitUntil { dialogOpen(heard) }
        val items = dialogList(heard)
        // Each dialog row reads the index, four spaces and the title.
        assertEquals(listOf("1    图书馆延长开放时间", "2    全民阅读活动启动"), texts(items))
        tap(items, 0)
        waitUntil { MediaHelper.getPlayInfo()!!.title == "图书馆延长开放时间" }
        later(60000)
        waitUntil { MediaHelper.getPlayInfo()!!.title == "全民阅读活动启动" }
        later(60000)
        // After the last item, the app says there is no next chapter and stops.
        waitUntil { ShadowToast.getTextOfLatestToast() == "没有下一章了" }
        assertFalse(MediaHelper.isPlaying()!!)
        // speed
        tap(heard.findViewById<View>(R.id.tv_speed))
        waitUntil { dialogOpen(heard) }
        // Row 3 of the speed list is 2.0 X, and the chosen label is the screen's last text.
        tap(dialogList(heard), 3)
        assertEquals("2.0 X", shown(heard).last())
        // another channel, a long item and the 15-minute timer
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(3600000, 0) }
        // A tap one fifth of the width to the right of the picker's centre moves it to another
        // channel, the one whose id is 2.
        val x = picker.width / 2f + picker.width / 5f
        val now = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0))
        waitUntil { MediaHelper.getPlayInfo()!!.title == "数字阅读用户持续增长" && MediaHelper.isPlaying() == true }
        assertEquals(2, HeardActivity.channelId)
        tap(heard.findViewById<View>(R.id.iv_time))
        waitUntil { dialogOpen(heard) }
        // Row 2 of the timer list is the 15-minute timer.
        tap(dialogList(heard), 2)
        assertEquals("15分钟后", Constance.PLAYERTIMER_NEWS)
        // After 14 minutes playback continues; one more minute reaches 15, and the timer stops the
        // news and clears its label.
        later(14 * 60000)
        assertTrue(MediaHelper.isPlaying()!!)
        later(60000)
        assertFalse("the timer stops the news", MediaHelper.isPlaying()!!)
        assertEquals("", Constance.PLAYERTIMER_NEWS)
    }

    @Test
    fun partyHistoryOpensTodaysChaptersThePeriodsBooksAndAPickedDate() {
        val main = main()
        tap(grid(main), 1)
        val journey = next(main).get()
        val today = journey.findViewById<RecyclerView>(R.id.rv_party_history)
        // Today's list holds two chapters.
        waitUntil { today.adapter!!.itemCount == 2 }
        // The heading uses the device's current date, formatted as MM月dd日.
        assertShown(journey, "党史上的今天：" + SimpleDateFormat("MM月dd日").format(Date()), "1.  今日回顾（上）", "2.  今日回顾（下）",
            "1919年—1949年", "2012年至今")
        tap(today, 1)
        val player = shadowOf(journey).nextStartedActivity
        assertEquals(BookPlayerActivity::class.java.name, player.component!!.className)
        // The player is started with the chapter id and the book id as long extras.
        assertEquals(101002L, player.getLongExtra("chapterIdString", 0))
        assertEquals(1010L, player.getLongExtra("bookIdString", 0))
        // memorabilia: a period's books, another period picked in the popup, a book opened
        tap(journey.findViewById(R.id.rv_memorabilia_party_history), 0)
        val memo = next(journey).get()
        val books = memo.findViewById<RecyclerView>(R.id.rv_party_history)
        waitUntil { shown(memo).contains("中国共产党的创立") }
        assertEquals(1, books.adapter!!.itemCount)
        memo.findViewById<View>(R.id.tv_change_time).performClick()
        // The period picker is a PopupWindow, found through the application shadow's latest popup.
        val periods = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.rv_memorabilia_party_history)
        waitUntil { periods.findViewHolderForAdapterPosition(1) != null }
        tap(periods, 1)
        waitUntil { shown(memo).contains("开国大典") }
        assertShown(memo, "1949年—1978年")
        tap(books, 0)
        val book = shadowOf(memo).nextStartedActivity
        assertEquals(BookDetailsActivity::class.java.name, book.component!!.className)
        assertEquals(1007L, book.getLongExtra("bookIdString", 0))
        // today's entries, then those of a picked date
        journey.findViewById<View>(R.id.tv_party_history_more).performClick()
        val byDate = next(journey).get()
        waitUntil { shown(byDate).contains("2.  今日回顾（下）") }
        byDate.findViewById<View>(R.id.tv_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 9 is October, shown as 10月01日.
        picker.updateDate(2024, 9, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shown(byDate).contains("2.  礼炮齐鸣") }
        assertShown(byDate, "10月01日", "开国大典(10-01)", "1.  天安门城楼")
        tap(byDate.findViewById(R.id.rv_party_history), 1)
        val chapter = shadowOf(byDate).nextStartedActivity
        assertEquals(100702L, chapter.getLongExtra("chapterIdString", 0))
        assertEquals(1007L, chapter.getLongExtra("bookIdString", 0))
    }

    @Test
    fun collectionCardListByClassAndVideoEpisodes() {
        val main = main()
        waitUntil { find(main.window.decorView) { it is CollectionResourcesView } != null }
        val card = find(main.window.decorView) { it is CollectionResourcesView } as CollectionResourcesView
        // The card's title comes from the first organisation's collectionTitle in the server's
        // records.
        val title = server.store.orgs[0].collectionTitle
        later(2000) // the card retries the title once after 2 s when the setting came after it
        // Eight texts: the title, 更多, then three items, each with a title and a type.
        waitUntil { texts(card).size == 8 }
        assertEquals(listOf(title, "更多", "本馆推荐：古籍修复", "图文", "名家讲座：宋词之美", "有声书", "纪录片：大运河", "视频"), texts(card))
        // a GRAPHIC item: the collection's article with its audio and video
        tap(card.findViewById(R.id.rv_list), 0)
        val article = next(main)
        waitUntil { MediaHelper.isPlaying() == true }
        assertEquals("本馆推荐：古籍修复", shown(article.get())[0])
        assertEquals(server.url("/media/200301.mp3"), MediaHelper.getPlayInfo()!!.audio)
        later(500)
        waitUntil { article.get().findViewById<View>(R.id.video_player).visibility == View.VISIBLE }
        // The article screen is torn down before the listing is opened.
        article.pause().stop().destroy()
        // more: the whole collection, then by class
        Thread.sleep(1100)
        card.findViewById<View>(R.id.tv_details).performClick()
        val listing = next(main)
        val list = listing.get()
        val rows = list.findViewById<ViewGroup>(R.id.framelayout)
        // 共3个 counts the whole collection. Picking entry 1 of the class row adds a second row and
        // narrows the count to 2, and entry 1 of that row narrows it to 1.
        waitUntil { shown(list).contains("共3个") }
        assertEquals(listOf(title, " 全部 ", " 影音资源 ", " 图文 ", "共3个"), shown(list).take(5))
        tap(rows.getChildAt(0) as RecyclerView, 1)
        waitUntil { rows.childCount == 2 && shown(list).contains("共2个") }
        tap(rows.getChildAt(1) as RecyclerView, 1)
        waitUntil { shown(list).contains("共1个") }
        assertShown(list, "纪录片：大运河")
        tap(list.findViewById(R.id.rv_list), 0)
        val video = next(list).get()
        val episodes = video.findViewById<RecyclerView>(R.id.rv_drama_series)
        waitUntil { episodes.adapter!!.itemCount == 2 && shown(video).contains("共2集") }
        assertShown(video, "纪录片：大运河", "2024-03-01", "大运河沿线的历史与文化。")
        // the first episode's address is asked for once the list has come
        waitUntil { videoStarted().isNotEmpty() }
        // Only the first episode has started so far.
        assertEquals(listOf("200101.mp4"), videoStarted())
        tap(episodes, 1)
        // Tapping the second episode starts a second video, 200102.mp4.
        waitUntil { videoStarted().size == 2 }
        assertEquals("200102.mp4", videoStarted()[1])
        listing.pause().stop().destroy()
        assertNull("leaving the list resets the statistics class", Constance.statisticsEventClassId)
    }

    /**
     * Depth-first search that returns the first view matching p, the root included, or null when
     * none does.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }
}
