/*
 * Receives a SpecialEntity from Retrofit and posts its list to one of two view-model LiveData,
 * chosen by the fixed flag given at construction; failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SpecialEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysSpecialListCallback(private val fixed:Boolean,private val viewModel:TabHomeViewModel) : Callback<SpecialEntity> {
    override fun onResponse(call: Call<SpecialEntity>, response: Response<SpecialEntity>) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            // For example, a callback built with fixed = false feeds specialLiveData, and one
            // built with fixed = true feeds specialFixedLiveData; an empty body posts to neither.
            if (!fixed){
                viewModel.specialLiveData.postValue(response.body()!!.list)
            }else{
                viewModel.specialFixedLiveData.postValue(response.body()!!.list)
            }
        }
    }

    override fun onFailure(call: Call<SpecialEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
