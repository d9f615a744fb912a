/*
 * Exercises the store tab of each app edition against the test server. store(edition) sets the
 * edition and library version in AppManger, starts MainActivity and waits for the home list. The
 * tests then tap through the carousel, search, classes, rankings, thematic lists, author pages and
 * personal picks, checking which activity each tap starts and with which book id. Views are found
 * by walking the hierarchy, and list contents are read from the adapter's data rather than the
 * screen. Tests that need more data add rows to the shared store under its lock and remove them in
 * finally.
 */
package com.pribenix.yuntulibrary.store

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pribenix.yuntulibrary.AppTest
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseAdapter
import com.pribenix.yuntulibrary.ui.activity.BannerSpecialDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.ChildrenHeadViewActivity
import com.pribenix.yuntulibrary.ui.activity.ClassDetailActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.activity.NewBookRankListActivity
import com.pribenix.yuntulibrary.ui.activity.PersonalizationSettingActivity
import com.pribenix.yuntulibrary.ui.activity.RankDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SearchActivity
import com.pribenix.yuntulibrary.ui.activity.SpeakerActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialDetailViewTeacherActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialViewTeacherClassActivity
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.fragment.TabBookStorePublicFragment
import com.pribenix.yuntulibrary.ui.fragment.TabClassFragment
import com.pribenix.yuntulibrary.utils.AppManger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** The store tab of each edition and the lists it leads to. */
class StoreTest : AppTest() {

