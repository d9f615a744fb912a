/*
 * Sends comment requests for a video resource through Repository and publishes the outcomes on
 * LiveData fields that the UI observes. Each method builds a Retrofit call inside launchOnIO,
 * enqueues it, and in the callback posts to its own LiveData with postValue, which works from
 * whichever thread the callback runs on. Transport failures go to handlingExceptions, while the
 * error body of an insert or page request goes to Repository.handlingCheckToken. A LiveData is
 * posted only when a non-empty result arrives, so on failure observers simply receive nothing.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.PostParamUtil
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.CommentEntity
import com.pribenix.yuntulibrary.ui.entity.CommentPage
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentViewModel : BaseViewModel() {

    private val repository by lazy { Repository() }


    /**
     * Only ever posted true, after an insert whose response text is non-empty; a failed insert
     * leaves the value unchanged.
     */
    val commentInsertLiveData = MutableLiveData<Boolean>()

    /**
     * 发表评论。
     *
     * @param content 评论内容。
     */
    fun ytysCommentInsert(content: String, score: Int, resourceId: Long) {
        // Starts from the base parameters returned by PostParamUtil.getHttpValue() and adds the
        // three comment fields under the keys the request expects.
        val jsonPostParam = PostParamUtil.getHttpValue()
        jsonPostParam["content"] = content
        jsonPostParam["score"] = score
        jsonPostParam["resourceId"] = resourceId
        // launchOnIO only creates and enqueues the call; enqueue is asynchronous, so the request
        // completes later in the callback.
        launchOnIO {
            repository.ytysCommentInsert(jsonPostParam).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {

                        val body = response.body()
                        // string() consumes the response stream, so the text is read once here and
                        // reused for the token check.
                        val value = body?.string()
                        if (ObjectUtils.isNotEmpty(value)) {
                            // The token check runs before the success flag is posted, so it sees
                            // the response text first.
                            Repository.handlingCheckToken(value)
                            commentInsertLiveData.postValue(true)
                        }
                    } else {
                        // A null body means the server returned a non-success status; its error
                        // text still goes through the token check, but nothing is posted.
                        val errorBody = response.errorBody()
                        Repository.handlingCheckToken(errorBody?.string())
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    val commentListLiveData = MutableLiveData<ArrayList<CommentEntity>>()

    /**
     * 查询评论列表。
     *
     * @param page       当前页。
     * @param resourceId 视频id。
     */
    fun ytysCommentPage(page: Int, resourceId: Long) {
        launchOnIO {
            // The page size is fixed at 20; page and resourceId are passed through unchanged.
            repository.ytysCommentPage(page, 20, resourceId)
                .enqueue(object : Callback<CommentPage> {
                    override fun onResponse(
                        call: Call<CommentPage>,
                        response: Response<CommentPage>
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val commentPage = response.body()
                            // Each response replaces the posted value with that page's list alone;
                            // earlier pages are not kept here.
                            commentListLiveData.postValue(commentPage!!.list as ArrayList<CommentEntity>?)
                        } else {
                            val errorBody = response.errorBody()
                            Repository.handlingCheckToken(errorBody?.string())
                        }
                    }

                    override fun onFailure(call: Call<CommentPage>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * Holds the single entity returned for the resource, despite the "first three" wording above.
     */
    val commentLastLiveData = MutableLiveData<CommentEntity?>()
    /**
     * 获取评论推荐前三条
     *
     * @param resourceId 视频id。
     */
    fun ytysRecommendLast(resourceId: Long) {
        launchOnIO {
            repository.ytysRecommendLast(resourceId)
                .enqueue(object : Callback<CommentEntity?> {
                    override fun onResponse(
                        call: Call<CommentEntity?>,
                        response: Response<CommentEntity?>
                    ) {
                        // An empty body or an error status is ignored here, with no token check,
                        // unlike the insert and page requests.
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            commentLastLiveData.postValue(response.body())
                        }
                    }

                    override fun onFailure(call: Call<CommentEntity?>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * Receives the same commentEntity that was passed in, after the server accepted the like or
     * unlike request.
     */
    val commendLikeOrUnLikeLiveData = MutableLiveData<CommentEntity?>()
    /**
     * 评论点赞或取消
     *
     * @param like          true 取消， false 点赞。
     * @param commentEntity 评论。
     */
    fun ytysRecommendLikeOrUnLike(
        like: Boolean,
        commentEntity: CommentEntity
    ) {
        launchOnIO {
            val call: Call<ResponseBody>
            // A true flag means the comment is currently liked, so the unlike endpoint is called;
            // false calls like.
            if (like) {
                call =
                    repository.ytysCommentUnlike(commentEntity.id)
            } else {
                call =
                    repository.ytysCommentLike(commentEntity.id)
            }
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // Reading the text consumes the body; a non-empty reply counts as success.
                        // The entity's own like fields are not changed here.
                        if (ObjectUtils.isNotEmpty(response.body()?.string())) {
                            commendLikeOrUnLikeLiveData.postValue(commentEntity)

                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }
}
