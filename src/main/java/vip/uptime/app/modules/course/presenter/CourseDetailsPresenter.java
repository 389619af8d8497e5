/*
 * Drives a lesson's detail page. It loads the detail and runs the actions on the lesson (a
 * student's status, stopping, cancelling a stop, restoring, adding students) through the model.
 * Each action goes through BasePresenter's request. Its consumer first tells the view which action
 * succeeded, where the view has such a callback, and then calls loadScheduleDetail with loading
 * false so the page shows the new state. The schedule id and date are the key that links each
 * action to its reload.
 */
package vip.uptime.app.modules.course.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseDetailsContract;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.core.mvp.BasePresenter;

/** A lesson's page: after each change to the lesson the detail is loaded again. */
public class CourseDetailsPresenter extends BasePresenter<CourseDetailsContract.Model, CourseDetailsContract.View> {
    public CourseDetailsPresenter(CourseDetailsContract.Model model, CourseDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The loading flag is handed to request. The reloads after an action pass false, and the
     * caller chooses the value for a first load.
     */
    public void loadScheduleDetail(boolean loading, String scheduleId, String scheduleDate) {
        request(mModel.getScheduleDetail(scheduleId, scheduleDate), loading, new Consumer<ResultData<DaokeDetailEntity>>() {
            @Override
            public void accept(ResultData<DaokeDetailEntity> resultData) {
                mRootView.showScheduleDetail(resultData);
            }
        });
    }

    /** Status as the list shows it (已签到, 已请假, 未到) and the hours it takes. */
    public void updateStudentStatus(final String scheduleDate, final String scheduleId, String studentId, String status, String clock) {
        // Only the schedule id goes to the model with the student, status and clock values. The
        // date is final so the consumer can read it for the reload.
        request(mModel.updateStudentStatus(scheduleId, studentId, status, clock), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // There is no view callback for a status change, so the reload alone shows the new
                // status.
                loadScheduleDetail(false, scheduleId, scheduleDate);
            }
        });
    }

    public void stopCourse(final String scheduleDate, final String scheduleId) {
        request(mModel.stopCourse(scheduleId), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The view is told about the stop before the reload is started, so it can react
                // before the new detail arrives.
                mRootView.onStopSuccess();
                loadScheduleDetail(false, scheduleId, scheduleDate);
            }
        });
    }

    public void cancelStopCourse(final String scheduleDate, final String scheduleId) {
        request(mModel.cancelStopCourse(scheduleId), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // Same order as for a stop: the view's callback first, then a quiet reload with
                // the same id and date.
                mRootView.onCancelStopSuccess();
                loadScheduleDetail(false, scheduleId, scheduleDate);
            }
        });
    }

    /** The lesson goes back to what it was before it was changed: the page follows it. */
    public void restoreCourse(String scheduleDate, String scheduleId) {
        request(mModel.restoreCourse(scheduleId), new Consumer<ResultData<TimetableListEntity.CourseListBean>>() {
            @Override
            public void accept(ResultData<TimetableListEntity.CourseListBean> resultData) {
                TimetableListEntity.CourseListBean lesson = resultData.getData();
                // The view gets the id and date from the reply rather than the arguments, because
                // the restored lesson is the one returned.
                mRootView.onRestoreSuccess(lesson.getScheduleId(), lesson.getScheduDate());
                // The reload uses the returned id and date too, so the page shows the restored
                // lesson instead of the one it was opened with.
                loadScheduleDetail(false, lesson.getScheduleId(), lesson.getScheduDate());
            }
        });
    }

    /**
     * The chosen student ids go to the model as one list, and a single request adds them all.
     */
    public void insertStudents(final String scheduleDate, final String scheduleId, List<String> studentIds) {
        request(mModel.insertStudents(scheduleId, studentIds), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The view is told the insert succeeded, and then the detail is reloaded so the
                // new students appear.
                mRootView.onTempInsertSuccess();
                loadScheduleDetail(false, scheduleId, scheduleDate);
            }
        });
    }
}
