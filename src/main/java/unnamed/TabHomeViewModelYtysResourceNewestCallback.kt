/*
 * Receives a SearchEntity page from Retrofit, publishes only its list to the view model's
 * newestLiveData, and sends network failures to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysResourceNewestCallback(private val viewModel: TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(call: Call<SearchEntity>, response: Response<SearchEntity>) {
        // Nothing is posted when the body is null or empty; otherwise observers receive the list
        // itself, which may be null.
        if (ObjectUtils.isNotEmpty(response.body()))viewModel.newestLiveData.postValue(response.body()?.list)
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
