/*
 * Runs Robolectric UI tests for offline chapter downloads, the downloaded-book library and QR-code
 * scanning against the fake server that AppTest supplies. Each test drives real activities through
 * small helpers. downloadDialog and downloadAll open a book's download dialog. scan walks from the
 * login screen through the scanner. row, tap, dialog and fragment locate views and dialogs and let
 * the main looper settle after each step. Results are checked in the greenDAO chapter and book
 * tables, in files under SDCardUtils.SDCARD_RES and in the player state held by MediaHelper and
 * StarrySky. downloadAll waits on the total chapter count across all books, so a test that
 * downloads several books passes the running total, not each book's own count.
 */
package com.pribenix.yuntulibrary.offline

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.database.greenDao.db.DaoUtils
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.LocalBookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.activity.QRBookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.QRBookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.QRCodeActivity
import com.pribenix.yuntulibrary.ui.dialog.DownloadChapterDialog
import com.pribenix.yuntulibrary.ui.dialog.DownloadQRChapterDialog
import com.pribenix.yuntulibrary.ui.dialog.LocalChapterListDialog
import com.pribenix.yuntulibrary.ui.dialog.SpeedDialog
import com.pribenix.yuntulibrary.ui.dialog.TimerDialog
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.fragment.BookChapterFragment
import com.pribenix.yuntulibrary.ui.fragment.QRBookChapterFragment
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.SDCardUtils
import com.yzq.zxinglibrary.android.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64
import unnamed.MyPlayerAdapter

/** Downloads, the offline library and QR codes. A tall screen lays out whole lists. */
@Config(qualifiers = "h2000dp")
class OfflineTest : AppTest() {

    /**
     * Both getters re-read the DAO session on each access, and `!!` fails at once if DaoUtils has
     * no session open.
     */
    private val chapterDao get() = DaoUtils.getDaoSession()!!.chapterModelDao
    private val bookDao get() = DaoUtils.getDaoSession()!!.bookDetailsModelDao

    @Test
    fun downloadChaptersForOfflineListening() {
        loginAs()
        val dialog = downloadAll(1004, 2)
        // A row shows this label once its chapter has finished downloading, so exactly two such
        // labels means both chapters of 1004 completed.
        assertEquals(listOf("已下载", "已下载"), texts(dialog.binding!!.recyclerView).filter { it == "已下载" })
        assertEquals(listOf("简·爱"), bookDao.loadAll().map { it.name })
        val chapters = chapterDao.loadAll().sortedBy { it.rank }
        assertEquals(listOf("第一章", "第二章"), chapters.map { it.name })
        for (c in chapters) {
            assertEquals("1004", c.bookId)
            // The stored file name must be the chapter id, a dash, digits and the .scv suffix; the
            // name is passed as the assertion message so a mismatch shows it.
            assertTrue(c.source, c.source.matches(Regex("${c.id}-\\d+\\.scv")))
            // The file on disk must have exactly the byte size that the database recorded for the
            // chapter.
            assertEquals(c.size.toLong(), File(SDCardUtils.SDCARD_RES, c.source).length())
        }
        // two chapters tapped one by one
        tapTwoRows(downloadDialog(1005).binding!!.recyclerView)
        // Only this book's rows are compared, because the two rows already stored for 1004 stay in
        // the table.
        waitUntil { chapterDao.loadAll().filter { it.bookId == "1005" }.map { it.name }.toSet() == setOf("鸿门宴", "完璧归赵") }
        // the same from a scanned book's download dialog
        val scanned = scan(code(1001)) as FragmentActivity
        // The scanned book's chapter list fills in asynchronously, so the test polls until its
        // adapter has items before tapping download.
        waitUntil { (fragment<QRBookChapterFragment>(scanned)?.binding?.rvChapter?.adapter?.itemCount ?: 0) > 0 }
        val qrChapters = fragment<QRBookChapterFragment>(scanned)!!
        tap(qrChapters.binding!!.tvDownload)
        tapTwoRows(qrChapters.childFragmentManager.fragments.filterIsInstance<DownloadQRChapterDialog>().single().binding!!.recyclerView)
        waitUntil { chapterDao.loadAll().count { it.bookId == "1001" } == 2 }
    }

