/*
 * Retrofit callback that completes one SpecialEntityItem with the list from a SearchEntity answer
 * and publishes it to the view model's specialValueLiveData, paired with the list the item belongs
 * to. Failures go to handlingExceptions, and a null or empty body publishes nothing.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.entity.SpecialItem
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysNextThematicListCallback(private val specialEntityItem:SpecialEntityItem,private val viewModel:TabHomeViewModel,private val list: ArrayList<SpecialEntityItem>) : Callback<SearchEntity> {
    override fun onResponse(call: Call<SearchEntity>, response: Response<SearchEntity>) {
        // Retrofit gives a null body for non-2xx statuses, so those answers also publish nothing.
        if (ObjectUtils.isNotEmpty(response.body())){
            // The item is filled and marked as detailed before it is wrapped with the shared list.
            // Observers receive the item already updated, inside the same list instance the caller
            // passed in.
            specialEntityItem.list = response.body()!!.list
            specialEntityItem.isDetails = true
            viewModel.specialValueLiveData.postValue(SpecialItem(list, specialEntityItem))
        }
    }

    override fun onFailure(call: Call<SearchEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
