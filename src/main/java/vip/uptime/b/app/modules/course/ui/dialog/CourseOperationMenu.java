/*
 * Builds a list dialog of lesson actions and maps the tapped label back to one listener method.
 * Both menus go through show, which compares labels, not positions, so the optional third item
 * never shifts the others. restoreEnabled is read only when showNormalMenu runs, so it must be set
 * before that call.
 */
package vip.uptime.b.app.modules.course.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/** A lesson's actions: 调课 and 停课 (恢复 too once it was changed), or 取消停课 when it is stopped. */
public class CourseOperationMenu {
    private final Activity activity;
    private CourseOperationListener listener;
    /**
     * False until set, so the restore item is hidden by default.
     */
    private boolean restoreEnabled;

    public interface CourseOperationListener {
        void onChangeCourse();

        void onStopCourse();

        void onCancelStopCourse();

        void onRestoreCourse();
    }

    public CourseOperationMenu(Activity activity) {
        this.activity = activity;
    }

    public void setOperationListener(CourseOperationListener listener) {
        this.listener = listener;
    }

    public void setRestoreEnabled(boolean restoreEnabled) {
        this.restoreEnabled = restoreEnabled;
    }

    public void showNormalMenu() {
        List<String> items = new ArrayList<>();
        items.add("调课");
        items.add("停课");
        if (restoreEnabled) {
            items.add("恢复");
        }
        show(items);
    }

    public void showStoppedMenu() {
        List<String> items = new ArrayList<>();
        items.add("取消停课");
        show(items);
    }

    private void show(final List<String> items) {
        new AlertDialog.Builder(activity).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener a tap just closes the menu.
                if (listener == null) {
                    return;
                }
                // Looked up in the same list the dialog was built from, so which matches the label
                // tapped.
                String item = items.get(which);
                if ("调课".equals(item)) {
                    listener.onChangeCourse();
                } else if ("停课".equals(item)) {
                    listener.onStopCourse();
                } else if ("取消停课".equals(item)) {
                    listener.onCancelStopCourse();
                } else {
                    // Any label not matched above lands here; only 恢复 can reach it.
                    listener.onRestoreCourse();
                }
            }
        }).show();
    }
}
