/*
 * Checks the bookshelf, batch removal and listening history of user 4 on a tall Robolectric
 * screen. Each test clears that user's favourites or history in the test server's store. It seeds
 * rows through the app's own view models or straight into the store, then opens the main screen
 * through SplashActivity and reads the rows shown. settle lets real time pass for request threads
 * and click guards, and the same time on the main looper for posted work. names reads only
 * attached children, so it settles first.
 */
package com.pribenix.yuntulibrary.shelf

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SplashActivity
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.fragment.ListeningHistoryFragment
import com.pribenix.yuntulibrary.ui.fragment.TabBookCollectionShelfFragment
import com.pribenix.yuntulibrary.ui.fragment.TabBookShelfFragment
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel
import com.pribenix.yuntulibrary.viewmodel.HistoryViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.time.Duration

/** A tall screen, so that every shelf row has room. */
@Config(qualifiers = "w360dp-h1400dp")
class ShelfTest : AppTest() {

    /**
     * The reader's user id; every store filter below uses it, so rows of other users in the shared
     * store stay out of the checks.
     */
    private val reader = 4L

    /** Reads or changes the server stand-in's records, as its request threads do, under its lock. */
    private fun <T> store(f: Store.() -> T): T = synchronized(server.store) { server.store.f() }

    /** The main screen of the reader, whose shelf starts empty. */
    private fun main(): FragmentActivity {
        // Only this user's favourites go, so the shelf starts empty and the add-book button shows.
        store { favourites.removeIf { it.userId == reader } }
        loginAs("reader", "111111")
        // The splash screen starts the main screen, and next() starts and returns that activity.
        return next(start(SplashActivity::class.java).get()).get() as FragmentActivity
    }

    /** Shelves the books as their details screen does. */
    private fun shelve(vararg books: Pair<Long, Boolean>) {
        val vm = BookDetailViewModel()
        for ((id, gc) in books) {
            if (gc) vm.ytysGcCollectInsert(id) else vm.ytysCollectInsert(id)
            // The insert's answer arrives on a request thread, so the favourite is awaited in the
            // store before the next insert; this keeps their times in argument order.
            waitUntil { store { favourites.any { it.userId == reader && it.resourceId == id } } }
            Thread.sleep(5) // distinct times: the newest is listed first
        }
    }

