/*
 * One lesson's page: the model loads it by id and date, marks a student's attendance, stops a
 * lesson or undoes the stop, restores a changed lesson and inserts students, all through
 * ScheduleModel. Each action has its own success callback on the view, and onRequestFailed takes a
 * message to show.
 */
package vip.uptime.b.app.modules.course.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CourseDetailsContract {
    interface View extends IView {
        void showScheduleDetail(ResultData<DaokeDetailEntity> r);

        void onStopSuccess();

        void onRequestFailed(String message);

        void onCancelStopSuccess();

        /**
         * Restore answers with the lesson that now stands, so the page is told that lesson's id
         * and date.
         */
        void onRestoreSuccess(String newScheduleId, String newScheduleDate);

        void onTempInsertSuccess();
    }

    /** The lesson page's view; the presenter factory takes it as a View. */
    interface CourseDetailsView extends View {
    }

    interface Model extends IModel {
        Observable<ResultData<DaokeDetailEntity>> getScheduleDetail(String scheduleId, String scheduleDate);

        Observable<ResultData<Object>> updateStudentStatus(String scheduleId, String studentId, String status, String clock);

        Observable<ResultData<Object>> stopCourse(String scheduleId);

        Observable<ResultData<Object>> cancelStopCourse(String scheduleId);

        Observable<ResultData<TimetableListEntity.CourseListBean>> restoreCourse(String scheduleId);

        /**
         * All the ids go out in one request as a single list.
         */
        Observable<ResultData<Object>> insertStudents(String scheduleId, List<String> studentIds);
    }
}
