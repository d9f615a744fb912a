/*
 * Posts true to the same collectDeleteAllLiveData that CollectAllDeleteCallback uses once the
 * delete-all reply has any text, so one observer serves both; failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公益删除全部收藏
 */
class GcCollectAllDeleteCallback(
    val viewModel: TabHomeViewModel
) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val data = response.body()
        // Reading consumes the body; a null body or empty text posts nothing.
        if (ObjectUtils.isNotEmpty(data?.string())) {
            viewModel.collectDeleteAllLiveData.postValue(true)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) =
        handlingExceptions(t)
}