    /**
     * Sleeps first so request threads can answer, then moves the looper clock by the same amount
     * so delayed UI work runs; 400 ms by default.
     */
    private fun settle(ms: Long = 400) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Reads only attached children, in layout order; rows without a tv_book_name are skipped, so
     * the result holds only book rows.
     */
    private fun names(rv: RecyclerView): List<String> {
        settle()
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_book_name)?.text?.toString() }
    }

    /**
     * Type 1 is the platform page and 2 the collection page: the ViewPager index is type - 1, and
     * the fragment is chosen by its param1 argument; single() throws unless exactly one matches.
     */
    private fun shelfPage(main: FragmentActivity, type: Int): View {
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<TabBookShelfFragment>().single()
        shelf.requireView().findViewById<ViewPager>(R.id.vp_chapter).currentItem = type - 1
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<TabBookCollectionShelfFragment>()
            .single { it.requireArguments().getInt("param1") == type }.requireView()
    }

    @Test
    fun shelfListsSearchesAndOpensBooks() {
        // an empty shelf offers a button to the store tab
        val main = main()
        // The add button of the empty shelf leaves the shelf tab, so the shelf fragment is no
        // longer visible.
        main.findViewById<View>(R.id.rb_tab_book_shelf).performClick()
        settle()
        val add = shelfPage(main, 1).findViewById<View>(R.id.btn_add_book)
        waitUntil { add.visibility == View.VISIBLE }
        add.performClick()
        settle()
        assertFalse(main.supportFragmentManager.fragments.filterIsInstance<TabBookShelfFragment>().single().isVisible)

        shelve(1001L to false, 1002L to false, 1005L to false, 2002L to true)
        store { // a book shelved before it was withdrawn
            // Datetime 1 makes this favourite the oldest, so it sorts last; resource 1014 is
            // withdrawn, and tapping its row only toasts.
            favourites.add(Store.Favourite().apply { id = 9_100_000; userId = reader; resourceId = 1014; datetime = 1 })
        }
        main.findViewById<View>(R.id.rb_tab_book_shelf).performClick()
        settle()
        var page = shelfPage(main, 1)
        // A refresh reloads the page, and it lists the platform books newest first: 1005, 1002,
        // 1001, then the old one. The collection book 2002 stays on its own page.
        page.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
        val rv = page.findViewById<RecyclerView>(R.id.rv_book_shelf)
        waitUntil { rv.adapter!!.itemCount == 4 }
        assertEquals(listOf("史记故事", "西游记", "红楼梦", "已下架的旧书"), names(rv))
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_add_book).visibility)
        // Load-more after the whole list has come adds nothing: the count stays at 4.
        page.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoLoadMore()
        settle()
        assertEquals(4, rv.adapter!!.itemCount)
        val search = page.findViewById<EditText>(R.id.et_search)
        // Searching by author narrows the list to one book; clearing the text brings all four back
        // without a search action.
        search.setText("吴承恩")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("西游记"), names(rv))
        search.setText("")
        waitUntil { rv.adapter!!.itemCount == 4 }
        settle()
        // Row 3 is the withdrawn book and only toasts; row 2 is 1001, passed to the details screen
        // as bookIdString.
        rv.getChildAt(3).performClick()
        assertEquals("该书籍已下架", ShadowToast.getTextOfLatestToast())
        settle()
        rv.getChildAt(2).performClick()
        var opened = shadowOf(main).nextStartedActivity
        assertEquals(BookDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(1001L, opened.getLongExtra("bookIdString", 0))

        // The collection page lists only the collection book and opens it with collection set to
        // true.
        page = shelfPage(main, 2)
        val gc = page.findViewById<RecyclerView>(R.id.rv_book_shelf)
        waitUntil { gc.adapter!!.itemCount == 1 }
        assertEquals(listOf("名家讲座：宋词之美"), names(gc))
        settle()
        gc.getChildAt(0).performClick()
        opened = shadowOf(main).nextStartedActivity
        assertEquals(listOf(2002L, true), listOf(opened.getLongExtra("bookIdString", 0), opened.getBooleanExtra("collection", false)))
    }

    /**
     * Removal asks for confirmation in a TipDialog, and its tv_config view confirms; single()
     * throws unless exactly one is shown.
     */
    private fun confirm(a: FragmentActivity) {
        settle()
        a.supportFragmentManager.fragments.filterIsInstance<TipDialog>().single().dialog!!.findViewById<View>(R.id.tv_config).performClick()
    }

    @Test
    fun batchRemovalOfSomeOrAllBooks() {
        val main = main()
        shelve(1001L to false, 1002L to false, 1005L to false, 2001L to true, 2002L to true)
        // The resource ids this reader has shelved, of the collection or of the platform, as the
        // store holds them.
        fun shelved(gc: Boolean) = store { favourites.filter { it.userId == reader && it.collection == gc }.map { it.resourceId }.toSet() }
        main.findViewById<View>(R.id.rb_tab_book_shelf).performClick()
        settle()
        shelfPage(main, 1).findViewById<View>(R.id.btn_batch_management).performClick()
        var batch = next(main).get() as FragmentActivity
        var rv = batch.findViewById<RecyclerView>(R.id.rv_book_shelf)
        // The platform page's batch screen lists the three platform books, with the checkbox menu
        // shown.
        waitUntil { rv.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, batch.findViewById<View>(R.id.lin_checkbox_menu).visibility)
        assertEquals(listOf("史记故事", "西游记", "红楼梦"), names(rv))
        // Selecting row 1 (1002) and deleting it leaves 1001 and 1005 in the store and two rows on
        // screen.
        rv.getChildAt(1).performClick()
        settle()
        batch.findViewById<View>(R.id.tv_deleted_num).performClick()
        confirm(batch)
        waitUntil { shelved(false) == setOf(1001L, 1005L) }
        waitUntil { names(rv) == listOf("史记故事", "红楼梦") }
        batch.finish()

        shelfPage(main, 2).findViewById<View>(R.id.btn_batch_management).performClick()
        batch = next(main).get() as FragmentActivity
        rv = batch.findViewById<RecyclerView>(R.id.rv_book_shelf)
        waitUntil { rv.adapter!!.itemCount == 2 }
        // On the collection page tv_checkbox selects every row, so both collection books go and
        // the platform books are untouched.
        batch.findViewById<View>(R.id.tv_checkbox).performClick()
        settle()
        batch.findViewById<View>(R.id.tv_deleted_num).performClick()
        confirm(batch)
        waitUntil { shelved(true).isEmpty() }
        assertEquals(setOf(1001L, 1005L), shelved(false))
        waitUntil { names(rv).isEmpty() }
    }

    private fun history(a: Activity, id: Int): RecyclerView {
        // The list view appears only after its fragment loads, so the lookup is retried until it
        // finds it.
        waitUntil { a.findViewById<RecyclerView>(id) != null }
        return a.findViewById(id)
    }

    @Test
    fun listeningHistoryTodayAndEarlierOpenedAndDeleted() {
        StarrySky.with().stopMusic() // no chapter left playing adds to the history
        store { history.removeIf { it.userId == reader } }
        loginAs("reader", "111111")
        val vm = HistoryViewModel()
        // Platform history is inserted for 1002, 1001 and 1005 in that order, 5 ms apart; the
        // first argument, 30, comes back below as volumeValue.
        for ((sequel, book) in listOf(100201L to 1002L, 100101L to 1001L, 100501L to 1005L)) {
            vm.ytysHistoryInsert("30", "10", "$sequel", "$book")
            waitUntil { store { history.any { it.userId == reader && it.resourceId == book } } }
            Thread.sleep(5)
        }
        for (book in listOf(2002L, 2003L)) {
            // Collection chapter ids are the book id followed by 01, e.g. 2002 gives 200201.
            vm.ytysGCHistoryInsert("20", "10", "${book}01", "$book")
            waitUntil { store { history.any { it.userId == reader && it.resourceId == book } } }
        }
        store { // 西游记 was heard three days ago
            // Moving 1002's time back three days (86,400,000 ms a day) puts it under the earlier
            // list instead of today's.
            history.single { it.userId == reader && it.resourceId == 1002L }.datetime -= 3 * 86_400_000L
        }

        // the Me tab of the teaching, children and party editions lists the latest books, a tap opens one
        lateinit var main: Activity
        // Editions 1 to 3 go with library version ids 12 to 14. On each, the Me tab lists the
        // three platform books newest first, with 1002 last because it is dated earliest, and row
        // 2 opens 1002 with isHistory set.
        for ((edition, versionId) in listOf(1 to 12L, 2 to 13L, 3 to 14L)) {
            AppManger().appVersion = edition
            AppManger().setDeptVersionId(versionId)
            main = next(start(SplashActivity::class.java).get()).get()
            main.findViewById<View>(R.id.rb_tab_me).performClick()
            settle()
            val recent = history(main, R.id.rv_listener)
            waitUntil { recent.adapter!!.itemCount == 3 }
            assertEquals(listOf("史记故事", "红楼梦", "西游记"), names(recent))
            recent.getChildAt(2).performClick()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(listOf(1002L, true), listOf(opened.getLongExtra("bookIdString", 0), opened.getBooleanExtra("isHistory", false)))
        }

        // the full history: today's books and earlier ones, a tap opens one
        main.findViewById<View>(R.id.tv_listening_history).performClick()
        // The full history splits its rows by day: 1005 and 1001 today, 1002 earlier.
        val all = next(main).get() as FragmentActivity
        val today = history(all, R.id.rv_today_history)
        val earlier = history(all, R.id.rv_yesterday_history)
        waitUntil { today.adapter!!.itemCount == 2 }
        assertEquals(listOf("史记故事", "红楼梦"), names(today))
        assertEquals(listOf("西游记"), names(earlier))
        today.getChildAt(0).performClick()
        val book = next(all).get()
        assertEquals(listOf(1005L, true, false), listOf(book.intent.getLongExtra("bookIdString", 0), book.intent.getBooleanExtra("isHistory", false),
            book.intent.getBooleanExtra("collection", true)))
        waitUntil { shadowOf(book).peekNextStartedActivity() != null } // a book opened from the history resumes where it was left
        val resume = shadowOf(book).nextStartedActivity
        // The resumed chapter is 100501, the one saved for 1005, with volumeValue 30 as it was
        // inserted.
        assertEquals(listOf(100501L, 30L), listOf(resume.getLongExtra("chapterIdString", 0), resume.getIntExtra("volumeValue", 0).toLong()))
        book.finish()

        // delete one book of the platform's history, then all of the collection's
        fun heard(gc: Boolean) = store { history.filter { it.userId == reader && it.collection == gc }.map { it.resourceId }.toSet() }
        // In batch mode row 1 of today's list (1001) is selected and deleted, leaving 1002 and
        // 1005.
        all.findViewById<View>(R.id.btn_batch_management).performClick()
        settle()
        today.getChildAt(1).performClick()
        settle()
        all.findViewById<View>(R.id.tv_deleted_num).performClick()
        confirm(all)
        waitUntil { heard(false) == setOf(1002L, 1005L) }
        assertEquals(listOf("史记故事"), names(today))
        // Page index 1 is the collection history, whose fragment has mType 2; its select-all
        // checkbox deletes both collection books, the platform's remain and the empty view shows.
        all.findViewById<ViewPager>(R.id.vp_chapter).currentItem = 1
        settle()
        val gcPage = all.supportFragmentManager.fragments.filterIsInstance<ListeningHistoryFragment>().single { it.mType == 2 }.requireView()
        val gcToday = gcPage.findViewById<RecyclerView>(R.id.rv_today_history)
        waitUntil { gcToday.adapter!!.itemCount == 2 }
        all.findViewById<View>(R.id.btn_batch_management).performClick()
        settle()
        gcPage.findViewById<View>(R.id.tv_checkbox).performClick()
        settle()
        gcPage.findViewById<View>(R.id.tv_deleted_num).performClick()
        confirm(all)
        waitUntil { heard(true).isEmpty() }
        assertEquals(setOf(1002L, 1005L), heard(false))
        waitUntil { gcPage.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
    }
}
