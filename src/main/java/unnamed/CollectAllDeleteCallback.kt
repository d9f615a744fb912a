/*
 * Handles the reply to deleting every favorite. The body's text is used only as a success signal:
 * any non-empty text posts true to collectDeleteAllLiveData, and failures go to
 * handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 删除全部收藏
 */
class CollectAllDeleteCallback(val viewModel: TabHomeViewModel) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val data = response.body()
        // string() reads and consumes the whole body; a null body or empty text posts nothing.
        if (ObjectUtils.isNotEmpty(data?.string())) {
            viewModel.collectDeleteAllLiveData.postValue(true)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) =
        handlingExceptions(t)
}
