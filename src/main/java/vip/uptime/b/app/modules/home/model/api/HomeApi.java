/*
 * Retrofit declarations of the three home POST endpoints. Each takes its string map as the request
 * body and wraps the reply in ResultData; the status update uses an untyped Object payload.
 */
package vip.uptime.b.app.modules.home.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;
import vip.uptime.b.app.modules.welcome.model.entity.HomeManagerEntity;

public interface HomeApi {
    @POST("home/timetable")
    Observable<ResultData<HomeEntity>> loadTimetable(@Body Map<String, String> body);

    @POST("home/dataAnalyze")
    Observable<ResultData<HomeManagerEntity>> loadDataAnalyze(@Body Map<String, String> body);

    @POST("schedule/studentStatus")
    Observable<ResultData<Object>> updateStudentStatus(@Body Map<String, String> body);
}
