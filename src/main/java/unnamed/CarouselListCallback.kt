/*
 * Receives the carousel reply of a Retrofit call and posts any non-empty body to the view model's
 * mutableLiveData; a null body posts nothing, and transport failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 轮播
 */
class CarouselListCallback(val viewModel: TabHomeViewModel) : Callback<CarouseListEntity?> {
    override fun onResponse(
        call: Call<CarouseListEntity?>,
        response: Response<CarouseListEntity?>
    ) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            // The check above already rejected a null body, so this assertion holds.
            val body = response.body()!!
            viewModel.mutableLiveData.postValue(body)
        }
    }

    override fun onFailure(call: Call<CarouseListEntity?>, t: Throwable) =
        handlingExceptions(t)
}
