/*
 * Handles the reply to deleting chosen favorites. When the reply has text, the ids given at
 * construction are posted to collectDeleteLiveData, so observers learn which items went without
 * parsing the response.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 删除收藏
 */
class CollectDeleteCallback(
    val viewModel: TabHomeViewModel,
    val resourceId: List<Long>
) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val data = response.body()
        // Reading the body consumes it; a null body or empty text posts nothing.
        if (ObjectUtils.isNotEmpty(data?.string())) {
            viewModel.collectDeleteLiveData.postValue(resourceId)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) =
        handlingExceptions(t)
}
