/*
 * Fills one SpecialEntityItem with thematic results: on a non-empty SearchEntity body, the list is
 * stored on the item passed in at construction and also posted to thematicsLiveData.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysThematicListSpecialCallback(private val specialEntity:SpecialEntityItem,private val viewModel:TabHomeViewModel) : Callback<SearchEntity> {
    override fun onResponse(call: Call<SearchEntity>, response: Response<SearchEntity>) {
        if (ObjectUtils.isNotEmpty(response.body())){
            // The item is updated in place before the list is posted, so the list is already on
            // the shared SpecialEntityItem by the time the posted value is delivered.
            specialEntity.list = response.body()!!.list
            viewModel.thematicsLiveData.postValue(response.body()!!.list)
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