    /** Taps the first two rows of a download dialog; the first row's answer is handled after the second tap. */
    private fun tapTwoRows(rows: RecyclerView) {
        // Both row views are taken before either tap, so the second row is found even if the first
        // tap rebinds the list.
        val first = row(rows, 0)
        val second = row(rows, 1)
        // The tap runs while this thread holds the monitor of server.store.
        synchronized(server.store) { tap(first) }
        Thread.sleep(300)
        synchronized(server.store) { tap(second) }
    }

    @Test
    fun offlineLibraryListsOpensAndPlays() {
        // Every prepared file reports a 30-minute length (30 × 60000 = 1,800,000 ms) and no
        // preparation delay, so playback cannot end by itself before the 15-minute timer checked
        // below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30 * 60000, 0) }
        // Releasing the player here keeps player state from an earlier test out of this one.
        MediaHelper.releaseMediaPlayer()
        loginAs()
        downloadAll(1004, 2)
        val library = start(QRCodeActivity::class.java).get()
        // The library list loads asynchronously, so the test polls until the downloaded book's
        // title appears.
        waitUntil { texts(library.findViewById(R.id.rv_history)).contains("简·爱") }
        tap(row(library, R.id.rv_history, 0))
        val details = next(library).get()
        waitUntil { texts(details.findViewById(R.id.rv_history)).containsAll(listOf("第一章", "第二章", "15.67KB")) }
        tap(row(details, R.id.rv_history, 0))
        val player = next(details).get() as FragmentActivity
        assertPlaying(player, "第一章")
        tap(player.findViewById(R.id.iv_next))
        assertPlaying(player, "第二章")
        // Three seconds of simulated main-looper time pass with the second chapter playing before
        // the chapter list is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(player.findViewById(R.id.iv_list))
        tap(row(dialog<LocalChapterListDialog>(player).binding!!.recyclerView, 0))
        assertPlaying(player, "第一章")
        tap(player.findViewById(R.id.tv_speed))
        // Row 2 of the speed list is expected to set the label to "1.25 X".
        tap(row(dialog<SpeedDialog>(player).binding!!.recyclerView, 2))
        assertEquals("1.25 X", player.findViewById<TextView>(R.id.tv_speed).text.toString())
        tap(player.findViewById(R.id.tv_speed))
        tap(row(dialog<SpeedDialog>(player).binding!!.recyclerView, 0))
        tap(player.findViewById(R.id.tv_speed))
        val speeds = dialog<SpeedDialog>(player).binding!!.recyclerView
        // After row 2 and then row 0 were picked, only row 0 may be marked selected in the
        // reopened dialog.
        assertEquals("the dialog checks the speed picked last", listOf(true, false, false, false), (speeds.adapter as MyPlayerAdapter).data!!.map { it.isSelected })
        // Picking row 0 again closes the dialog before the timer is opened.
        tap(row(speeds, 0))
        tap(player.findViewById(R.id.iv_time))
        tap(row(dialog<TimerDialog>(player).binding!!.recyclerView, 2))
        assertEquals("15分钟后", Constance.PLAYERTIMER_NEWS)
        // Advancing 15 simulated minutes fires the timer picked in row 2, which must stop playback
        // and clear the timer message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertEquals(false, MediaHelper.isPlaying())
        assertEquals("", Constance.PLAYERTIMER_NEWS)
    }

