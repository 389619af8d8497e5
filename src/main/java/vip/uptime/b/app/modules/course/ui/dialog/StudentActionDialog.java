/*
 * Builds the clock-in dialog for one student: the student's name as title and three choices. A
 * choice at index which is mapped through two parallel arrays of the same order to the status sent
 * to the callback. Only the first choice passes the lesson's hours; the others pass "0".
 */
package vip.uptime.b.app.modules.course.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.ui.helper.ClockInHelper;

/** The clock-in choices for a student: 签到 takes the lesson's hours, 请假 and 未到 take none. */
public class StudentActionDialog {
    /**
     * Same order as STATUS: index 0 signs in, 1 is leave, 2 is absent.
     */
    private static final String[] CHOICES = {"签到", "请假", "未到"};
    private static final String[] STATUS = {"已签到", "已请假", "未到"};
    private final AlertDialog.Builder builder;

    /** The page's listener of the choice made. */
    public interface StudentListener extends ClockInHelper.ClockInCallback {
    }

    public StudentActionDialog(Activity activity, final DaokeDetailEntity.StuListBean student, final String clock,
                               final ClockInHelper.ClockInCallback listener) {
        // Built once in the constructor, so each show call opens a new dialog from the same
        // settings.
        builder = new AlertDialog.Builder(activity).setTitle(student.getName())
                .setItems(CHOICES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // For example which = 1 sends "已请假" with "0"; which = 0 sends "已签到"
                            // with clock.
                            listener.onStudentAction(student, STATUS[which], which == 0 ? clock : "0");
                        }
                    }
                });
    }

    public void show() {
        builder.show();
    }
}
