/*
 * Hands the weekly duration chart entity to reportWeekDurationLiveData whole, not a list taken
 * from it. Failures are routed to handlingExceptions.
 */
package unnamed

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.ReportBarChartEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TabHomeViewModelYtysReportWeekDurationCallback(private val model: TabHomeViewModel) : Callback<ReportBarChartEntity> {
    override fun onResponse(
        call: Call<ReportBarChartEntity>,
        response: Response<ReportBarChartEntity>
    ) {
        if (ObjectUtils.isNotEmpty(response.body())) {
            // postValue may be called off the main thread. If several values are posted before it
            // runs, observers receive only the last one.
            model.reportWeekDurationLiveData.postValue(
                response.body()!!
            )
        }
    }

    override fun onFailure(call: Call<ReportBarChartEntity>, t: Throwable) {
        handlingExceptions(t)
    }
}
