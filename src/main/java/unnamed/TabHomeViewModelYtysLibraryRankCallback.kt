/*
 * Feeds the library rank request's result into the view model. A non-empty body has its list
 * posted to rankLiveData, and a failed call is passed to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysLibraryRankCallback(private val model: TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        // A non-2xx reply has a null body, so nothing is posted and the previous rank list stays.
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()!!
            model.rankLiveData.postValue(
                entity.list
            )
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
