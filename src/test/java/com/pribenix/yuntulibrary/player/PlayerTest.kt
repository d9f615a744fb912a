/*
 * Drives the reader's listening flows through Robolectric. Each test starts from a fresh app state
 * with startApp, opens a book's chapter list with chapters, taps a row and waits on the StarrySky
 * player. It then checks what the player, the screens and the test server's records show. Time
 * moves two ways: idle advances the main looper's clock for the app's timers, while later and the
 * sleep in tapRow let real wall-clock time pass for the click guards. The player and float window
 * are static singletons, so newPlayer and startApp clear them by reflection before each scenario.
 */
package com.pribenix.yuntulibrary.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseApplication
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.activity.NotesDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.NotesListActivity
import com.pribenix.yuntulibrary.ui.fragment.BookChapterFragment
import com.pribenix.yuntulibrary.ui.fragment.NoteListFragment
import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.FloatWindow
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.PlayModelHelper
import com.pribenix.yuntulibrary.viewmodel.NotesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.time.Duration

/** Playing a chapter, its controls, modes, speed and timer, resuming, the float window, notes. */
class PlayerTest : AppTest() {

    /**
     * Read through a getter each time, so it always gives the current Robolectric application
     * rather than one captured when the test class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter too: after newPlayer clears StarrySky's control field, each access calls
     * StarrySky.with() again instead of holding the old object.
     */
    private val player get() = StarrySky.with()
    /**
     * Null when nothing is loaded; the song ids compared below are the chapter ids as text, e.g.
     * "100301" for chapter 100301.
     */
    private fun now() = player.nowPlayingSongInfo?.songId

    /** The server stand-in's records, read under its lock. */
    private fun <T> records(read: (Store) -> T): T = synchronized(server.store) { read(server.store) }

    /**
     * idleFor runs main-looper tasks due within the given seconds on Robolectric's clock; no real
     * time passes, so per-second sampling and delayed work advance without slowing the test.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Plays on until Main's timer has saved [chapter] to the history. The timer samples the position each
     * second and saves on whole tens; a chapter started again by a late answer, or a sample that steps over
     * a ten, puts the first save later.
     */
    private fun playUntilSaved(chapter: Long) =
        waitUntil { idle(1); records { st -> st.history.any { it.userId == 4L && it.sequelId == chapter && it.progress >= 10 } } }

    /** The app's click guards read the wall clock (300 ms for lists and dialogs, 1 s for the player keys). */
    private fun later() = Thread.sleep(1050)

