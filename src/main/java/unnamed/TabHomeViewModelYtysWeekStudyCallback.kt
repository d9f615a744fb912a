/*
 * Receives a ReportEntity from Retrofit and, when the body is non-empty, posts it unchanged to
 * reportWeekLiveData; failures go to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.ReportEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TabHomeViewModelYtysWeekStudyCallback(private val viewModel:TabHomeViewModel) : Callback<ReportEntity> {
    override fun onResponse(call: Call<ReportEntity>, response: Response<ReportEntity>) {
        // postValue hands the value to the main thread, so this works on whatever thread delivers
        // the response.
        if (ObjectUtils.isNotEmpty(response.body()))viewModel.reportWeekLiveData.postValue(response.body()!!)
    }

    override fun onFailure(call: Call<ReportEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
