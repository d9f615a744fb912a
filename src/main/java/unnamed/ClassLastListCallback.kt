/*
 * Receives the last level of the property tree and posts a non-empty body to
 * classLastListLiveData; a null body is dropped without notice, and transport failures are passed
 * to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 属性树最后一级
 */
class ClassLastListCallback(val viewModel: TabHomeViewModel) : Callback<TreeViewEntity?> {
    override fun onResponse(
        call: Call<TreeViewEntity?>,
        response: Response<TreeViewEntity?>
    ) {
        // With no body, nothing is posted and observers get no update.
        if (ObjectUtils.isNotEmpty(response.body())) {
            viewModel.classLastListLiveData.postValue(response.body())
        }
    }

    override fun onFailure(call: Call<TreeViewEntity?>, t: Throwable) =
        handlingExceptions(t)
}
