package vip.uptime.b.app.modules.teacher.model.api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.model.entity.CourseEntity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheEditQo;

public interface TeacherApi {
    /** The store's teachers (body companyId) with their courses, deleted ones left out. */
    @POST("teacher/list")
    Observable<ResultData<List<TeacherListEntity>>> loadTeacherList(@Body Map<String, String> body);

    /** The store's courses (body companyId); a course with no class yet has no classList. */
    @POST("teacher/courseList")
    Observable<ResultData<List<CourseEntity>>> loadCourseList(@Body Map<String, String> body);

    @POST("teacher/add")
    Observable<ResultData<RepeatEntity>> addTeacher(@Body TeacheAddQo qo);

    /**
     * Data: the names of the courses dropped while the teacher still has lessons of them to come,
     * when the qo has no deleteSure yet; else null, and the edit is done.
     */
    @POST("teacher/edit")
    Observable<ResultData<String>> editTeacher(@Body TeacheEditQo qo);

    /** body teacherId, isDeleteAll ("1": thorough). */
    @POST("teacher/delete")
    Observable<ResultData<Object>> deleteTeacher(@Body Map<String, String> body);
}
