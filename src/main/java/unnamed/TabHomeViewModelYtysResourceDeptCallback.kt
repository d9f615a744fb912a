/*
 * Receives a CollectionEntity from a Retrofit call, publishes it through the view model's
 * deptLiveData, and sends failures to the shared handlingExceptions routine.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.CollectionEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysResourceDeptCallback(private val viewModel: TabHomeViewModel) : Callback<CollectionEntity> {
    override fun onResponse(call: Call<CollectionEntity>, response: Response<CollectionEntity>) {
        // A null or empty body is dropped, so observers keep their previous value.
        if (ObjectUtils.isNotEmpty(response.body()))viewModel.deptLiveData.postValue(response.body()!!)
    }

    override fun onFailure(call: Call<CollectionEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
