/*
 * Shows a list dialog of classroom names and reports the tapped classroom to a listener. setData
 * supplies the list and setOnSelectListener the receiver, both before showDialog. The tapped index
 * maps back into the same list that gave the names.
 */
package vip.uptime.app.modules.timetable.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;

/** Picks one of the store's classrooms. */
public class ClassroomSelectDialog {
    private final Activity activity;
    /**
     * Starts empty, so a showDialog before setData shows a dialog with no items.
     */
    private List<TimetableAddEntity.ClassroomListBean> classrooms = new ArrayList<>();
    private ClassroomSelectListener listener;

    public interface ClassroomSelectListener {
        void onClassroomSelected(TimetableAddEntity.ClassroomListBean classroom);
    }

    public ClassroomSelectDialog(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<TimetableAddEntity.ClassroomListBean> classrooms) {
        // The list is stored as given, not copied, so the caller's later changes to it show in the
        // next showDialog.
        this.classrooms = classrooms;
    }

    public void setOnSelectListener(ClassroomSelectListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // The names are built in list order, so the index the dialog returns points at the same
        // classroom.
        String[] names = new String[classrooms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classrooms.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle("选择教室").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, a tap only closes the dialog.
                if (listener != null) {
                    listener.onClassroomSelected(classrooms.get(which));
                }
            }
        }).show();
    }
}
