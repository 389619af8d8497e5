/*
 * Carries out every call on a single lesson for the lesson page and the change page. Each method
 * starts its request body from lesson(), which puts the scheduleId in a new map, adds its own keys
 * and posts it through ScheduleApi, returning the Observable untouched. Only submitCourseChange
 * skips the map and sends its CourseChangeQo as the body.
 */
package vip.uptime.b.app.modules.course.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseChangeContract;
import vip.uptime.b.app.modules.course.contract.CourseDetailsContract;
import vip.uptime.b.app.modules.course.model.api.ScheduleApi;
import vip.uptime.b.app.modules.course.model.entity.CourseChangeInitEntity;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.model.entity.qo.CourseChangeQo;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The calls on one lesson, for its page and for changing it. */
public class ScheduleModel extends BaseModel implements CourseDetailsContract.Model, CourseChangeContract.Model {
    public ScheduleModel(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * Asked for again on every call rather than kept in a field.
     */
    private ScheduleApi api() {
        return service(ScheduleApi.class);
    }

    /**
     * A fresh HashMap each time, so no two requests share a body that another call could change.
     */
    private static Map<String, Object> lesson(String scheduleId) {
        Map<String, Object> body = new HashMap<>();
        body.put("scheduleId", scheduleId);
        return body;
    }

    @Override
    public Observable<ResultData<DaokeDetailEntity>> getScheduleDetail(String scheduleId, String scheduleDate) {
        Map<String, Object> body = lesson(scheduleId);
        // The key is scheduDate, spelled as in DaokeDetailEntity; the date goes out as the string
        // given.
        body.put("scheduDate", scheduleDate);
        return api().getScheduleDetail(body);
    }

    @Override
    public Observable<ResultData<Object>> updateStudentStatus(String scheduleId, String studentId, String status, String clock) {
        Map<String, Object> body = lesson(scheduleId);
        body.put("studentId", studentId);
        body.put("status", status);
        // The hours travel under useClock, matching the field of the same name in the lesson's
        // student rows.
        body.put("useClock", clock);
        return api().updateStudentStatus(body);
    }

    @Override
    public Observable<ResultData<Object>> stopCourse(String scheduleId) {
        return api().stopCourse(lesson(scheduleId));
    }

    @Override
    public Observable<ResultData<Object>> cancelStopCourse(String scheduleId) {
        return api().cancelStopCourse(lesson(scheduleId));
    }

    @Override
    public Observable<ResultData<TimetableListEntity.CourseListBean>> restoreCourse(String scheduleId) {
        return api().restoreCourse(lesson(scheduleId));
    }

    @Override
    public Observable<ResultData<Object>> insertStudents(String scheduleId, List<String> studentIds) {
        Map<String, Object> body = lesson(scheduleId);
        // For example, insertStudents("42", [a, b]) sends {scheduleId: "42", studentIds: [a, b]}
        // in one request.
        body.put("studentIds", studentIds);
        return api().insertStudents(body);
    }

    @Override
    public Observable<ResultData<CourseChangeInitEntity>> getCourseChangeInit(String scheduleId) {
        return api().getCourseChangeInit(lesson(scheduleId));
    }

    @Override
    public Observable<ResultData<TimetableListEntity.CourseListBean>> submitCourseChange(CourseChangeQo qo) {
        // The CourseChangeQo is sent as the whole body, with nothing added here.
        return api().submitCourseChange(qo);
    }
}
