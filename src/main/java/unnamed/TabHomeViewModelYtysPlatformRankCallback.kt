/*
 * Posts the platform rank list into rankLiveData, the same LiveData the library rank callback
 * writes. Whichever of the two responses arrives last is what observers see.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysPlatformRankCallback(private val model: TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()
            // Entity cannot be null here, because the check above already rejected a null body.
            model.rankLiveData.postValue(
                entity?.list
            )
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
