/*
 * Receives a ChapterEntity from Retrofit, stamps it with the type string given at construction and
 * posts it to sequelListLiveData, so observers of that one LiveData can tell the request kinds
 * apart by type.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.ChapterEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysSequelListCallback(private val type:String,private val viewModel:TabHomeViewModel) : Callback<ChapterEntity> {
    override fun onResponse(call: Call<ChapterEntity>, response: Response<ChapterEntity>) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            // The type is set before posting, so observers never see the entity untagged.
            response.body()!!.type = type
            viewModel.sequelListLiveData.postValue(response.body()!!)
        }
    }

    override fun onFailure(call: Call<ChapterEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
