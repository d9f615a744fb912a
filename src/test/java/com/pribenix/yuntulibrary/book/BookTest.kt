/*
 * Tests the book screens against the server's records: details with chapters, the introduction and
 * a region rule, adding books to the shelf, and reviews. Each test logs in, reaches the main
 * screen through the splash, sets a GPS location and opens BookDetailsActivity for a book id.
 * settle both sleeps and idles the main looper, so that background requests can answer and the UI
 * work they post then runs. Records are only read or changed through store, and the tests wait on
 * them as well as on the screen.
 */
package com.pribenix.yuntulibrary.book

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SplashActivity
import com.pribenix.yuntulibrary.ui.dialog.CommentDialog
import com.pribenix.yuntulibrary.ui.fragment.BookChapterFragment
import com.pribenix.yuntulibrary.ui.fragment.BookCommentFragment
import com.pribenix.yuntulibrary.ui.fragment.BookIntroduceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Store
import java.time.Duration

/** A tall screen, so that the lists below each book header have room. */
@Config(qualifiers = "w360dp-h1400dp")
class BookTest : AppTest() {

    /** Reads or changes the server stand-in's records, as its request threads do, under its lock. */
    private fun <T> store(f: Store.() -> T): T = synchronized(server.store) { server.store.f() }

    private fun main(): Activity {
        loginAs()
        // start builds the splash screen, and next returns the controller of the screen it
        // started, which is the main screen after loginAs.
        return next(start(SplashActivity::class.java).get()).get()
    }