    /** Taps as a user does: the app drops a tap that comes within 300 ms of the one before. */
    private fun tap(v: View) {
        // 320 ms of wall time passes before each click so the 300 ms guard accepts it; idle then
        // runs what the click posted.
        Thread.sleep(320)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets [ms] pass on the app's clock (its delayed work runs) and its requests come back. */
    private fun settle(ms: Long = 1500) {
        // The looper clock moves first so delayed work runs. The wait that follows has a condition
        // that never holds, so it spends ms of real time for request threads to answer, and
        // runCatching swallows its timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        runCatching { waitUntil(ms) { false } }
    }

    /**
     * Depth-first: the root, then each child's subtree in child order; a view that is not a
     * ViewGroup contributes only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * The first view in that order whose text equals [text] exactly; it throws when none does.
     */
    private fun text(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }

    /**
     * Waits until the holder for [pos] exists, which needs the list to have laid that position
     * out.
     */
    private fun item(rv: RecyclerView, pos: Int): View {
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The names of the books a list holds (also those scrolled out of sight). */
    private fun names(rv: RecyclerView) = (rv.adapter as BaseAdapter<*>).data!!.map { (it as BookDetailsEntity).name }

    /** Starts the activity that [from] started, after checking which one it is. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        // peek leaves the intent queued, so next(from) still starts that same activity after the
        // class check.
        assertEquals(cls.name, shadowOf(from).peekNextStartedActivity()?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return next(from).get() as T
    }

    /**
     * Takes the next started intent off the queue, checks that it opens book details and returns
     * its bookIdString, or -1 when the extra is missing.
     */
    private fun openedBook(from: Activity): Long {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(BookDetailsActivity::class.java.name, intent.component!!.className)
        return intent.getLongExtra("bookIdString", -1)
    }

    /** The store tab of an edition (AppManger appVersion 0..3, an edition of the user's library) once its lists came. */
    private fun store(edition: Int): Pair<MainActivity, Fragment> {
        // Editions 0 to 3 go with library version ids 11 to 14, e.g. edition 2 uses 13.
        AppManger().appVersion = edition
        AppManger().setDeptVersionId(11L + edition)
        val main = start(MainActivity::class.java).get()
        // The main screen's last fragment is taken as the store tab.
        val tab = main.supportFragmentManager.fragments.last()
        // A child in rv_home shows that the first answer came; settle then gives the other lists
        // time.
        waitUntil { tab.requireView().findViewById<RecyclerView>(R.id.rv_home).childCount > 0 }
        settle()
        return main to tab
    }

    @Test
    fun storeTabOfEachEditionShowsTheServersListsAndPagesThem() {
        loginAs()
        // For each edition, texts from its blocks that must all appear somewhere on the tab.
        val expected = mapOf(
            // carousel, newest, thematic blocks with their books
            0 to listOf("推荐阅读", "安徒生童话", "红色经典", "中国共产党的创立", "新课标必读", "精品少儿听单"),
            // reading, news tiles, party history of the day, thematics, class blocks
            1 to listOf("走进经典：阅读的力量", "全民阅读活动启动", "1.  今日回顾（上）", "红色经典", "中国文学", "外国文学", "简·爱"),
            // heads, hot ranking, newest, class blocks
            2 to listOf("新课标必读", "图书馆延长开放时间", "历史故事", "史记故事", "老人与海", "童话故事"),
            3 to listOf("1.今日回顾（上）", "热门排行", "红楼梦", "安徒生童话", "党史", "改革开放的开启"))
        for ((edition, shown) in expected) {
            val (_, tab) = store(edition)
            val texts = texts(tab.requireView())
            assertTrue("edition $edition: $texts", texts.containsAll(shown))
            // The count of the first Banner's inner ViewPager adapter is the number of carousel
            // pages, three in every edition.
            assertEquals(3, views(tab.requireView()).filterIsInstance<Banner>()[0].let { views(it).filterIsInstance<ViewPager>()[0].adapter!!.count })
        }

        // More thematics than a page of 10: load-more brings the eleventh, a refresh starts over.
        val extra = (1..4).map { Store.Thematic().apply { id = 9100L + it; name = "加页专题$it"; summary = ""; cover = "/media/cover/t.png"; resourceIds = mutableListOf(1002L) } }
        loadMoreThenRefresh(0, server.store.thematics, extra, 10, listOf("加页专题4", "西游记"))
        // A seventh class: its block comes with the second page of class blocks.
        val extraClass = Store.ClassNode().apply { id = 9300; parentId = 2; name = "加页分类"; type = "AUDIO" }
        loadMoreThenRefresh(1, server.store.classes, listOf(extraClass), 6, listOf("加页分类"))
    }

    /**
     * With [extra] in the stand-in's [list], [edition]'s store tab shows [first] blocks, one more after a
     * load-more (with [shown]) and [first] again after a refresh.
     */
    private fun <T> loadMoreThenRefresh(edition: Int, list: MutableList<T>, extra: List<T>, first: Int, shown: List<String>) {
        // The rows go into the shared list under the store's lock, the same lock the server's
        // request threads take; finally removes them even when an assertion fails.
        synchronized(server.store) { list.addAll(extra) }
        try {
            val (_, tab) = store(edition)
            val home = tab.requireView().findViewById<RecyclerView>(R.id.rv_home)
            val refresh = tab.requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)
            // Page one holds [first] blocks, load-more adds exactly the one extra block, and a
            // refresh goes back to page one's count.
            assertEquals(first, home.adapter!!.itemCount)
            refresh.autoLoadMore()
            waitUntil { home.adapter!!.itemCount == first + 1 }
            settle()
            assertTrue(texts(tab.requireView()).containsAll(shown))
            refresh.autoRefresh()
            settle()
            waitUntil { home.adapter!!.itemCount == first }
        } finally {
            synchronized(server.store) { list.removeAll(extra) }
        }
    }

    @Test
    fun carouselBannerOpensItsBookListOrPage() {
        loginAs()
        val (main, tab) = store(0)
        // The banner's ViewPager is found by walking its views. tapBanner shows page i without
        // animation and taps the child whose left edge equals the pager's scroll offset, which is
        // the page in view.
        val pager = views(tab.requireView().findViewById(R.id.banner)).filterIsInstance<ViewPager>()[0]
        fun tapBanner(i: Int) {
            pager.setCurrentItem(i, false)
            shadowOf(Looper.getMainLooper()).idle()
            tap((0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX })
        }
        // Page 0 opens book 1001, page 1 opens a book list whose title and books are checked, and
        // page 2 opens a web page whose url comes from the test server.
        tapBanner(0)
        assertEquals(1001L, openedBook(main))
        tapBanner(1)
        val list = opened(main, BannerSpecialDetailsActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv_special)
        waitUntil { rv.childCount > 0 }
        assertEquals(listOf("外国文学书单", "简·爱", "老人与海"), listOf(list.findViewById<TextView>(R.id.tv_title).text) + names(rv))
        tap(item(rv, 1))
        assertEquals(1003L, openedBook(list))
        tapBanner(2)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("读书月活动", web.getStringExtra("webTitle"))
        assertEquals(server.url("/pages/carousel/3"), web.getStringExtra("webUrl"))
    }

    @Test
    fun searchOnPlatformAndCollectionWithHistoryAndHotWords() {
        loginAs()
        val (main, tab) = store(0)
        tap(tab.requireView().findViewById(R.id.rl_search))
        var search = opened(main, SearchActivity::class.java)
        val hot = search.findViewById<RecyclerView>(R.id.rv_history_recommend)
        // Six hot words come from the server; searching with an empty field only toasts.
        waitUntil { hot.adapter!!.itemCount == 6 }
        val field = search.findViewById<EditText>(R.id.et_search)
        tap(search.findViewById(R.id.tv_search))
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        // 21 books match: 20 come first, load-more brings the last one, then nothing more.
        val extra = (1..21).map { n -> Store.Resource().apply { id = 9200L + n; name = "加页书$n"; summary = ""; type = "AUDIO"; date = "2020-01-01" } }
        synchronized(server.store) { server.store.resources.addAll(extra) }
        try {
            field.setText("加页书")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val results = search.findViewById<RecyclerView>(R.id.rv_history_book)
            waitUntil { results.adapter!!.itemCount == 20 }
            val paging = search.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)
            paging.autoLoadMore()
            waitUntil { results.adapter!!.itemCount == 21 }
            // past the end, then another keyword with two pages: it starts at page 1 and pages again
            paging.autoLoadMore()
            settle()
            // The shorter keyword matches the same 21 books; the count drops back to 20, which
            // shows a new keyword starts again at page 1 and does not append.
            field.setText("加页")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitUntil { results.adapter!!.itemCount == 20 }
            paging.autoLoadMore()
            waitUntil { results.adapter!!.itemCount == 21 }
        } finally {
            synchronized(server.store) { server.store.resources.removeAll(extra) }
        }

        // the platform: a new keyword (the field is emptied first, as a user does), a result opens its book
        field.setText("")
        field.setText("红楼")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rv_history_book)
        waitUntil { names(results) == listOf("红楼梦") }
        tap(item(results, 0))
        assertEquals(1001L, openedBook(search))