    @Test
    fun offlineLibraryDeletesOneSeveralOrAll() {
        loginAs()
        // The counts are running totals: 1008 adds 1 chapter (total 1), 1009 adds 1 (total 2),
        // 1004 adds 2 (total 4) and 1005 adds 2 (total 6).
        downloadAll(1008, 1)
        downloadAll(1009, 2)
        downloadAll(1004, 4)
        downloadAll(1005, 6)
        val library = start(QRCodeActivity::class.java).get()
        // Library rows follow download order, so rows 0 to 3 are 1008, 1009, 1004 and 1005.
        waitUntil { library.myLocalHistoryAdapter.itemCount == 4 }
        // one chapter, from the book's page
        tap(row(library, R.id.rv_history, 2))
        val details = next(library).get() as FragmentActivity
        waitUntil { texts(details.findViewById(R.id.rv_history)).contains("第二章") }
        tap(row(details, R.id.rv_history, 1).findViewById(R.id.iv_deleted))
        confirm(details, R.string.deleted_this_cache_history)
        // Deleting one chapter of 1004 leaves 6 − 1 = 5 chapters.
        waitUntil { chapterDao.loadAll().size == 5 }
        assertEquals(listOf("第一章"), texts(details.findViewById(R.id.rv_history)).filter { it.startsWith("第") })
        // one book, from its row, after another row's delete was cancelled
        tap(row(library, R.id.rv_history, 1).findViewById(R.id.iv_deleted))
        // Cancelling the delete on row 1 (1009) must leave it in place.
        tap(dialog<TipDialog>(library).binding!!.tvCancle)
        tap(row(library, R.id.rv_history, 0).findViewById(R.id.iv_deleted))
        confirm(library, R.string.deleted_this_cache_history)
        // Row 0 is 1008 with a single chapter, so 5 − 1 = 4 chapters remain.
        waitUntil { chapterDao.loadAll().size == 4 }
        assertEquals(listOf(1009L, 1004L, 1005L), bookDao.loadAll().map { it.id })
        // several books, picked in batch mode
        tap(library.findViewById(R.id.btn_batch_management))
        tap(row(library, R.id.rv_history, 0))
        // Rows 0 and 1 are now 1009 and 1004; picking both sets the delete counter to 2.
        tap(row(library, R.id.rv_history, 1))
        assertEquals("删除 (2)", library.findViewById<TextView>(R.id.tv_deleted_num).text.toString())
        tap(library.findViewById(R.id.tv_deleted_num))
        confirm(library, R.string.deleted_cache_history)
        // This removes 1009's one chapter and 1004's one remaining chapter, so 4 − 2 = 2 remain,
        // both belonging to 1005.
        waitUntil { chapterDao.loadAll().size == 2 }
        assertEquals(listOf(1005L), bookDao.loadAll().map { it.id })
        // all books
        tap(library.findViewById(R.id.btn_batch_management))
        // The select-all control checks every remaining row, which switches the confirmation to
        // the delete-all tip.
        tap(library.findViewById(R.id.tv_checkbox))
        tap(library.findViewById(R.id.tv_deleted_num))
        confirm(library, R.string.deleted_all_cache_history)
        waitUntil { chapterDao.loadAll().isEmpty() }
        assertEquals(0, bookDao.loadAll().size)
        assertEquals(0, library.myLocalHistoryAdapter.data!!.size)
    }

    @Test
    fun scanBookBeforeLogin() {
        // Music is stopped first so that StarrySky's isPlaying below reflects only the chapter
        // tapped in this test.
        StarrySky.with().stopMusic()
        val book = scan(code(1004)) as FragmentActivity
        assertTrue(book is QRBookDetailsActivity)
        waitUntil { texts(book.window.decorView).containsAll(listOf("简·爱", "第一章", "第二章")) }
        // The department id must equal the library id 1 that code puts into the scanned text.
        assertEquals(1L, AppManger().deptId)
        val chapters = fragment<QRBookChapterFragment>(book)!!.binding!!.rvChapter
        tap(row(chapters, 1))
        val player = next(book).get()
        assertTrue(player is QRBookPlayerActivity)
        waitUntil { StarrySky.with().isPlaying }
        // Row 1 is the book's second chapter, and the playing song id must be the one this test
        // expects for it.
        assertEquals("100402", StarrySky.with().nowPlayingSongInfo!!.songId)
        assertTrue(texts(player.window.decorView).containsAll(listOf("简·爱", "第二章")))
    }

    @Test
    fun scanCodesOfOtherForms() {
        // This text has the right host but a different path and the two ids in the reverse order;
        // it must produce the error tip dialog.
        val big = "https://qrcode-share.example/agg?t=yt&" + b64(1004) + "&" + b64(1)
        val library = scan(big) as FragmentActivity
        assertEquals(library.getString(R.string.qr_code_error), dialog<TipDialog>(library).binding!!.tvContent.text.toString())
        // A code from any other host gets only a toast and opens no new screen.
        scan("https://elsewhere.example/share?t=yt&" + b64(1) + "&" + b64(1004))
        assertEquals("请扫描正确二维码", ShadowToast.getTextOfLatestToast())
    }

    /** A book's code as QRCodeActivity reads it: its host, then "t=yt&" base64(library id) "&" base64(book id). */
    private fun code(bookId: Long): String {
        // `first` throws if the store holds no such book or no org with id 1, so a missing fixture
        // fails here and not later in the UI.
        val book = server.store.resources.first { it.id == bookId }
        val library = server.store.orgs.first { it.id == 1L }.id
        return "https://qrcode-share.example/share?t=yt&" + b64(library) + "&" + b64(book.id)
    }

