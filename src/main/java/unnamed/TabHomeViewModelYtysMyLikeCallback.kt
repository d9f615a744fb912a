/*
 * Receives the liked-books list and posts it to myLikeLiveData. Transport or conversion failures
 * go to handlingExceptions instead.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysMyLikeCallback(private val model: TabHomeViewModel) : Callback<ArrayList<BookDetailsEntity>> {
    override fun onResponse(
        call: Call<ArrayList<BookDetailsEntity>>,
        response: Response<ArrayList<BookDetailsEntity>>
    ) {
        // ObjectUtils also treats an empty list as empty. A reply of zero books therefore posts
        // nothing, and the earlier list stays visible to observers.
        if (ObjectUtils.isNotEmpty(response.body())) {
            val list = response.body()!!
            model.myLikeLiveData.postValue(list)
        }
    }

    override fun onFailure(
        call: Call<ArrayList<BookDetailsEntity>>,
        t: Throwable
    ) {
        handlingExceptions(t)
    }
}
