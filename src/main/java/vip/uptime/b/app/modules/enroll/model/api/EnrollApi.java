/*
 * Declares the enrolment endpoints for Retrofit. Each is a POST whose body is the given object,
 * and each answer arrives as a ResultData wrapper emitted by an Observable.
 */
package vip.uptime.b.app.modules.enroll.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.enroll.model.entity.EnrollEntity;
import vip.uptime.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

public interface EnrollApi {
    /**
     * The body is the one-entry store map, {"companyId": id}.
     */
    @POST("enroll/data")
    Observable<ResultData<EnrollEntity>> data(@Body Map<String, String> body);

    @POST("enroll/add")
    Observable<ResultData<RepeatEntity>> add(@Body EnrollAddQo qo);

    /** The store's registered customers who are not students yet, grouped by initial. */
    @POST("customer/list")
    Observable<ResultData<PageData<StudentEntity>>> customers(@Body Map<String, String> body);
}
