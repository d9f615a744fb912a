/*
 * Posts a non-empty tree body to gcTreeViewLiveData, kept apart from treeViewLiveData so this tree
 * and the one from ClassTreeCallback never overwrite each other; failures go to
 * handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公益属性树
 */
class GcClassTreeCallback(val viewModel: TabHomeViewModel) : Callback<TreeViewEntity?> {
    override fun onResponse(call: Call<TreeViewEntity?>, response: Response<TreeViewEntity?>) {
        // A null body posts nothing.
        if (ObjectUtils.isNotEmpty(response.body())) {

            viewModel.gcTreeViewLiveData.postValue(response.body())

        }
    }

    override fun onFailure(call: Call<TreeViewEntity?>, t: Throwable) =
        handlingExceptions(t)
}
