/*
 * Receives a SpecialGetEntity from Retrofit and posts the whole entity to thematicGetLiveData when
 * the body is non-empty; failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SpecialGetEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysThematicGetCallback(private val viewModel:TabHomeViewModel) : Callback<SpecialGetEntity> {
    override fun onResponse(call: Call<SpecialGetEntity>, response: Response<SpecialGetEntity>) {
        // A null or empty body leaves thematicGetLiveData unchanged, and the !! is reached only
        // after the body has passed the check.
        if (ObjectUtils.isNotEmpty(response.body()))if (ObjectUtils.isNotEmpty(response.body()))viewModel.thematicGetLiveData.postValue(response.body()!!)
    }

    override fun onFailure(call: Call<SpecialGetEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
