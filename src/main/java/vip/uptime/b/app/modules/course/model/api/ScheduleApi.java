/*
 * Every lesson call is a POST to a schedule/ path whose body is a map from ScheduleModel, except
 * schedule/change, which takes a CourseChangeQo. Each answer comes inside a ResultData;
 * studentStatus, stop, cancelStop and insert type their data as Object.
 */
package vip.uptime.b.app.modules.course.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.CourseChangeInitEntity;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.model.entity.qo.CourseChangeQo;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;

/** The backend's calls on one lesson (a schedule). Restore and change answer with the lesson that now stands. */
public interface ScheduleApi {
    @POST("schedule/detail")
    Observable<ResultData<DaokeDetailEntity>> getScheduleDetail(@Body Map<String, Object> body);

    @POST("schedule/studentStatus")
    Observable<ResultData<Object>> updateStudentStatus(@Body Map<String, Object> body);

    @POST("schedule/stop")
    Observable<ResultData<Object>> stopCourse(@Body Map<String, Object> body);

    @POST("schedule/cancelStop")
    Observable<ResultData<Object>> cancelStopCourse(@Body Map<String, Object> body);

    @POST("schedule/restore")
    Observable<ResultData<TimetableListEntity.CourseListBean>> restoreCourse(@Body Map<String, Object> body);

    @POST("schedule/insert")
    Observable<ResultData<Object>> insertStudents(@Body Map<String, Object> body);

    /**
     * Takes a body holding only scheduleId and answers with what the change form starts from.
     */
    @POST("schedule/changeInit")
    Observable<ResultData<CourseChangeInitEntity>> getCourseChangeInit(@Body Map<String, Object> body);

    /**
     * The one call here whose body is an object rather than a map.
     */
    @POST("schedule/change")
    Observable<ResultData<TimetableListEntity.CourseListBean>> submitCourseChange(@Body CourseChangeQo qo);
}
