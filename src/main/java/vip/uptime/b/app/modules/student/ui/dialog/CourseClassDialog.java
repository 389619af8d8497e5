/*
 * Runs a two-step pick: a list of the courses the student can move to, then a list of the chosen
 * course's classes, ending in one listener call with both. The course list is filtered at show
 * time from the list last given to setData and from the old course id, so both setters must run
 * before showDialog.
 */
package vip.uptime.b.app.modules.student.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;

/** Picks a course (not the one being replaced, and only one with classes), then one of its classes. */
public class CourseClassDialog {
    private final Activity activity;
    private List<CourseEntity> courses = new ArrayList<>();
    private String oldCourseId;
    private OnCourseClassSelectedListener listener;

    public interface OnCourseClassSelectedListener {
        void onSelected(CourseEntity course, CouseClassEntity courseClass);
    }

    public CourseClassDialog(Activity activity) {
        this.activity = activity;
    }

    /** The list is kept as given, so it offers what it holds when shown; the card's packageType doesn't narrow it. */
    public void setData(List<CourseEntity> courses, String packageType) {
        this.courses = courses;
    }

    public void setOldCourseId(String oldCourseId) {
        this.oldCourseId = oldCourseId;
    }

    public void setOnSelectedListener(OnCourseClassSelectedListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // offered holds only the courses that are shown, so which indexes it directly. For
        // example, with courses A (the old one), B (no classes) and C, only C is offered and which
        // 0 is C.
        final List<CourseEntity> offered = new ArrayList<>();
        for (CourseEntity course : courses) {
            if (!course.getId().equals(oldCourseId) && course.getClassList() != null && !course.getClassList().isEmpty()) offered.add(course);
        }
        String[] names = new String[offered.size()];
        for (int i = 0; i < names.length; i++) names[i] = offered.get(i).getName();
        new AlertDialog.Builder(activity).setTitle("请选择课程").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showClasses(offered.get(which));
            }
        }).show();
    }

    /**
     * Only reached for an offered course, whose class list was non-empty when filtered, so this
     * list has items.
     */
    private void showClasses(final CourseEntity course) {
        String[] names = new String[course.getClassList().size()];
        for (int i = 0; i < names.length; i++) names[i] = course.getClassList().get(i).getName();
        new AlertDialog.Builder(activity).setTitle("请选择班级").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelected(course, course.getClassList().get(which));
            }
        }).show();
    }
}
