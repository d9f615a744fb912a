/*
 * Receives the full property tree and posts a non-empty body to treeViewLiveData, a field separate
 * from the one used for the tree's last level; failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 属性树
 */
class ClassTreeCallback(val viewModel: TabHomeViewModel) : Callback<TreeViewEntity?> {
    override fun onResponse(
        call: Call<TreeViewEntity?>,
        response: Response<TreeViewEntity?>
    ) {
        // A null body posts nothing.
        if (ObjectUtils.isNotEmpty(response.body())) {
            viewModel.treeViewLiveData.postValue(response.body())
        }
    }

    override fun onFailure(call: Call<TreeViewEntity?>, t: Throwable) =
        handlingExceptions(t)
}
