/*
 * Retrofit endpoints for courses: each method POSTs its map as the request body and returns an
 * RxJava Observable of the backend's ResultData reply.
 */
package vip.uptime.b.app.modules.course.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;

public interface CourseApi {
    @POST("course/list")
    Observable<ResultData<PageData<CourseEntity>>> getCourseList(@Body Map<String, String> body);

    /**
     * The body's values are Objects, not Strings, so the new course may carry non-text fields.
     */
    @POST("course/add")
    Observable<ResultData<Object>> addCourse(@Body Map<String, Object> body);

    @POST("class/details")
    Observable<ResultData<ClassDetailsEntity>> getClassDetails(@Body Map<String, String> body);
}
