/*
 * Retrofit declaration of one POST to classroom/add whose body is the classroom field map,
 * answered with a RepeatEntity result.
 */
package vip.uptime.b.app.modules.firstlogin.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;

public interface ClassroomApi {
    @POST("classroom/add")
    Observable<ResultData<RepeatEntity>> addClassroom(@Body Map<String, String> classroom);
}
