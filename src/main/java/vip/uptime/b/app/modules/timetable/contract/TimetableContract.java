/*
 * One contract shared by the timetable's list and picker screens. View is generic in the row type,
 * so each screen gets its own entity through showList. The model gathers the backend calls these
 * screens make: classrooms, courses, the classes of one course, students, teachers, a week grid, a
 * check of one entry, one day's timetable, every timetable, and deleting or stopping lessons by
 * id.
 */
package vip.uptime.b.app.modules.timetable.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The timetable's lists and pickers: each screen lists what the backend gives and hears when its action is done. */
public interface TimetableContract {
    interface View<T> extends IView {
        void showList(List<T> list);

        /**
         * Typed Object, so a screen has to cast it to whatever its own action returns before using
         * it.
         */
        void onDone(Object data);
    }

    interface Model extends IModel {
        Observable<ResultData<List<ClassroomEntity>>> getClassroomList();

        Observable<ResultData<List<CourseEntity>>> getCourseList();

        /**
         * Takes a course id, so classes are listed only after a course has been picked.
         */
        Observable<ResultData<List<CouseClassEntity>>> getClassList(String courseId);

        Observable<ResultData<List<StudentEntity.StudentListBean>>> getStudentList();

        Observable<ResultData<TeacherSelectListEntity>> getTeacherList();

        /**
         * One week, picked by weekDate, narrowed by classroom, teacher and class ids.
         */
        Observable<ResultData<TimetableSelectTimeEntity>> getWeek(String weekDate, String classRoomId, String teacherId, String classId);

        /**
         * Checks a single AddListBean, one entry of a TimetableAddQo batch, on its own.
         */
        Observable<ResultData<TimetableSelectTimeValidateEntity>> validate(TimetableAddQo.AddListBean bean);

        Observable<ResultData<TimetableListEntity>> getTimetableList(String date);

        Observable<ResultData<List<TimetableAllListEntity>>> getAllList();

        /**
         * Both this call and stopTimetable take an id list, so one request acts on several
         * lessons.
         */
        Observable<ResultData<Object>> deleteTimetable(List<String> ids);

        Observable<ResultData<Object>> stopTimetable(List<String> ids);
    }
}
