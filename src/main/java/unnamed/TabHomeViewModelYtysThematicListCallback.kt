/*
 * Receives a SearchEntity from Retrofit and publishes its list to the view model's
 * thematicsLiveData; network failures go to handlingExceptions instead.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysThematicListCallback(private val viewModel:TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(call: Call<SearchEntity>, response: Response<SearchEntity>) {
        // A null or empty body posts nothing, so observers keep the previous thematics list.
        if (ObjectUtils.isNotEmpty(response.body()))viewModel.thematicsLiveData.postValue(response.body()!!.list)
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
