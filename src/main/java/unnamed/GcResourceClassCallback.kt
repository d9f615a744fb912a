/*
 * Receives the reply to a property filter and posts a non-empty body to ytysGcResourceLiveData,
 * shared with GcResourceCallback, so filter and search results reach one observer; failures go to
 * handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.CollectionEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公益属性筛选
 */
class GcResourceClassCallback(val viewModel: TabHomeViewModel) : Callback<CollectionEntity?> {
    override fun onResponse(
        call: Call<CollectionEntity?>,
        response: Response<CollectionEntity?>
    ) {
        // A null body posts nothing.
        if (ObjectUtils.isNotEmpty(response.body())) {

            viewModel.ytysGcResourceLiveData.postValue(response.body())

        }
    }

    override fun onFailure(call: Call<CollectionEntity?>, t: Throwable) =
        handlingExceptions(t)
}