    private fun at(lat: Double, lon: Double) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Sets the last known GPS fix in Robolectric's LocationManager shadow; the details
        // screen's region rule is checked against this fix.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
    }

    private fun settle(ms: Long = 400) {
        // The sleep lets the app's background threads answer; idleFor then runs the UI work they
        // posted, plus delayed posts that fall due within ms.
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun details(from: Activity, id: Long): BookDetailsActivity {
        // getInstance starts the details screen for book id from the screen from; next then opens
        // the screen it started.
        BookDetailsActivity().getInstance(from, id)
        return next(from).get() as BookDetailsActivity
    }

    /** The chapter list of a details screen, once its chapters have come. */
    private fun chapters(book: Activity): RecyclerView {
        // The list may be missing or empty until the chapters arrive, so the null-safe count
        // treats both cases as zero.
        waitUntil { (book.findViewById<RecyclerView>(R.id.rv_chapter)?.adapter?.itemCount ?: 0) > 0 }
        return book.findViewById(R.id.rv_chapter)
    }

    private fun rows(rv: RecyclerView): List<String> {
        settle()
        // Reads the chapter name of each laid-out row in screen order; rows outside the layout are
        // not included.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_chapter_name).text.toString() }
    }

    /**
     * Returns the first DialogFragment of fm, or null; the region check relies on null meaning
     * that no dialog was added.
     */
    private fun dialog(fm: FragmentManager): DialogFragment? = fm.fragments.filterIsInstance<DialogFragment>().firstOrNull()
    private fun dialog(a: FragmentActivity) = dialog(a.supportFragmentManager)

    @Test
    fun bookDetailsShowChaptersInBothOrdersIntroductionAndRegionRule() {
        val main = main()
        at(31.23, 121.47) // Shanghai
        // Book 1001 lists its chapters in ascending order at first.
        val book = details(main, 1001)
        waitUntil { book.findViewById<TextView>(R.id.tv_book_name).text == "红楼梦" }
        assertTrue(texts(book.window.decorView).map { it.trim() }.containsAll(listOf("曹雪芹", "王播音", "中国文学", "目录", "详情", "评论")))
        val rv = chapters(book)
        val asc = listOf("第一回 甄士隐梦幻识通灵", "第二回 贾夫人仙逝扬州城", "第三回 托内兄如海荐西宾", "第四回 薄命女偏逢薄命郎")
        assertEquals(asc, rows(rv))
        // tv_order flips the order, so the rows read back reversed.
        book.findViewById<View>(R.id.tv_order).performClick()
        assertEquals(asc.reversed(), rows(rv))
        // tv_anthology opens a dialog of chapter groups; here the four chapters form the single
        // group 1-4, and picking it closes the dialog.
        book.findViewById<View>(R.id.tv_anthology).performClick()
        settle()
        val chapters = book.supportFragmentManager.fragments.filterIsInstance<BookChapterFragment>().single()
        val anthology = dialog(chapters.childFragmentManager)!!
        val groups = anthology.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("1-4"), rows(groups))
        groups.getChildAt(0).performClick()
        settle()
        assertFalse(anthology.isAdded)
        val intro = book.supportFragmentManager.fragments.filterIsInstance<BookIntroduceFragment>().single()
        val web = intro.requireView().findViewById<WebView>(R.id.webView)
        // The introduction is loaded into the WebView as data, so the shadow's last
        // loadDataWithBaseURL holds its text.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("曹雪芹所著长篇小说"))

        // 三字经 may be heard near Beijing only: elsewhere the region dialog lists its cities and closes the book
        val far = details(main, 1012)
        waitUntil { dialog(far) != null }
        val region = dialog(far)!!.dialog!!
        settle()
        assertTrue(texts(region.window!!.decorView).contains("北京市"))
        region.findViewById<View>(R.id.tv_config).performClick()
        settle()
        assertTrue(far.isFinishing)
        // A fix near Beijing, where the same book opens without the region dialog.
        at(39.95, 116.35)
        val near = details(main, 1012)
        waitUntil { near.findViewById<TextView>(R.id.tv_book_name).text == "三字经" }
        settle()
        assertEquals(null, dialog(near))
    }

    @Test
    fun addBooksToTheShelfFromDetailsAndFromThePlayer() {
        // Removes user 1's earlier favourites for these four ids, so each add starts from an
        // unshelved book.
        store { favourites.removeIf { it.userId == 1L && it.resourceId in listOf(1002L, 2002L, 1004L, 2003L) } }
        val main = main()
        at(39.95, 116.35)
        // gc is the favourite record's collection flag. The getInstance overload with an extra
        // empty string opens a book whose favourite is recorded with collection true.
        fun shelved(id: Long, gc: Boolean) = store { favourites.any { it.userId == 1L && it.resourceId == id && it.collection == gc } }
        for ((id, gc) in listOf(1002L to false, 2002L to true)) {
            if (gc) BookDetailsActivity().getInstance(main, id, "") else BookDetailsActivity().getInstance(main, id)
            val book = next(main).get() as BookDetailsActivity
            val add = book.findViewById<TextView>(R.id.tv_add_collection)
            // Waiting for the chapters first means the details have loaded before the tap.
            chapters(book)
            add.performClick()
            waitUntil { add.text == "已加入书架" }
            assertTrue(shelved(id, gc))
        }
        for ((id, gc) in listOf(1004L to false, 2003L to true)) {
            if (gc) BookDetailsActivity().getInstance(main, id, "") else BookDetailsActivity().getInstance(main, id)
            val book = next(main).get() as BookDetailsActivity
            val rv = chapters(book)
            settle()
            // Tapping the first chapter starts the player, and rl_collect there shelves the book.
            rv.getChildAt(0).performClick()
            val player = next(book).get()
            waitUntil { player.findViewById<TextView>(R.id.tv_book_name).text.isNotEmpty() }
            player.findViewById<View>(R.id.rl_collect).performClick()
            waitUntil { shelved(id, gc) }
            player.finish()
        }
        // StarrySky playback is global, so it is stopped at the end.
        StarrySky.with().stopMusic()
    }

    @Test
    fun reviewsPagedWrittenWithStarsLikedAndUnliked() {
        // The 21 approved reviews by user 4 replace book 1005's reviews. The first page shows 20,
        // so loading more adds exactly 1.
        store {
            comments.removeIf { it.resourceId == 1005L }
            for (i in 1..21) comments.add(Store.Comment().apply {
                id = 9_000_000L + i; userId = 4; resourceId = 1005; content = "书评$i"; score = 3; approve = true; datetime = 1_700_000_000_000L + i
            })
        }
        val main = main()
        at(39.95, 116.35)
        val book = details(main, 1005)
        waitUntil { book.findViewById<TextView>(R.id.tv_book_name).text == "史记故事" }
        // The comments tab is the third page of the ViewPager.
        book.findViewById<ViewPager>(R.id.vp_chapter).currentItem = 2
        val tab = book.supportFragmentManager.fragments.filterIsInstance<BookCommentFragment>().single()
        val page = tab.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_comment)
        waitUntil { list.adapter!!.itemCount == 20 }
        // autoLoadMore requests page 2, which brings the 21st review.
        page.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoLoadMore()
        waitUntil { list.adapter!!.itemCount == 21 }

        page.findViewById<View>(R.id.tv_comment).performClick()
        settle()
        val form = tab.childFragmentManager.fragments.filterIsInstance<CommentDialog>().single().dialog!!
        // Text of only spaces counts as blank.
        form.findViewById<EditText>(R.id.et_comment).setText("   ")
        form.findViewById<View>(R.id.tv_send).performClick()
        settle()
        assertTrue(form.isShowing) // a blank review is not sent
        assertTrue(store { comments.none { it.userId == 1L && it.resourceId == 1005L } })
        // 200 characters are typed, but the counter reads 168/168, so the box keeps only 168.
        form.findViewById<EditText>(R.id.et_comment).setText("好".repeat(200))
        assertEquals("the box stops at its limit", "168/168", form.findViewById<TextView>(R.id.tv_num).text.toString())
        form.findViewById<EditText>(R.id.et_comment).setText("听完想读原著")
        form.findViewById<RatingBar>(R.id.ratingbar).rating = 4f
        form.findViewById<View>(R.id.tv_send).performClick()
        // The review is stored with score 4 and is not yet approved.
        waitUntil { store { comments.any { it.userId == 1L && it.resourceId == 1005L } } }
        val mine = store { comments.single { it.userId == 1L && it.resourceId == 1005L } }
        assertEquals(listOf("听完想读原著", "4", "false"), listOf(mine.content, mine.score.toString(), mine.approve.toString()))
        val header = page.findViewById<View>(R.id.mine_comment)
        waitUntil { header.findViewById<TextView>(R.id.tv_comment).text == "听完想读原著" }
        // writing reloads the page the list is on (page 2), which is appended
        waitUntil { list.adapter!!.itemCount == 23 }
        // tv_state is visible while the review is unapproved; approving it in the records and
        // refreshing hides it.
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.tv_state).visibility)
        store { mine.approve = true }
        page.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
        waitUntil { header.findViewById<View>(R.id.tv_state).visibility == View.GONE }

        // like the newest review of the list, then unlike it
        val first = { list.scrollToPosition(0); settle(); list.layoutManager!!.findViewByPosition(0)!! }
        assertEquals("听完想读原著", first().findViewById<TextView>(R.id.tv_comment).text)
        first().findViewById<View>(R.id.iv_star).performClick()
        // likers holds user ids: liking adds user 1, unliking empties the set, and the row's
        // counter follows.
        waitUntil { store { mine.likers == setOf(1L) } }
        waitUntil { first().findViewById<TextView>(R.id.tv_star_num).text == "1" }
        first().findViewById<View>(R.id.iv_star).performClick()
        waitUntil { store { mine.likers.isEmpty() } }
        waitUntil { first().findViewById<TextView>(R.id.tv_star_num).text == "0" }
    }
}