    /**
     * Encodes the decimal text of the number, so 1 becomes "MQ==".
     */
    private fun b64(v: Long) = Base64.getEncoder().encodeToString(v.toString().toByteArray())

    /** Login screen → 扫码 → the scan icon (camera granted) → the scanner, which reads [text]; the screen that follows. */
    private fun scan(text: String): Activity {
        // rsaEntity is cleared so that the wait below only passes after this library screen has
        // loaded it again.
        Constance.rsaEntity = null
        // With the camera already granted, the scan icon starts the scanner directly and shows no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val login = start(LoginActivity::class.java).get()
        tap(login.findViewById(R.id.btn_qr_code))
        val library = next(login).get()
        waitUntil { Constance.rsaEntity != null }
        tap(library.findViewById(R.id.ic_title_icon))
        // The scanner is never started by Robolectric, so its request is taken from the queue and
        // used to build the scanner by hand.
        val request = shadowOf(library).nextStartedActivityForResult
        // The plain started-activity queue also records the same start, so it is drained here;
        // otherwise the peek below would mistake it for a screen opened by the scan result.
        shadowOf(library).nextStartedActivity
        // The scanner receives the request intent plus `codedContent`, the text it reports as
        // scanned.
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, Intent(request.intent).putExtra("codedContent", text)).setup().get()
        // The scanner's result code and intent are handed back to the library screen, which parses
        // the text.
        shadowOf(library).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // A valid code opens another screen; a rejected one leaves the library screen, where the
        // dialog or toast is checked.
        return if (shadowOf(library).peekNextStartedActivity() != null) next(library).get() else library
    }

    /** Book details → 下载 → 全部下载, storage granted; waits until [chapters] chapters are stored in all. */
    private fun downloadAll(bookId: Long, chapters: Int): DownloadChapterDialog {
        val dialog = downloadDialog(bookId)
        tap(dialog.binding!!.tvAll)
        // The wait is on the total row count across all books, not on this book's rows alone.
        waitUntil { chapterDao.loadAll().size == chapters }
        return dialog
    }

    /** Book details → 下载, storage granted: the download dialog. */
    private fun downloadDialog(bookId: Long): DownloadChapterDialog {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The book id is passed as a Long under the "bookIdString" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity::class.java).putExtra("bookIdString", bookId)
        val details = start(BookDetailsActivity::class.java, intent).get()
        // The cast is nullable, so a missing fragment or adapter keeps the wait polling, while an
        // adapter of another type throws.
        waitUntil { (fragment<BookChapterFragment>(details)?.binding?.rvChapter?.adapter as BaseAdapter<*>?)?.data.orEmpty().isNotEmpty() }
        val fragment = fragment<BookChapterFragment>(details)!!
        tap(fragment.binding!!.tvDownload)
        // `single` fails if the tap opened no download dialog or more than one.
        return fragment.childFragmentManager.fragments.filterIsInstance<DownloadChapterDialog>().single()
    }

    private fun assertPlaying(player: Activity, chapter: String) {
        assertEquals(chapter, player.findViewById<TextView>(R.id.tv_chapter_name).text.toString())
        // `single` fails if book 1004 has no stored chapter with this name or has more than one.
        val file = chapterDao.loadAll().single { it.name == chapter && it.bookId == "1004" }.source
        assertEquals(file, MediaHelper.getPlayInfo()!!.audio)
        assertTrue(File(SDCardUtils.SDCARD_RES, file).isFile)
        assertEquals(true, MediaHelper.isPlaying())
    }

    private fun confirm(activity: FragmentActivity, tip: Int) {
        val dialog = dialog<TipDialog>(activity)
        assertEquals(activity.getString(tip), dialog.binding!!.tvContent.text.toString())
        tap(dialog.binding!!.tvConfig)
    }

    private inline fun <reified T : BaseDialog<*>> dialog(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private inline fun <reified T> fragment(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun row(activity: Activity, list: Int, position: Int) = row(activity.findViewById(list), position)

    private fun row(list: RecyclerView, position: Int): View {
        // Idling first runs pending layout so that the row's view holder exists; `!!` fails if the
        // row is not laid out, such as when it falls off screen.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps [view] as a user would: past the app's 300 ms double-tap guard, then lets the UI settle. */
    private fun tap(view: View) {
        Thread.sleep(310)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
