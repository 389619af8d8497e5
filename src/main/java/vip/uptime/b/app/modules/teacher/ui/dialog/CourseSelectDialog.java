/*
 * Multi-choice course picker built on an AlertDialog. setData stores the course list and copies
 * the preselected ids and entities into this object's own set and map. showDialog builds each
 * row's tick from that set. Each tap then updates the set and the map together, keyed by course
 * id. On 确定 the listener receives those same set and map objects.
 */
package vip.uptime.b.app.modules.teacher.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vip.uptime.b.app.modules.teacher.model.entity.CourseEntity;

/**
 * The courses a teacher teaches, ticked in a list of the store's courses. 确定 hands the ids and the
 * courses ticked to the listener; 取消 leaves the choice as it was.
 */
public class CourseSelectDialog {
    private final Context context;
    /**
     * setData replaces it; until then it is empty, so showDialog called before setData shows no
     * rows.
     */
    private List<CourseEntity> courses = new ArrayList<>();
    /**
     * The ids ticked now, which decide the check marks each time the dialog opens.
     */
    private final Set<String> courseIds = new HashSet<>();
    /**
     * Kept in step with courseIds: each id in the set has its entity in the map.
     */
    private final Map<String, CourseEntity> courseMap = new HashMap<>();
    private OnCourseSelectedListener listener;

    public interface OnCourseSelectedListener {
        void onCourseSelected(Set<String> courseIds, Map<String, CourseEntity> courseMap);
    }

    public CourseSelectDialog(Context context) {
        this.context = context;
    }

    /** The courses to offer and those ticked already (copied: the caller's own change on 确定 only). */
    public void setData(List<CourseEntity> courses, Set<String> selectedIds, Map<String, CourseEntity> selectedMap) {
        // The list is held by reference, not copied; its order sets both the row order and the
        // index onClick looks up.
        this.courses = courses;
        courseIds.addAll(selectedIds);
        courseMap.putAll(selectedMap);
    }

    public void setOnCourseSelectedListener(OnCourseSelectedListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Both arrays are sized from the list, so index i in names, checked and courses always
        // means the same course.
        String[] names = new String[courses.size()];
        boolean[] checked = new boolean[courses.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = courses.get(i).getName();
            // A row is ticked when its course id is in courseIds; for example ids {a} with courses
            // a, b give checked {true, false}.
            checked[i] = courseIds.contains(courses.get(i).getId());
        }
        new AlertDialog.Builder(context)
                .setTitle("请选择课程")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the row index, and it is valid in courses because the rows were
                        // built from that list in order.
                        CourseEntity course = courses.get(which);
                        if (isChecked) {
                            courseIds.add(course.getId());
                            courseMap.put(course.getId(), course);
                        } else {
                            courseIds.remove(course.getId());
                            // Unticking an id that is not held leaves both set and map unchanged.
                            courseMap.remove(course.getId());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener the choice stays inside this dialog. The set and map
                        // passed are the dialog's own, not copies.
                        if (listener != null) listener.onCourseSelected(courseIds, courseMap);
                    }
                }).show();
    }
}
