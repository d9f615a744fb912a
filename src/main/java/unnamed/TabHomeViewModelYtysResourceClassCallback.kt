/*
 * Posts the whole class response entity to classLiveData. Call failures are passed to
 * handlingExceptions and leave classLiveData unchanged.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysResourceClassCallback(private val model: TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()!!
            // Unlike the other SearchEntity callbacks, this one gives observers the full entity,
            // so they must take its list out themselves.
            model.classLiveData.postValue(
                entity
            )
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
