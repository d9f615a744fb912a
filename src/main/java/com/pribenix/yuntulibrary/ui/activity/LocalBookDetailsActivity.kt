/*
 * Shows one locally stored book, taken from a BookDetailsEntity in the intent, and lists its
 * chapters so the user can open one or delete it. getInstance launches the screen. initUI reads
 * the extra, fills the cover, name, author and speaker views and attaches the adapter, or finishes
 * when the extra is missing. initPostApi asks QrCodeViewModel for the chapters by book id, and
 * observeViweModel sorts the result by rank before giving it to the adapter. Deleting goes through
 * a confirmation dialog that updates the adapter and the view model together.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ActivityLocalBookDetailsBinding
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.viewmodel.QrCodeViewModel
import unnamed.LocalBookChapterAdapter

class LocalBookDetailsActivity : BaseActivity<ActivityLocalBookDetailsBinding>(){

    private var bookDetailsEntity : BookDetailsEntity? = null

    val viewModel = QrCodeViewModel()
    var localBookChapterAdapter = LocalBookChapterAdapter()
    /**
     * 开始函数
     *
     * @param context          上下文
     * @param bookDetailsEntity 专辑详情
     */
    fun getInstance(context: Context, bookDetailsEntity: BookDetailsEntity) {
        // A call made within TIME_INTERVAL of the last launch is dropped, so rapid taps start only
        // one screen. Any LocalBookDetailsActivity already in the stack is finished first, so only
        // the newly started one remains.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            if (ActivityUtils.isActivityExistsInStack(LocalBookDetailsActivity::class.java)){
                ActivityUtils.finishActivity(LocalBookDetailsActivity::class.java)
            }
            mLastClickTime = currentTimeMillis
            val intent = Intent(context, LocalBookDetailsActivity::class.java)
            // The key is "bookIdString", but the whole entity is stored under it. initUI reads it
            // back under the same key as a Serializable.
            intent.putExtra("bookIdString", bookDetailsEntity)
            context.startActivity(intent)
        }
    }



    override fun initUI() {
        setTitleName(binding!!.appTitle.tvTitle)
        // A missing extra gives null, which leads to finish() in the else branch.
        bookDetailsEntity = intent.getSerializableExtra("bookIdString") as BookDetailsEntity?
        if (bookDetailsEntity != null){
            GlideUtil.loadRoundImage(this, bookDetailsEntity?.cover,binding!!.ivBookAlbum)
            GlideUtil.loadTransImage(this,bookDetailsEntity?.cover,binding!!.ivBookBg,30)
            binding!!.tvBookName.text = bookDetailsEntity?.name
            binding!!.tvBookName.postDelayed({binding!!.tvBookName.requestFocus()}, 500)
            // Each name is followed by one space. For example, authors A and B give "A B " before
            // ViewUtils.formatAuthor, and a null or empty list gives an empty string.
            val stringBuilder = StringBuilder()
            bookDetailsEntity?.authors?.forEach {
                stringBuilder.append(it.name).append(" ")
            }
            binding!!.tvAuthor.text = ViewUtils.formatAuthor(stringBuilder.toString())

            val anchorsStringBuilder = StringBuilder()
            bookDetailsEntity?.anchors?.forEach {
                anchorsStringBuilder.append(it.name).append(" ")
            }
            binding!!.tvSpeaker.text = ViewUtils.formatAuthor(anchorsStringBuilder.toString())
            binding!!.appTitle.tvTitle.text = bookDetailsEntity?.name

            binding!!.rvHistory.adapter = localBookChapterAdapter
        }else{
            finish()
        }
    }

    override fun initPostApi() {
        // Nothing is requested when the entity or its id is null. The result arrives through
        // chapterLiveData, which is observed in observeViweModel.
        bookDetailsEntity?.id?.let { viewModel.ytysLocalChapterList(it) }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        localBookChapterAdapter.setOnItemClickListener(object : com.pribenix.yuntulibrary.interfaces.OnItemClickListener{
            override fun onItemClick(
                view: View?,
                viewType: Int,
                data: Any?,
                position: Int
            ) {
                // Passes the adapter's whole current chapter list, the clicked position and the
                // book entity. Both data and bookDetailsEntity are asserted non-null here.
                val instance = LocalBookPlayActivity()
                instance.getInstance(
                    this@LocalBookDetailsActivity,
                    localBookChapterAdapter.data!!,
                    position,
                    bookDetailsEntity!!
                )

            }
        })
        localBookChapterAdapter.setOnDeletedViewOnClick(object : LocalBookChapterAdapter.OnDeletedViewOnClick{
            override fun onItemClick(position: Int) {
                val item = localBookChapterAdapter.getItem(position)
                showDeleteTip(item)
            }
        })
    }

    override fun observeViweModel() {
        viewModel.chapterLiveData.observe(this){
            // Sorts the list in place by rank in ascending order before display. For example,
            // ranks 3, 1, 2 are shown as 1, 2, 3.
            it.sortWith { t, t2 -> t?.rank?.compareTo(t2!!.rank)!! }
            localBookChapterAdapter.setNewData(it)
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


    //删除缓存章节
    private fun showDeleteTip(chapterItemEntity: ChapterItemEntity?) {
        // A repeated fast click is ignored, so a second dialog does not open.
        if(!JayCommonUtil.isFastClick()){
            val dialog = TipDialog(R.string.deleted_this_cache_history)
            dialog.showDialogView(this@LocalBookDetailsActivity.supportFragmentManager,dialog, Any())
            dialog.setOnClickListener(object : BaseDialog.OnClickListener{
                override fun onConfigClick(view: View?) {
                    // On confirm, the item is removed from the adapter and its id is passed to the
                    // view model's delete call. Once the adapter's data is empty, the empty view
                    // is shown. A null item or a cancel changes nothing.
                    chapterItemEntity?.let {
                        localBookChapterAdapter.remove(it)
                        viewModel.ytysLocalDeletedChapterListByChapterId(it.id)
                        if (ObjectUtils.isEmpty(localBookChapterAdapter.data)){
                            localBookChapterAdapter.showEmptyView(true)
                        }
                    }
                }

                override fun onCancleClick(view: View?) {

                }

            })

        }
    }
}
