/*
 * Shows a book's details screen opened from a QR code. getInstance launches it with a book id.
 * initUI reads that id back and prepares the two tab titles, initPostApi asks booViewModel for the
 * book, and the observer in observeViweModel fills the header and builds the chapter and
 * introduction tabs. The observer relies on the bookId, isHistory and titleList that initUI set.
 * Shared Constance fields carry statistics ids and the summary to other code, and onDestroy resets
 * the statistics fields.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityQrBookDetailsBinding
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.fragment.BookIntroduceFragment
import com.pribenix.yuntulibrary.ui.fragment.QRBookChapterFragment
import com.pribenix.yuntulibrary.ui.weight.MagicIndicatorManager
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils

class QRBookDetailsActivity : BaseActivity<ActivityQrBookDetailsBinding>() {
    /**
     * Latest result from the observer; null when the request returned nothing.
     */
    private var bookDetailsEntity: BookDetailsEntity? = null
    private var isHistory = false
    /**
     * -1 means no id was passed; initUI finishes the screen on that value.
     */
    private var bookId = -1L
    var magicIndicatorManager = MagicIndicatorManager()
    private val fragmentList = ArrayList<Fragment>()
    private var titleList = ArrayList<String>()
    /**
     * Debounced launcher: a call within TIME_INTERVAL ms of the last accepted call does nothing.
     * Any QRBookDetailsActivity already in the stack is finished first, and the id is also stored
     * in Constance.statisticsEventResourceId.
     */
    fun getInstance(context: Context, bookId: Long) {
        val curTime = System.currentTimeMillis()
        if (curTime - mLastClickTime > TIME_INTERVAL) {
            if (ActivityUtils.isActivityExistsInStack(QRBookDetailsActivity::class.java)) {
                ActivityUtils.finishActivity(QRBookDetailsActivity::class.java)
            }
            mLastClickTime = curTime
            Constance.statisticsEventResourceId = bookId
            val intent = Intent(context, QRBookDetailsActivity::class.java)
            // The key says String but the value is a Long; initUI reads it with getLongExtra under
            // the same key.
            intent.putExtra("bookIdString", bookId)
            intent.putExtra("isHistory", false)
            context.startActivity(intent)
        }
    }

    override fun initUI() {
        startLoading(this.getString(R.string.loading))
        setTitleName(binding!!.appTitle.tvTitle)
        // Defaults to the field's -1, so a missing extra leads to the finish below.
        bookId = intent.getLongExtra("bookIdString", bookId)
        isHistory = intent.getBooleanExtra("isHistory", false)
        if (bookId == -1L) {
            finish()
            return
        }
        // Order must match fragmentList in the observer: catalogue goes with the chapter fragment,
        // details with the introduction fragment.
        titleList = object : ArrayList<String>() {
            init {
                add(Utils.getApp().getString(R.string.catalogue))
                add(Utils.getApp().getString(R.string.details))
            }
        }

    }

    /**
     * 初始化view监听事件
     */
    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
    }

    override fun initPostApi() {
        booViewModel.ytysQrCodeBookDetails(bookId)
    }

    override fun observeViweModel() {
        booViewModel.bookDetailLiveData.observe(this, { tBookDetailsEntity ->
            bookDetailsEntity = tBookDetailsEntity
            dismissLoading()
            // Null result: loading is already dismissed, linBookShelf is shown and no tabs are
            // built.
            if (tBookDetailsEntity == null) {
                binding!!.linBookShelf.visibility = View.VISIBLE
                return@observe
            }
            // The summary is copied to Constance.summary and then blanked on the entity, before
            // the entity is passed to both fragments below.
            Constance.summary = tBookDetailsEntity.summary
            tBookDetailsEntity.summary = ""
            binding!!.view.visibility = View.GONE
            GlideUtil.loadRoundImage(this, tBookDetailsEntity.cover, binding!!.ivBookAlbum)
            GlideUtil.loadTransImage(this, tBookDetailsEntity.cover, binding!!.ivBookBg, 30)
            binding!!.tvBookName.text = tBookDetailsEntity.name
            binding!!.tvBookName.postDelayed({ binding!!.tvBookName.requestFocus() }, 500)
            // Each name is followed by a space, so authors A and B give "A B " before
            // formatAuthor. A null list gives an empty string.
            binding!!.tvAuthor.text = ViewUtils.formatAuthor(StringBuffer().apply {
                tBookDetailsEntity.authors?.forEach {
                    append(it.name).append(" ")
                }
            }.toString())
            binding!!.tvSpeaker.text = ViewUtils.formatAuthor(StringBuffer().apply {
                tBookDetailsEntity.anchors?.forEach {
                    append(it.name).append(" ")
                }
            }.toString())
            binding!!.appTitle.tvTitle.text = tBookDetailsEntity.name

            // The chapter fragment gets the sequels count, the whole entity and isHistory; the tab
            // at index 0 opens first.
            fragmentList.add(QRBookChapterFragment.newInstance(tBookDetailsEntity.statistics.sequels, tBookDetailsEntity, isHistory))
            fragmentList.add(BookIntroduceFragment.newInstance(tBookDetailsEntity.summary))
            magicIndicatorManager.setMagicIndicator(binding!!.magicChapter).setViewPager(binding!!.vpChapter)
                    .setTitleList(titleList).setFragmentList(fragmentList).setPosition(0).setLineColor(resources.getColor(RouteUtils.getThemColor())).initView(this, supportFragmentManager, 4, 18f, ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.colorTxtNormal))
        })
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    /**
     * Clears the statistics ids and the collection flag held in shared Constance, including the
     * resource id set by getInstance.
     */
    override fun onDestroy() {
        Constance.statisticsEventClassId = null
        Constance.statisticsEventResourceId = null
        Constance.collection = false
        super.onDestroy()
    }
}
