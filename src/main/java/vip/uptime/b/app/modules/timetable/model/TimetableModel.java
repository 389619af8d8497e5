/*
 * Turns each contract call into a request on TimetableApi. Plain parameters are packed into a
 * string-keyed map that becomes the request body, and query objects such as TimetableAddQo are
 * passed through as the body themselves. One TimetableModel implements the models of four screens,
 * so they all share these calls. No state is kept: each method looks up the API and returns its
 * Observable untouched, and subscribing is left to the caller.
 */
package vip.uptime.b.app.modules.timetable.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.timetable.contract.AppointmentContract;
import vip.uptime.b.app.modules.timetable.contract.ScheduleTimeContract;
import vip.uptime.b.app.modules.timetable.contract.TimetableAddContract;
import vip.uptime.b.app.modules.timetable.contract.TimetableContract;
import vip.uptime.b.app.modules.timetable.model.api.TimetableApi;
import vip.uptime.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The timetable module's calls; the backend answers for the logged-in user's store. */
public class TimetableModel extends BaseModel implements TimetableAddContract.Model, ScheduleTimeContract.Model,
        AppointmentContract.Model, TimetableContract.Model {
    public TimetableModel(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * Asks BaseModel for the Retrofit service on every call; since every method goes through here,
     * the API type is named in one place.
     */
    private TimetableApi api() {
        return service(TimetableApi.class);
    }

    /**
     * Builds a body from alternating key and value arguments: body("id", "7", "color", "red")
     * gives {id=7, color=red}. A key that is not a String makes the cast throw ClassCastException.
     * An odd argument count throws ArrayIndexOutOfBoundsException on pairs[i + 1]. A repeated key
     * keeps its last value, and null values are stored as given. The key strings become the body's
     * field names.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    @Override
    public Observable<ResultData<TimetableAddEntity>> getInitData() {
        // There are no parameters, yet an empty map is still sent, because the endpoint takes a
        // @Body and Retrofit rejects a null body.
        return api().getInitData(body());
    }

    @Override
    public Observable<ResultData<List<String>>> addTimetable(TimetableAddQo qo) {
        // The batch object itself is the body, cover included; as with every call here, nothing is
        // sent until the Observable is subscribed.
        return api().addTimetable(qo);
    }

    @Override
    public Observable<ResultData<List<ScheduleTimeListEntity>>> getScheduleTimeList() {
        return api().getScheduleTimeList(body());
    }

    @Override
    public Observable<ResultData<Object>> addScheduleTime(String startTime, String endTime) {
        return api().addScheduleTime(body("startTime", startTime, "endTime", endTime));
    }

    @Override
    public Observable<ResultData<Object>> updateScheduleTimeColor(String id, String color) {
        return api().updateScheduleTimeColor(body("id", id, "color", color));
    }

    @Override
    public Observable<ResultData<Object>> deleteScheduleTime(String id) {
        return api().deleteScheduleTime(body("id", id));
    }

    @Override
    public Observable<ResultData<Object>> editAppointment(AppointmentEditQo qo) {
        return api().editAppointment(qo);
    }

    @Override
    public Observable<ResultData<List<ClassroomEntity>>> getClassroomList() {
        return api().getClassroomList(body());
    }

    @Override
    public Observable<ResultData<List<CourseEntity>>> getCourseList() {
        return api().getCourseList(body());
    }

    @Override
    public Observable<ResultData<List<CouseClassEntity>>> getClassList(String courseId) {
        return api().getClassList(body("courseId", courseId));
    }

    @Override
    public Observable<ResultData<List<StudentEntity.StudentListBean>>> getStudentList() {
        return api().getStudentList(body());
    }

    @Override
    public Observable<ResultData<TeacherSelectListEntity>> getTeacherList() {
        return api().getTeacherList(body());
    }

    @Override
    public Observable<ResultData<TimetableSelectTimeEntity>> getWeek(String weekDate, String classRoomId, String teacherId, String classId) {
        // All four filters go into the map, null ones included, so a week fetched by room alone
        // still carries teacherId and classId keys.
        return api().getWeek(body("weekDate", weekDate, "classRoomId", classRoomId, "teacherId", teacherId, "classId", classId));
    }

    @Override
    public Observable<ResultData<TimetableSelectTimeValidateEntity>> validate(TimetableAddQo.AddListBean bean) {
        // Sends one entry of the batch, not the whole TimetableAddQo, so each entry is checked on
        // its own.
        return api().validate(bean);
    }

    @Override
    public Observable<ResultData<TimetableListEntity>> getTimetableList(String date) {
        return api().getTimetableList(body("date", date));
    }

    @Override
    public Observable<ResultData<List<TimetableAllListEntity>>> getAllList() {
        return api().getAllList(body());
    }

    @Override
    public Observable<ResultData<Object>> deleteTimetable(List<String> ids) {
        // The id list goes under the single key "ids", so one request covers all the given ids; an
        // empty list is still sent.
        return api().deleteTimetable(body("ids", ids));
    }

    @Override
    public Observable<ResultData<Object>> stopTimetable(List<String> ids) {
        // Same body shape as deleteTimetable; only the endpoint differs.
        return api().stopTimetable(body("ids", ids));
    }
}
