/*
 * Takes the raw ResponseBody of a Retrofit call, parses it with Gson into a BookDetailsEntity and
 * posts the result to resourceTodayLiveData; failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysResourceTodayCallback(private val viewModel: TabHomeViewModel) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This posts on every response, including null results; body().string() reads and closes
        // the stream, so the body cannot be read again afterwards.
        viewModel.resourceTodayLiveData.postValue(if (ObjectUtils.isNotEmpty(response)) GsonUtils.fromJson(response.body()?.string(),BookDetailsEntity::class.java) else null)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        handlingExceptions(t)
    }
}
