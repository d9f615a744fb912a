/*
 * Puts the carousel list from the response into resourceCarouselLiveData when a body arrives.
 * Failures go to handlingExceptions and post nothing, so the carousel keeps its last value.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysResourceCarouselCallback(private val model: TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        // A null body counts as empty here, which is the case for non-2xx replies, so those are
        // skipped.
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()!!
            model.resourceCarouselLiveData.postValue(
                entity.list
            )
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
