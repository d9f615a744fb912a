/*
 * Handles the recommend response by posting the body's list to recommendRedLiveData. onFailure,
 * which Retrofit calls for network or conversion errors, hands the throwable to
 * handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysRecommendRedCallback(private val model: TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        // Skips null bodies, so non-2xx replies leave recommendRedLiveData untouched.
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()!!
            model.recommendRedLiveData.postValue(entity.list)
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
