/*
 * Retrofit callback for a class-resource request. It leaves the section entity unchanged and sends
 * the returned list beside it, so observers match results to sections through the HomeClassCopy.
 * Failures are passed to handlingExceptions.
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
 * Same pairing as the thematic callback but for class resources; both post HomeClassCopy to
 * classLiveCopyData.
 */
internal class TabHomeViewModelYtysResourceClassCopyResourcesCallback(private val model: TabHomeViewModel, private val list: ArrayList<HomeClassSpecialListEntity>, private val homeClassSpecialListEntity: HomeClassSpecialListEntity) : Callback<SearchEntity> {
    override fun onResponse(
        call: Call<SearchEntity>,
        response: Response<SearchEntity>
    ) {
        // A null or empty body posts nothing, so that section keeps its earlier content.
        if (ObjectUtils.isNotEmpty(response.body())) {
            // The !! holds because the check above saw a non-null body, and body() returns that
            // same object.
            val entity = response.body()!!
            model.classLiveCopyData.postValue(
                HomeClassCopy(list, homeClassSpecialListEntity, entity.list)
            )
        }
    }
    /**
     * Network and conversion errors arrive here; an HTTP error status goes to onResponse with a
     * null body instead.
     */
    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
