/*
 * Delivers the part-history response to ytyspartyHistoryOneLiveData by posting the list inside the
 * body. Errors from the call go to handlingExceptions and post nothing.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.PartHistoryEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysPartHistoryOneCallback(private val model: TabHomeViewModel): Callback<PartHistoryEntity> {
    override fun onResponse(
        call: Call<PartHistoryEntity>,
        response: Response<PartHistoryEntity>
    ) {
        // Null bodies, as on non-2xx replies, skip the post, so observers see no update rather
        // than a null value.
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()!!
            model.ytyspartyHistoryOneLiveData.postValue(
                entity.list
            )
        }
    }
    override fun onFailure(call: Call<PartHistoryEntity>, t: Throwable) {
        handlingExceptions(t)
    }

}
