/*
 * Shows the details screen for one book or one collection. A getInstance launcher stores the id in
 * Constance and starts the activity, and initUI reads the extras and builds the tab titles.
 * initPostApi then asks booViewModel for collection or book data, and the observers pass the
 * result to onAddFragment, which fills the header and the tabs. isCollection picks the path
 * throughout: collection requests, the collection insert call, and no comment tab. The
 * add-collection button's text doubles as its state, and onDestroy resets the shared Constance
 * values.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.Utils
import com.talrovel.librarycalendar.utils.DateUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityBookDetailsBinding
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.ui.fragment.BookChapterFragment
import com.pribenix.yuntulibrary.ui.fragment.BookCommentFragment
import com.pribenix.yuntulibrary.ui.fragment.BookIntroduceFragment
import com.pribenix.yuntulibrary.ui.weight.MagicIndicatorManager
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import java.io.Serializable

class BookDetailsActivity : BaseActivity<ActivityBookDetailsBinding>() {
    /**
     * Set only by bookDetailLiveData, so on the collection path it stays null and tapping the
     * author or the more row opens nothing.
     */
    private var bookDetailsEntity: BookDetailsEntity? = null
    private var isCollection = false
    private var isHistory = false

    /**
     * -1 means no id was passed; initUI finishes the screen in that case.
     */
    private var bookId: Long = -1
    var magicIndicatorManager = MagicIndicatorManager()

    /**
     * Filled by onAddFragment in tab order, which must match titleList: chapters, introduction,
     * then comments for books only.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    private var titleList = arrayListOf<String>()

    /**
     * Starts the screen for a book that is not a collection and not opened from recent history. A
     * call within TIME_INTERVAL of the last recorded launch in mLastClickTime does nothing.
     */
    fun getInstance(context: Context, bookId: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            // Only one details screen is kept. The old screen's onDestroy runs after the new id is
            // stored below, so its id check leaves the new values in place.
            if (ActivityUtils.isActivityExistsInStack(BookDetailsActivity::class.java)) {
                ActivityUtils.finishActivity(BookDetailsActivity::class.java)
            }

            mLastClickTime = currentTimeMillis
            Constance.statisticsEventResourceId = bookId
            val intent = Intent(context, BookDetailsActivity::class.java)
            intent.putExtra("bookIdString", bookId)
            intent.putExtra("isHistory", false)
            context.startActivity(intent)
        }
    }

    /**
     * Same as the first launcher, but the screen always opens as a collection, and
     * Constance.collection is set to true too.
     */
    fun getInstance(context: Context, bookId: Long, tip: String) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            if (ActivityUtils.isActivityExistsInStack(BookDetailsActivity::class.java)) {
                ActivityUtils.finishActivity(BookDetailsActivity::class.java)
            }

            mLastClickTime = currentTimeMillis
            Constance.statisticsEventResourceId = bookId
            val intent = Intent(context, BookDetailsActivity::class.java)
            intent.putExtra("bookIdString", bookId)
            intent.putExtra("collection", true)
            Constance.collection = true
            intent.putExtra("isHistory", false)
            context.startActivity(intent)
        }
    }

    /**
     * @param isHistory 是否是最近听
     * @param isCollection 是否是合集列表章节
     */
    fun getInstance(context: Context, bookId: Long, isHistory: Boolean, isCollection: Boolean) {
        // General launcher: both flags go into the intent, and isCollection is also copied to
        // Constance.collection.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            if (ActivityUtils.isActivityExistsInStack(BookDetailsActivity::class.java)) {
                ActivityUtils.finishActivity(BookDetailsActivity::class.java)
            }

            mLastClickTime = currentTimeMillis
            Constance.statisticsEventResourceId = bookId
            val intent = Intent(context, BookDetailsActivity::class.java)
            intent.putExtra("bookIdString", bookId)
            intent.putExtra("collection", isCollection)
            Constance.collection = isCollection
            intent.putExtra("isHistory", isHistory)
            context.startActivity(intent)
        }
    }


    override fun initUI() {
        // The loading view stays up until onAddFragment dismisses it when data arrives.
        startLoading(getString(R.string.loading))
        binding!!.tvAddCollection.background =
            RouteUtils.getThemShapeColor(R.drawable.shape_add_collection)
        setTitleName(binding!!.appTitle.tvTitle)
        // The current value, -1, is the fallback when the extra is missing.
        bookId = intent.getLongExtra("bookIdString", bookId)
        isHistory = intent.getBooleanExtra("isHistory", false)
        isCollection = intent.getBooleanExtra("collection", false)
        if (bookId != -1L) {
            binding!!.tvAddCollection.setVisibility(View.VISIBLE)
            // Two titles for collections and three for books, to match the fragments onAddFragment
            // adds later.
            titleList = object : ArrayList<String>() {
                init {
                    add(Utils.getApp().getString(R.string.catalogue))
                    add(Utils.getApp().getString(R.string.details))
                    if (!isCollection) {
                        add(Utils.getApp().getString(R.string.comment))
                    }
                }
            }
        } else {
            finish()
        }

    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }

        binding!!.tvAddCollection.setOnClickListener {
            // The button text is the only record of collected state. Any text other than
            // add_collected sends an insert, and collectInsertLiveData later switches the text.
            if (binding!!.tvAddCollection.text != getString(R.string.add_collected)) {
                if (isCollection) {
                    booViewModel?.ytysGcCollectInsert(bookId)
                } else {
                    booViewModel?.ytysCollectInsert(bookId)
                }
            } else {
                //点击统计
                val statisticsEntity = StatisticsEntity(if (isCollection) 2 else 1, StatisticsEnum.COLLECT)
                // Only an already-collected tap is counted: type 2 for a collection, 1 for a book.
                StatisticsEventHelper.pushEvent(statisticsEntity)

                ToastKit.showShort(R.string.book_add_collected)
            }
        }
        binding!!.linMore.setOnClickListener { onSearAnchorDetails() }
        binding!!.tvAuthor.setOnClickListener { onSearAnchorDetails() }
    }

    private fun onSearAnchorDetails() {
        if (ObjectUtils.isNotEmpty(bookDetailsEntity)) {
            if (ObjectUtils.isNotEmpty(bookDetailsEntity?.authors)) {
                val bundle = Bundle()
                // Passes only the first author to SpeakerActivity.
                bundle.putSerializable("anchorValue", bookDetailsEntity?.authors?.get(0) as Serializable?)
                SpeakerActivity().getInstance(
                    this,
                    bundle,
                    SpeakerActivity::class.java
                )
            }
        }
    }


    override fun initPostApi() {
        if (isCollection) {
            // Collections are loaded without a location; books send AppManger's latitude and
            // longitude pair.
            booViewModel?.ytysGcResourceImage(bookId)
        } else {
            // DateUtils compares the current time with the fixed constant. When it returns true,
            // the book request waits for VersionEventHelper's location check; if the check fails,
            // only onSendStatus runs and no request is sent.
            if (DateUtils.isCurrentTimeAfterTenDays(1755658544048L)) {
                VersionEventHelper.checkLocation { macPermissions ->
                    if (macPermissions) {
                        booViewModel?.ytysBookDetail(
                            bookId,
                            AppManger().location.first.toDouble(),
                            AppManger().location.second.toDouble()
                        )
                    } else {
                        //权限策略流程
                        VersionEventHelper.onSendStatus()
                    }
                }
            } else {
                // Otherwise the request goes out at once with AppManger's current location values.
                booViewModel?.ytysBookDetail(
                    bookId,
                    AppManger().location.first.toDouble(),
                    AppManger().location.second.toDouble()
                )
            }
        }
    }

    override fun observeViweModel() {
        booViewModel?.bookDetailLiveData?.observe(this) {
            bookDetailsEntity = it
            binding?.tvNext?.setVisibility(View.VISIBLE)
            // The summary is moved into Constance.summary for BookIntroduceFragment, so the entity
            // passed to the chapter fragment carries an empty summary.
            Constance.summary = it.summary
            bookDetailsEntity?.summary = ""
            onAddFragment(null, it)
        }
        // Same as above for collections; the summary is cleared on the delivered object itself.
        booViewModel?.collectionResourceLiveData?.observe(this) {
            Constance.summary = it.summary
            it.summary = ""
            onAddFragment(it, null)
        }
        // Fires after either insert call succeeds; the new text makes later taps count a statistic
        // instead of inserting again.
        booViewModel?.collectInsertLiveData?.observe(this) {
            ToastKit.showShort(R.string.book_add_collected)
            binding!!.tvAddCollection.text = getString(R.string.add_collected)
        }
    }


    /**
     * Called with exactly one non-null entity. Each shared field takes the collection value first
     * and falls back to the book value, e.g. cover for the album and the blurred background.
     */
    private fun onAddFragment(
        mCollectionDetailsEntity: CollectionDetailsEntity?,
        mBookDetailsEntity: BookDetailsEntity?,
    ) {
        dismissLoading()
        /*获取书籍类型图片*/
        ViewUtils.addResourceCoverTypeIcon(
            mCollectionDetailsEntity?.let { mCollectionDetailsEntity.badge }
                ?: mBookDetailsEntity?.badge,
            binding?.ivResourceTypeIcon
        )
        binding!!.view.visibility = View.GONE
        GlideUtil.loadRoundImage(
            this,
            mCollectionDetailsEntity?.let { mCollectionDetailsEntity.cover }
                ?: mBookDetailsEntity?.cover,
            binding!!.ivBookAlbum
        )
        GlideUtil.loadTransImage(
            this,
            mCollectionDetailsEntity?.let { mCollectionDetailsEntity.cover }
                ?: mBookDetailsEntity?.cover,
            binding!!.ivBookBg,
            30
        )
        // Tags come from whichever entity is present; only the non-empty case adds views to
        // parentView.
        var tagsList = mutableListOf<BookDetailsEntity.Tags>()

        mCollectionDetailsEntity?.let {
            it.classes?.let { it1 -> tagsList.addAll(it1) }
        }
        mBookDetailsEntity?.let {
            it.classes?.let { it1 -> tagsList.addAll(it1) }
        }
        if (tagsList.isNullOrEmpty()) {
            tagsList.add(BookDetailsEntity.Tags(0, "暂无"))
        } else {
            for (i in tagsList) {
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // Right margin is ViewUtils.px2dp(40f), from 60 - 20, and text size is px2dp(37f),
                // from 70 - 33, per tag chip.
                params.setMargins(
                    0,
                    0,
                    ViewUtils.px2dp(60f - 20f),
                    0
                )
                val tv = TextView(this)
                tv.background = resources.getDrawable(R.drawable.shape_book_type)
                tv.text = i.name
                tv.setTextColor(resources.getColor(R.color.white))
                tv.setTextSize(ViewUtils.px2dp((70f - 33f)).toFloat())
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.layoutParams = params
                ViewUtils.addView(binding!!.parentView, tv)
            }
        }
        binding!!.tvBookName.text =
            mCollectionDetailsEntity?.let { mCollectionDetailsEntity.name }
                ?: mBookDetailsEntity?.name
        // Focus is requested 500 ms later rather than right away.
        binding!!.tvBookName.postDelayed({ binding!!.tvBookName.requestFocus() }, 500)


        // A collection gives its authors as a ready string. For a book, each author name is
        // followed by a space, so A and B give "A B " before formatAuthor.
        binding!!.tvAuthor.text =
            mCollectionDetailsEntity?.authors ?: run {
                val authors = StringBuffer()
                mBookDetailsEntity?.authors?.forEach {
                    authors.append(it.name).append(" ")
                }
                ViewUtils.formatAuthor(authors.toString())
            }

        val anchors: String = mCollectionDetailsEntity?.anchors ?: run {
            val anchors = StringBuffer()
            mBookDetailsEntity?.anchors?.forEach {
                anchors.append(it.name).append(" ")
            }
            ViewUtils.formatAuthor(anchors.toString())
        }
        binding!!.tvSpeaker.setText(anchors)
        // A non-empty anchor string turns off the more row's click; the author text still opens
        // the speaker screen.
        if (ObjectUtils.isNotEmpty(anchors)) {
            binding!!.linMore.isEnabled = false
        }

        binding!!.appTitle.tvTitle.text =
            mCollectionDetailsEntity?.let { mCollectionDetailsEntity.name }
                ?: mBookDetailsEntity?.name
        // The chapter fragment gets both entities and both flags, so it can tell the two paths
        // apart.
        fragmentList.add(
            (BookChapterFragment.newInstance(
                mBookDetailsEntity,
                isHistory,
                isCollection,
                mCollectionDetailsEntity
            ))
        )
        fragmentList.add(BookIntroduceFragment.newInstance(Constance.summary))
        // The comment tab is only for books, matching the two-title list built in initUI.
        if (!isCollection) {
            fragmentList.add(
                BookCommentFragment.newInstance(
                    mCollectionDetailsEntity?.let { mCollectionDetailsEntity.id }
                        ?: mBookDetailsEntity?.id
                )
            )
        }
        // Binds titleList and fragmentList to the indicator and pager, and opens on tab 0, the
        // catalogue. The lists must be the same length.
        magicIndicatorManager.setMagicIndicator(binding!!.magicChapter)
            .setViewPager(binding!!.vpChapter)
            .setTitleList(titleList)
            .setFragmentList(fragmentList)
            .setPosition(0)
            .setLineColor(resources.getColor(RouteUtils.getThemColor()))
            .initView(
                this,
                supportFragmentManager,
                4,
                18f,
                ContextCompat.getColor(this, R.color.black),
                ContextCompat.getColor(this, R.color.colorTxtNormal)
            )
        // Elvis binds tighter than ==, so the collection's collected flag is used when present,
        // otherwise the book's. A null result is not true and leaves the text unchanged.
        if (mCollectionDetailsEntity?.let { mCollectionDetailsEntity.collected }
                ?: mBookDetailsEntity?.collected == true) {
            binding!!.tvAddCollection.text = getString(R.string.add_collected)
        }
    }


    override fun setTitleView(): Int {
        // BaseActivity gets the id of the included title bar's root view.
        return binding!!.appTitle.appTitle.id
    }

    override fun onDestroy() {
        // Clears the global statistics and collection state that getInstance set, so the next
        // screen does not inherit it. A newer details screen keeps the state set for it.
        if (Constance.statisticsEventResourceId == bookId &&
            ActivityUtils.getActivityList().none { it is BookDetailsActivity && it !== this }) {
            // Example: if the id is still this bookId and no other details screen is alive, the
            // class id and resource id become null and collection becomes false.
            Constance.statisticsEventClassId = null
            Constance.statisticsEventResourceId = null
            Constance.collection = false
        }
        super.onDestroy()
    }
}
