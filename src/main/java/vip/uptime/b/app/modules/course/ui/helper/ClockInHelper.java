package vip.uptime.b.app.modules.course.ui.helper;

import android.app.Activity;

import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.ui.dialog.StudentActionDialog;

/**
 * Clocking a student in: tapping a student offers the choices (StudentActionDialog), and the one
 * chosen goes to the callback, which sends it to the backend and refreshes the page.
 */
public class ClockInHelper {
    private final Activity activity;
    private ClockInCallback callback;

    public interface ClockInCallback {
        /** status as the lists show it (已签到, 已请假, 未到); clock the hours it takes. */
        void onStudentAction(DaokeDetailEntity.StuListBean student, String status, String clock);
    }

    public ClockInHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(ClockInCallback callback) {
        this.callback = callback;
    }

    /** clock: the hours a lesson of the student takes. */
    public void showClockIn(DaokeDetailEntity.StuListBean student, String clock) {
        new StudentActionDialog(activity, student, clock, callback).show();
    }
}
