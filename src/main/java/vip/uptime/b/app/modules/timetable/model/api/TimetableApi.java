/*
 * Declares the backend endpoints of the timetable module for Retrofit. Every one is a POST whose
 * body is either a key-value map built by TimetableModel or a query object sent whole. Each reply
 * comes wrapped in ResultData and is delivered as an RxJava Observable. The calls fall into
 * groups: the form's reference lists, the week grid and its check, the day and full lists with
 * delete and stop, appointment edits, and the store's time slots.
 */
package vip.uptime.b.app.modules.timetable.model.api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;

/** The backend's timetable calls. A refused add with data is a clash: the data names the lessons it clashes with. */
public interface TimetableApi {
    /**
     * Takes an empty map; the reply holds the classroom and course lists the form starts from.
     */
    @POST("timetable/init")
    Observable<ResultData<TimetableAddEntity>> getInitData(@Body Map<String, Object> body);

    /**
     * Posts the whole batch in one request; the reply's data is a list of strings.
     */
    @POST("timetable/add")
    Observable<ResultData<List<String>>> addTimetable(@Body TimetableAddQo qo);

    @POST("timetable/classroomList")
    Observable<ResultData<List<ClassroomEntity>>> getClassroomList(@Body Map<String, Object> body);

    @POST("timetable/courseList")
    Observable<ResultData<List<CourseEntity>>> getCourseList(@Body Map<String, Object> body);

    /**
     * Filtered by the courseId key the model sends.
     */
    @POST("timetable/classList")
    Observable<ResultData<List<CouseClassEntity>>> getClassList(@Body Map<String, Object> body);

    /** The students who may take a one-to-one lesson. */
    @POST("timetable/studentList")
    Observable<ResultData<List<StudentEntity.StudentListBean>>> getStudentList(@Body Map<String, Object> body);

    @POST("timetable/teacherList")
    Observable<ResultData<TeacherSelectListEntity>> getTeacherList(@Body Map<String, Object> body);

    /**
     * The body keys weekDate, classRoomId, teacherId and classId pick the week and the room,
     * teacher and class whose lessons mark cells as taken.
     */
    @POST("timetable/week")
    Observable<ResultData<TimetableSelectTimeEntity>> getWeek(@Body Map<String, Object> body);

    /**
     * Posts a single batch entry and answers with its first and last lesson dates.
     */
    @POST("timetable/validate")
    Observable<ResultData<TimetableSelectTimeValidateEntity>> validate(@Body TimetableAddQo.AddListBean bean);

    /**
     * The body key date picks the day.
     */
    @POST("timetable/list")
    Observable<ResultData<TimetableListEntity>> getTimetableList(@Body Map<String, Object> body);

    @POST("timetable/allList")
    Observable<ResultData<List<TimetableAllListEntity>>> getAllList(@Body Map<String, Object> body);

    /**
     * Delete and stop both take the id list under one key and reply with untyped data.
     */
    @POST("timetable/delete")
    Observable<ResultData<Object>> deleteTimetable(@Body Map<String, Object> body);

    @POST("timetable/stop")
    Observable<ResultData<Object>> stopTimetable(@Body Map<String, Object> body);

    /**
     * The body is an AppointmentEditQo: the lesson's scheduleId, its yueOpen flag and the
     * appointment settings.
     */
    @POST("timetable/editYue")
    Observable<ResultData<Object>> editAppointment(@Body AppointmentEditQo qo);

    @POST("timetable/timeList")
    Observable<ResultData<List<ScheduleTimeListEntity>>> getScheduleTimeList(@Body Map<String, Object> body);

    /**
     * The body keys are startTime and endTime, and the reply data is untyped.
     */
    @POST("timetable/timeAdd")
    Observable<ResultData<Object>> addScheduleTime(@Body Map<String, Object> body);

    /**
     * The body keys are id and color.
     */
    @POST("timetable/timeColor")
    Observable<ResultData<Object>> updateScheduleTimeColor(@Body Map<String, Object> body);

    @POST("timetable/timeDelete")
    Observable<ResultData<Object>> deleteScheduleTime(@Body Map<String, Object> body);
}
