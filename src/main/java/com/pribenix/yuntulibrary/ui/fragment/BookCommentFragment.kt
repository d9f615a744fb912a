/*
 * Shows the comment list for one book, plus a single latest comment in the mineComment header, and
 * lets the user post comments and like or unlike them. initUI reads the book id, and postApi then
 * asks the view model for one page of comments and for the latest comment. Observers on the view
 * model's LiveData fill the adapter and the header. pageId is shared by the refresh and load-more
 * listeners and the list observer, which uses it to decide between replacing and appending.
 * Posting a comment or changing a like triggers postApi again.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentChapterCommentBinding
import com.pribenix.yuntulibrary.ui.dialog.CommentDialog
import com.pribenix.yuntulibrary.ui.entity.CommentEntity
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.viewmodel.CommentViewModel
import unnamed.BookCommentAdapter

/**
 * 描述 书评
 */
class BookCommentFragment : BaseFragment<FragmentChapterCommentBinding>() {
    /**
     * Book id sent with every request; it stays 0 until initUI reads it from arguments.
     */
    var bookDetailsId: Long = 0

    companion object {
        @JvmStatic
        fun newInstance(bookDetailsEntity: Long?) =
            BookCommentFragment().apply {
                arguments = Bundle().apply {
                    // Stored under param1 and read back with getLong, so a null argument comes
                    // back as 0.
                    putSerializable("param1", bookDetailsEntity)
                }
            }
    }

    /**
     * Latest comment from commentLastLiveData; it is null until that arrives, and both the list
     * observer and the header star click branch on it.
     */
    private var commentEntity: CommentEntity? = null
    private val bookCommentAdapter = BookCommentAdapter()

    val viewMode = CommentViewModel()

    override fun initUI() {
        // postApi sends this id, so it has to be read before any request goes out.
        bookDetailsId = arguments!!.getLong("param1")
        binding!!.rvComment.adapter = bookCommentAdapter
    }

    override fun postApi() {
        // Each call reruns both requests: the page given by pageId and the latest comment.
        viewMode.ytysCommentPage(pageId, bookDetailsId)
        viewMode.ytysRecommendLast(bookDetailsId)
    }

    override fun initListener() {
        binding!!.tvComment.setOnClickListener {
            // Skips the tap when isFastClick reports a rapid repeat, so one tap opens one dialog.
            if (!JayCommonUtil.isFastClick()) {
                val commentDialog = CommentDialog()
                commentDialog.showDialogView(childFragmentManager, commentDialog, Any())
                commentDialog.setOnSendNotesListener1(object : CommentDialog.OnSendNotesListener {
                    override fun onSendNotesListener(content: String, star: Int) {
                        // A finished insert emits on commentInsertLiveData, whose observer reloads
                        // through postApi.
                        viewMode.ytysCommentInsert(content, star, bookDetailsId)
                    }
                })
            }
        }

        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Restarting at page 1 makes the list observer replace the data rather than append to
            // it.
            pageId = 1
            postApi()
            // The indicator closes as soon as the requests are issued, not when the data arrives.
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // For example, from page 2 this asks for page 3, and the observer appends the results.
            pageId += 1
            postApi()
            it.finishLoadMore()
        }
        bookCommentAdapter.setOnLikeViewOnClick(object : BookCommentAdapter.OnLikeViewOnClick {
            override fun onItemClick(like: Boolean, position: Int, data: CommentEntity) {
                viewMode.ytysRecommendLikeOrUnLike(like, data)
            }
        })
        binding!!.mineComment.ivStar.setOnClickListener {
            if (commentEntity != null) {
                // Sends the header comment with its current liked flag, which is the same call the
                // list items use.
                viewMode.ytysRecommendLikeOrUnLike(commentEntity?.liked!!, commentEntity!!)
            }
        }
    }

    override fun observeViewModel() {
        viewMode.commentInsertLiveData.observe(this) {
            postApi()
        }
        viewMode.commentListLiveData.observe(this, Observer {
            if (pageId == 1) {
                if (commentEntity == null) {
                    if (it.isEmpty()) {
                        // With no header comment and an empty first page, the header is hidden,
                        // but its space is kept.
                        binding!!.mineComment.rootView.visibility = View.INVISIBLE
                    }
                } else {
                    if (it.isEmpty()) {
                        // When a header comment exists, an empty first page keeps the old adapter
                        // data and returns before setNewData.
                        bookCommentAdapter.showEmptyView(false)
                        return@Observer
                    }
                }
                bookCommentAdapter.setNewData(it)
            } else {
                bookCommentAdapter.addData(it)
            }
            // An empty page after the first one turns off further load-more.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        })

        // Fills the header from the latest comment and keeps it for the star click.
        viewMode.commentLastLiveData.observe(this) {
            commentEntity = it
            binding!!.mineComment.rootView.visibility = View.VISIBLE
            binding!!.mineComment.tvName.text = commentEntity!!.commentator.nickname
            binding!!.mineComment.tvTitle.visibility = View.VISIBLE
            GlideUtil.loadGlideCircleImage(
                requireContext(), if (commentEntity!!.commentator.avatar.isNullOrEmpty()) {
                    R.mipmap.ic_avatar
                } else {
                    commentEntity!!.commentator.avatar
                }, binding!!.mineComment.ivCover
            )
            binding!!.mineComment.tvComment.text = commentEntity!!.content
            binding!!.mineComment.tvStarNum.text = commentEntity!!.likes.toString()
            binding!!.mineComment.ratingbar.rating = commentEntity!!.score.toFloat()
            binding!!.mineComment.ivStar.setImageResource(
                if (commentEntity!!.liked) R.mipmap.ic_comment_act else R.mipmap.ic_comment_nor
            )
            // tvState is shown only while approve is false.
            binding!!.mineComment.tvState.visibility =
                if (commentEntity!!.approve) View.GONE else View.VISIBLE
            bookCommentAdapter.showEmptyView(false)
        }

        // Any like change reloads from page 1, which refreshes the counts in both the list and the
        // header.
        viewMode.commendLikeOrUnLikeLiveData.observe(this, Observer {
            pageId = 1
            postApi()
        })
    }
}