        // the collection, chosen in the type pop-up
        tap(search.findViewById(R.id.lin_search))
        // The type pop-up is the latest PopupWindow Robolectric recorded; its tv_collection entry
        // switches the search to the collection and the label shows it.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_collection))
        assertEquals("馆藏", search.findViewById<TextView>(R.id.tv_type).text)
        field.setText("")
        field.setText("宋词")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { names(results) == listOf("名家讲座：宋词之美") }

        // history (the first result's title, newest first) and a hot word that searches again
        search.finish()
        // A new SearchActivity reads the stored history. getSearchHistoryList keeps it oldest
        // first, so it is reversed to get newest first. Each entry is the first result's title, so
        // the paging search stored its first book and not the typed keyword.
        search = start(SearchActivity::class.java).get()
        val history = search.findViewById<RecyclerView>(R.id.rv_history)
        waitUntil { history.childCount > 0 }
        assertEquals(listOf("名家讲座：宋词之美", "红楼梦", "加页书1"), AppManger().getSearchHistoryList().reversed().map { it.name })
        assertEquals("名家讲座：宋词之美", texts(item(history, 0))[0])
        val hotWords = search.findViewById<RecyclerView>(R.id.rv_history_recommend)
        // The first hot word is read from its row; the tap fills the field and searches, and the
        // first result has that word as its name.
        val word = texts(item(hotWords, 0))[0]
        tap(item(hotWords, 0))
        assertEquals(word, search.findViewById<EditText>(R.id.et_search).text.toString())
        val found = search.findViewById<RecyclerView>(R.id.rv_history_book)
        waitUntil { found.adapter!!.itemCount > 0 }
        assertEquals(word, names(found)[0])
    }

    @Test
    fun classTabOpensAClassAndItsBooks() {
        loginAs()
        val (main, _) = store(0)
        tap(main.findViewById(R.id.rb_tab_class))
        // The class tab's TabClassFragment; its view tree is searched for the class names.
        val classes = main.supportFragmentManager.fragments.first { it is TabClassFragment }.requireView()
        waitUntil { views(classes).any { it is TextView && it.text == "外国文学" } }
        assertTrue(texts(classes).containsAll(listOf("文学", "中国文学", "外国文学", "历史", "党史", "少儿", "国学启蒙")))
        var row = text(classes, "外国文学")
        // Climbs from the text to the row view that is a direct child of a RecyclerView, so the
        // tap goes to the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        val detail = opened(main, ClassDetailActivity::class.java)
        val books = detail.findViewById<RecyclerView>(R.id.rv_class)
        waitUntil { books.childCount > 0 }
        // The class holds two books, and row 1 is book 1004.
        assertEquals("2本", detail.findViewById<TextView>(R.id.tv_num).text)
        assertEquals(listOf("老人与海", "简·爱"), names(books))
        tap(item(books, 1))
        assertEquals(1004L, openedBook(detail))
    }

    @Test
    fun hotRankingsAndTheNewestListOpenTheirBooks() {
        loginAs()
        // other tests play books too: make one the most played of all
        val andersen = server.store.resources.first { it.id == 1011L }
        // The old play count is kept and put back once both rank lists have loaded.
        val plays = andersen.plays
        andersen.plays = 1_000_000
        val (main, tab) = store(0)
        tap(tab.requireView().findViewById(R.id.frame_hot_rank))
        val rank = opened(main, RankDetailsActivity::class.java)
        // Both rank lists use the id rv_rank, so they are collected from the whole window in tree
        // order: the platform list first, then the library's.
        val lists = views(rank.window.decorView).filterIsInstance<RecyclerView>().filter { it.id == R.id.rv_rank }
        waitUntil { lists.all { it.adapter!!.itemCount > 0 } }
        andersen.plays = plays
        // platform tab: most played first; library tab: this library's listening first
        assertEquals("安徒生童话", names(lists[0]).first())
        assertEquals(2, lists.size)
        tap(item(lists[0], 0))
        assertEquals(1011L, openedBook(rank))

        // The newest block's details link opens the full newest list; its first three books are
        // checked, and row 0 opens 1011.
        tap(tab.requireView().findViewById<View>(R.id.frame_book_rank).findViewById(R.id.tv_details))
        val newest = opened(main, NewBookRankListActivity::class.java)
        val list = newest.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.childCount > 0 }
        assertEquals(listOf("安徒生童话", "老人与海", "简·爱"), names(list).take(3))
        tap(item(list, 0))
        assertEquals(1011L, openedBook(newest))
    }

    @Test
    fun thematicListsOpenAThematicsBooks() {
        loginAs()
        // public: the fixed thematic
        val (main0, tab0) = store(0)
        tap(tab0.requireView().findViewById(R.id.frame_tab))
        val fixed = opened(main0, SpecialDetailViewTeacherActivity::class.java)
        val fixedBooks = fixed.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { fixedBooks.childCount > 0 }
        assertEquals("名著导读", fixed.findViewById<TextView>(R.id.tv_name).text)
        assertEquals(listOf("红楼梦", "西游记", "老人与海", "简·爱"), names(fixedBooks))

        // teaching: all thematics, one's books, one book
        val (main1, tab1) = store(1)
        // The teaching tab's link opens all seven thematics; the first two texts of row 0 are
        // checked.
        tap(tab1.requireView().findViewById(R.id.tv_special_details))
        val all = opened(main1, SpecialViewTeacherClassActivity::class.java)
        val thematics = all.findViewById<RecyclerView>(R.id.rv_class)
        waitUntil { thematics.adapter!!.itemCount == 7 }
        assertEquals(listOf("红色经典", "中国共产党的创立"), texts(item(thematics, 0)).take(2))
        // Each thematic row has its own details link; row 1's thematic lists two books, the second
        // being 1007.
        tap(item(thematics, 1).findViewById(R.id.tv_special_details))
        val one = opened(all, SpecialDetailViewTeacherActivity::class.java)
        val books = one.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { books.childCount > 0 }
        assertEquals(listOf("史记故事", "开国大典"), names(books))
        tap(item(books, 1))
        assertEquals(1007L, openedBook(one))

        // children: a head of the store
        val (main2, tab2) = store(2)
        // The children edition's first head opens a book list with a description; the wait covers
        // both the rows and the description text.
        tap(item(tab2.requireView().findViewById(R.id.rv_head_view), 0))
        val head = opened(main2, ChildrenHeadViewActivity::class.java)
        val headBooks = head.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { headBooks.childCount > 0 && head.findViewById<TextView>(R.id.tv_description).text.isNotEmpty() }
        assertEquals("新课标推荐必读书目。", head.findViewById<TextView>(R.id.tv_description).text)
        assertEquals(listOf("红楼梦", "西游记", "安徒生童话"), names(headBooks))
    }

    @Test
    fun authorsOtherWorksOpenFromABook() {
        loginAs()
        val (main, tab) = store(0)
        var row = text(tab.requireView(), "中国共产党的创立")
        // Climbs from the book title to the child of rv_list that holds it, so the tap goes to the
        // book row inside its block.
        while ((row.parent as View).id != R.id.rv_list) row = row.parent as View
        tap(row)
        val book = opened(main, BookDetailsActivity::class.java)
        waitUntil { book.findViewById<TextView>(R.id.tv_author).text.isNotBlank() }
        // The author text opens SpeakerActivity with every audio book by that author; row 0 is
        // 1006.
        tap(book.findViewById(R.id.tv_author))
        val speaker = opened(book, SpeakerActivity::class.java)
        val works = speaker.findViewById<RecyclerView>(R.id.rv_speaker)
        waitUntil { works.childCount > 0 }
        assertEquals("以下是作者“党史编写组”的所有有声书", speaker.findViewById<TextView>(R.id.tv_speaker_tip).text)
        assertEquals(listOf("中国共产党的创立", "开国大典", "改革开放的开启", "新时代新征程", "党史上的今天"), names(works))
        tap(item(works, 0))
        assertEquals(1006L, openedBook(speaker))
    }

    @Test
    fun todaysPickAndGuessYouLikeFollowPersonalisation() {
        loginAs()
        val (main, tab) = store(0)
        // Today's pick must show a book name while personalisation is on.
        val today = tab.requireView().findViewById<View>(R.id.frame_today_listener)
        val name = today.findViewById<TextView>(R.id.tv_book_name)
        assertTrue(name.isShown && name.text.isNotEmpty())
        // 换一换: after its spin the view shows the first book the server guesses
        tap(today.findViewById(R.id.lin_change))
        settle()
        val guessed = (tab as TabBookStorePublicFragment).viewModel.myLikeLiveData
        // Up to 4000 ms for the view model's guess list; the block then shows its first book, and
        // tapping the clickable view that holds the name opens that book.
        waitUntil(4000) { guessed.value != null }
        assertEquals(guessed.value!![0].name, name.text)
        tap(views(today).first { it.hasOnClickListeners() && it.findViewById<View>(R.id.tv_book_name) != null })
        assertEquals(guessed.value!![0].id, openedBook(main))

        // the player's grid of eight guesses opens a book
        val playerIntent = Intent().putExtra("chapterIdString", 100101L).putExtra("bookIdString", 1001L)
        // The player screen starts directly on chapter 100101 of book 1001; its grid of eight
        // guesses opens the adapter's first item when row 0 is tapped.
        var player = start(BookPlayerActivity::class.java, playerIntent).get()
        val grid = player.findViewById<RecyclerView>(R.id.rv_you_like)
        waitUntil { grid.adapter!!.itemCount == 8 && grid.childCount > 0 }
        tap(item(grid, 0))
        assertEquals((grid.adapter as BaseAdapter<*>).getItem(0).let { (it as BookDetailsEntity).id }, openedBook(player))
        player.finish()

        // personalisation off: both are hidden
        val setting = start(PersonalizationSettingActivity::class.java).get()
        // The switch turned off hides today's pick on the store tab that is already open and the
        // player's guess section when it opens again; the looper is idled so the change reaches
        // the views.
        setting.findViewById<SwitchCompat>(R.id.sw_switch).isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!name.isShown)
        player = start(BookPlayerActivity::class.java, playerIntent).get()
        assertTrue(!player.findViewById<View>(R.id.lin_you_like).isShown)
    }
}
