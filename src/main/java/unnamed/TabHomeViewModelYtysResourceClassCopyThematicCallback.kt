/*
 * Retrofit callback for a thematic-list request. On a non-empty body it pairs the returned list
 * with the caller's list and section entity in one HomeClassCopy; on failure it hands the
 * throwable to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.HomeClassCopy
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Carries the caller's list and entity through the async call so the result can be paired with the
 * section it belongs to.
 */
internal class TabHomeViewModelYtysResourceClassCopyThematicCallback(private val model: TabHomeViewModel, private val list: ArrayList<HomeClassSpecialListEntity>, private val homeClassSpecialListEntity: HomeClassSpecialListEntity) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        // Retrofit gives a null body for non-2xx statuses, so those post nothing and the section
        // keeps its earlier content.
        if (ObjectUtils.isNotEmpty(response.body())) {
            val entity = response.body()!!
            // Shares classLiveCopyData with the resources callback; several quick posts before the
            // main thread runs may merge, so only the latest reaches observers.
            model.classLiveCopyData.postValue(
                HomeClassCopy(list, homeClassSpecialListEntity, entity.list)
            )
        }
    }
    /**
     * Only network and conversion errors reach this method; HTTP error statuses end in onResponse.
     */
    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
