/*
 * Receives the results of a keyword search over favorites. A present body has its list posted to
 * collectSearchLiveData; otherwise the error body text, or null, is passed to
 * Repository.handlingCheckToken, and transport failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.HistoryListEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 收藏关键字搜索
 */
class CollectSearchCallback(val viewModel: TabHomeViewModel) : Callback<HistoryListEntity?> {
    override fun onResponse(
        call: Call<HistoryListEntity?>,
        response: Response<HistoryListEntity?>
    ) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            // Non-null here, since the check above rejected a null body.
            val body = response.body()!!
            viewModel.collectSearchLiveData.postValue(body.list)
        } else {
            // With no error body, null is passed on.
            Repository.handlingCheckToken(response.errorBody()?.string())
        }
    }

    override fun onFailure(call: Call<HistoryListEntity?>, t: Throwable) =
        handlingExceptions(t)
}