    /**
     * later() comes first so the 1 s player-key guard accepts the click; the idle afterwards runs
     * what the click posted before the caller asserts.
     */
    private fun tap(a: Activity, id: Int) { later(); a.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The 350 ms sleep clears the 300 ms list guard. A RecyclerView that is not attached has no
     * laid-out children, so it is measured and laid out at 1080 by 2000 pixels to create the
     * holder for [row]; a row that does not fit there gives null and the !! throws.
     */
    private fun tapRow(rv: RecyclerView, row: Int) {
        Thread.sleep(350)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [row] of the list dialog that [a] shows. */
    private fun pick(a: Activity, row: Int) {
        // last() takes the most recently added BaseDialog, so after several dialogs on one screen
        // the newest is picked; it throws when none is shown.
        val dialog = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BaseDialog<*>>().last()
        tapRow(dialog.view!!.findViewById(R.id.recyclerView), row)
    }

    /** The player of a new process: the old one stops. */
    private fun newPlayer() {
        // The old player is stopped while it can still be reached through StarrySky.with(), before
        // its control is cleared.
        player.stopMusic()
        // The field is static, so the receiver passed to set is null; clearing it makes the
        // library behave as in a newly started process.
        StarrySky::class.java.getDeclaredField("control").apply { isAccessible = true }.set(null, null)
    }

    /** A new process for the reader (user 4): no player, no float window, default modes, no stored history; then the main screen. */
    private fun startApp(): ActivityController<MainActivity> {
        newPlayer()
        // The float window's static instance is cleared the same way, so a window shown in an
        // earlier test does not carry over.
        FloatWindow::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Play mode, timer text and speed are static settings; playModeSpeedAndSleepTimer changes
        // all three, so they are put back to order, no timer and 1.0 X for the next player.
        Constance.playModel = PlayModelHelper.PLAY_ORDER
        Constance.PLAYERTIMER = ""
        Constance.PLAYERSPEED = "1.0 X"
        PlayBookUtils.speed = 1f
        // Only user 4's history rows go, so progress saved by another test cannot make the main
        // screen restore a chapter at start.
        records { it.history.removeIf { h -> h.userId == 4L } }
        loginAs("reader", "111111")
        // Two seconds on the looper clock let the main screen's startup work run before the test
        // goes on.
        return start(MainActivity::class.java).also { idle(2) }
    }

    /** The chapter list of a book's details screen, loaded. */
    private fun chapters(book: Long, collection: Boolean = false): Pair<Activity, RecyclerView> {
        // The book id goes in as a Long extra named bookIdString; collection marks a collection's
        // book instead of the platform's.
        val details = start(BookDetailsActivity::class.java, Intent().putExtra("bookIdString", book).putExtra("collection", collection)).get()
        // The chapter fragment is added after the screen starts, so it is waited for before its
        // view is read.
        waitUntil { details.supportFragmentManager.fragments.any { it is BookChapterFragment } }
        val rv = details.supportFragmentManager.fragments.first { it is BookChapterFragment }.view!!.findViewById<RecyclerView>(R.id.rv_chapter)
        // Rows can only be tapped once the adapter's data has come from the server; both null and
        // empty keep waiting.
        waitUntil { !(rv.adapter as BaseAdapter<*>).data.isNullOrEmpty() }
        return details to rv
    }

    /** Taps chapter [row] of [book] and returns the player screen once it plays. */
    private fun play(book: Long, row: Int, collection: Boolean = false): ActivityController<Activity> {
        val (details, rv) = chapters(book, collection)
        tapRow(rv, row)
        // next(details) starts the activity the chapter tap asked for; waiting on isPlaying means
        // its chapter has really begun.
        return next(details).also { waitUntil { player.isPlaying } }
    }

    @Test
    fun playsAChapterResumesItAndSavesTheListeningHistory() {
        startApp()
        // Row 2 of book 1003 is expired: the tap only shows the expire toast and starts nothing,
        // while row 0 opens the player on chapter 100301 streamed from the test server's media
        // path.
        val (details, rv) = chapters(1003)
        tapRow(rv, 2)
        assertEquals(app.getString(R.string.expire), ShadowToast.getTextOfLatestToast())
        assertNull("an expired chapter opens nothing", shadowOf(details).nextStartedActivity)
        tapRow(rv, 0)
        val screen = next(details)
        waitUntil { player.isPlaying }
        assertEquals("100301", now())
        assertEquals(server.url("/media/100301.mp3"), player.nowPlayingSongInfo!!.songUrl)
        assertEquals("老人与海", screen.get().findViewById<TextView>(R.id.tv_book_name).text.toString())
        // The history must hold progress before the screen closes, because the second half resumes
        // from that saved record.
        playUntilSaved(100301)

        screen.pause().stop().destroy()
        newPlayer()
        // After a simulated restart the details screen's play button resumes the saved chapter; a
        // position of at least 10000 ms shows it started from the saved progress of at least 10
        // seconds, not from zero.
        val (again, _) = chapters(1003)
        assertEquals(app.getString(R.string.play), again.findViewById<TextView>(R.id.tv_all_play).text.toString())
        tap(again, R.id.tv_all_play)
        next(again)
        waitUntil { player.isPlaying && player.playingPosition >= 10000 }
        assertEquals("100301", now())
    }

    @Test
    fun controlsPauseSkipSeekAndMoveOverTheChapters() {
        startApp()
        val screen = play(1003, 0)
        val a = screen.get()
        tap(a, R.id.iv_pause)
        assertFalse(player.isPlaying)
        tap(a, R.id.iv_pause)
        assertTrue(player.isPlaying)
        // Forward and back-off each move the position by 15000 ms, checked within 100 ms because
        // playback goes on between reading the position and the tap.
        var at = player.playingPosition
        tap(a, R.id.iv_forward)
        assertEquals(15000.0, (player.playingPosition - at).toDouble(), 100.0)
        at = player.playingPosition
        tap(a, R.id.iv_back_off)
        assertEquals(-15000.0, (player.playingPosition - at).toDouble(), 100.0)
        val bar = a.findViewById<SeekBar>(R.id.play_seekBar)
        // The activity is the seek listener: progress 30000 followed by onStopTrackingTouch seeks
        // the player to 30000 ms, as ending a drag there would.
        bar.progress = 30000
        (a as SeekBar.OnSeekBarChangeListener).onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30000L, player.playingPosition)

        tap(a, R.id.iv_next)
        waitUntil { now() == "100302" && player.isPlaying }
        tap(a, R.id.iv_next)
        // The 1500 ms wait is allowed to time out and runCatching swallows that timeout; staying
        // on 100302 is the expected result.
        runCatching { waitUntil(1500) { now() != "100302" } }
        assertEquals("the expired third chapter is refused", "100302", now())
        tap(a, R.id.iv_last)
        waitUntil { now() == "100301" }
        // The list key opens a chapter dialog; picking row 1 plays 100302.
        tap(a, R.id.iv_list)
        pick(a, 1)
        waitUntil { now() == "100302" && player.isPlaying }

        screen.pause().stop().destroy()
        // With the player screen destroyed, the ACTION_PRE and ACTION_NEXT broadcasts still change
        // the chapter; later() precedes each so the 1 s guard lets the key through.
        later()
        app.sendBroadcast(Intent(BaseApplication.ACTION_PRE))
        waitUntil { now() == "100301" && player.isPlaying }
        later()
        app.sendBroadcast(Intent(BaseApplication.ACTION_NEXT))
        waitUntil { now() == "100302" && player.isPlaying }
    }

    @Test
    fun playModeSpeedAndSleepTimer() {
        // Every media file reports a 40-minute duration, so toEnd has a late point to seek to and
        // the 15-minute timer below ends before any chapter does.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(40 * 60000, 0) }
        startApp()
        val screen = play(1001, 0)
        var a = screen.get()
        // Seeks to 500 ms before the end and lets 2 s pass on the looper clock, so the chapter
        // finishes and the play mode decides what comes next.
        val toEnd = { player.seekTo(player.duration - 500); idle(2) }
        tap(a, R.id.iv_play_order)
        // Row 1 of the mode dialog is PLAY_CHAPTER: at the end the same chapter restarts, seen as
        // a position under 5000 ms on 100101.
        pick(a, 1)
        assertEquals(PlayModelHelper.PLAY_CHAPTER, Constance.playModel)
        toEnd()
        waitUntil { player.isPlaying && player.playingPosition < 5000 }
        assertEquals("the chapter loops", "100101", now())

        tap(a, R.id.tv_speed)
        // Row 3 of the speed dialog sets 2.0 X, both in PlayBookUtils.speed and on the speed
        // label.
        pick(a, 3)
        assertEquals(2f, PlayBookUtils.speed)
        assertEquals("2.0 X", a.findViewById<TextView>(R.id.tv_speed).text.toString())
        // the player left and opened again shows the speed it plays at
        screen.pause().stop().destroy()
        a = play(1001, 0).get()
        assertEquals("2.0 X", a.findViewById<TextView>(R.id.tv_speed).text.toString())

        tap(a, R.id.iv_time)
        // Timer row 1 stops playback when the chapter ends: after toEnd the player stays off for
        // 1500 ms, still on 100101.
        pick(a, 1)
        toEnd()
        runCatching { waitUntil(1500) { player.isPlaying } }
        assertFalse("the timer stops at the chapter's end", player.isPlaying)
        assertEquals("100101", now())
        // The pause key toggles, so this resumes playback; row 2 is then set and replaced by row
        // 0, which turns the timer off and stores the text checked below.
        tap(a, R.id.iv_pause)
        tap(a, R.id.iv_time)
        pick(a, 2)
        tap(a, R.id.iv_time)
        pick(a, 0)
        assertEquals("不开启", Constance.PLAYERTIMER)
        // Sixteen minutes pass with the timer off and playback goes on, so row 0 cancelled the
        // earlier row-2 timer; row 2 set again stops playback within 15 minutes on the looper
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        assertTrue("a timer turned off stops nothing", player.isPlaying)
        tap(a, R.id.iv_time)
        pick(a, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertFalse(player.isPlaying)
    }

    @Test
    fun floatingPlayerAndThePlayButtonResumeTheLastChapter() {
        val main = startApp().get()
        val screen = play(1004, 1)
        playUntilSaved(100402)
        // With overlays allowed, leaving the player by its back key shows the float window;
        // tapping its view starts BookPlayerActivity for 100402, with the chapter id as a Long
        // extra.
        ShadowSettings.setCanDrawOverlays(true)
        tap(screen.get(), R.id.iv_title_back)
        screen.pause().stop().destroy()
        assertTrue(FloatWindow.get().isShowing)
        // floatViewList.last() is the view the float window added most recently.
        Constance.floatViewList.last().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = shadowOf(main).nextStartedActivity
        assertEquals(BookPlayerActivity::class.java.name, reopened.component!!.className)
        assertEquals(100402L, reopened.getLongExtra("chapterIdString", -1))

        // Progress is kept in seconds: a saved 30 becomes 30000 ms. After a new player starts with
        // the main screen, the last chapter is loaded paused at that position, and the play tab
        // resumes it from there.
        val saved = records { st -> st.history.first { it.userId == 4L }.progress }
        newPlayer()
        val main2 = start(MainActivity::class.java).get()
        idle(2)
        waitUntil { now() == "100402" }
        idle(2)
        assertEquals(saved * 1000L, player.playingPosition)
        assertFalse("the last chapter is restored paused", player.isPlaying)
        tap(main2, R.id.rb_tab_play)
        next(main2)
        waitUntil { player.isPlaying }
        assertEquals("100402", now())
        assertTrue(player.playingPosition >= saved * 1000L)
    }

    @Test
    fun notesOnThePlayingChapterOfABookAndOfACollection() {
        startApp()
        // Runs for a platform book and for a collection book; chapter row 0 has the id book * 100
        // + 1, e.g. 1004 gives 100401 and 2002 gives 200201.
        for ((book, collection) in listOf(1004L to false, 2002L to true)) {
            val a = play(book, 0, collection).get()
            tap(a, R.id.iv_comment)
            val dialog = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BaseDialog<*>>().last()
            val before = records { it.notes.size }
            // Sending with an empty field only shows the tip toast; the note count read before and
            // after must match.
            dialog.view!!.findViewById<View>(R.id.tv_send).performClick()
            assertEquals(app.getString(R.string.write_note_tip), ShadowToast.getTextOfLatestToast())
            assertEquals("an empty note is not sent", before, records { it.notes.size })
            dialog.view!!.findViewById<EditText>(R.id.et_note).setText("笔记 $book")
            dialog.view!!.findViewById<View>(R.id.tv_send).performClick()
            val chapter = book * 100 + 1
            waitUntil { records { st -> st.notes.any { it.userId == 4L && it.sequelId == chapter && it.content == "笔记 $book" && it.collection == collection } } }
            // Opening the note dialog again reads the saved note back into its field.
            tap(a, R.id.iv_comment)
            val edit = a.supportFragmentManager.fragments.filterIsInstance<BaseDialog<*>>().last().view!!.findViewById<EditText>(R.id.et_note)
            waitUntil { edit.text.toString() == "笔记 $book" }
        }
    }

    @Test
    fun myNotesListedByBookAndOpened() {
        val main = startApp().get()
        // Notes are saved through the view model directly, one on a platform chapter and one on a
        // collection chapter. The first tab of the notes list shows the platform note with its
        // book and chapter titles, and the second tab shows the collection note.
        val notes = NotesViewModel()
        notes.ytysNotesSave("鸿门宴的笔记", 1005, 100501)
        notes.ytysGCNotesSave("讲座的笔记", 2002, 200202)
        waitUntil { records { st -> st.notes.count { it.userId == 4L && it.content in listOf("鸿门宴的笔记", "讲座的笔记") } } == 2 }
        main.findViewById<View>(R.id.rb_tab_me).performClick()
        waitUntil { main.findViewById<View>(R.id.tv_listening_notes)?.isShown == true }
        tap(main, R.id.tv_listening_notes)
        val list = next(main).get() as NotesListActivity
        val tabs = list.supportFragmentManager.fragments.filterIsInstance<NoteListFragment>()
        val platform = tabs[0].view!!.findViewById<RecyclerView>(R.id.rv_notes)
        waitUntil { "鸿门宴的笔记" in texts(platform) }
        assertTrue(texts(platform).containsAll(listOf("史记故事", "鸿门宴")))
        waitUntil { "讲座的笔记" in texts(tabs[1].view!!) }
        tapRow(platform, 0) // the latest book first
        val details = next(list).get() as NotesDetailsActivity
        waitUntil { "鸿门宴的笔记" in texts(details.window.decorView) }
        assertTrue(texts(details.window.decorView).containsAll(listOf("史记故事", "鸿门宴")))
    }
}
