/*
 * After the reply has text, posts the ids given at construction to collectDeleteLiveData, the
 * field CollectDeleteCallback also uses, so observers cannot tell the two sources apart.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公益删除收藏
 */
class GcCollectDeleteCallback(
    val viewModel: TabHomeViewModel,
    val resourceId: List<Long>
) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        val data = response.body()
        // Reading consumes the body; a null body or empty text posts nothing.
        if (ObjectUtils.isNotEmpty(data?.string())) {
            viewModel.collectDeleteLiveData.postValue(resourceId)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) =
        handlingExceptions(t)
}
