/*
 * Checks the course list with each course's nested class list, the class detail screen, the
 * scheduling form it opens, and the form that creates a course with its classes. Tests log in,
 * start screens with start() and follow started intents with nextStarted(). They compare what the
 * lists show with course and class rows read from the backend store. courseList() waits until the
 * adapter holds as many courses as the store has for company c1, so the count is read again after
 * courses are added.
 */
package vip.uptime.b.app.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.course.ui.activity.ClassDetailsActivity;
import vip.uptime.b.app.modules.course.ui.activity.CourseActivity;
import vip.uptime.b.app.modules.course.ui.activity.CourseEditActivity;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectClassActivity;

public class CourseTest extends ScreenTestCase {
    /** The course list, with as many courses as the store holds. */
    private CourseActivity courseList() throws Exception {
        CourseActivity list = start(CourseActivity.class, null);
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // Only courses of company c1 count; courses of any other company are not shown.
        waitFor(() -> recyclerView.getAdapter().getItemCount() == backend.store.where("course", "companyId", "c1").size());
        return list;
    }

    /** The class list in the row of the course with this name. */
    private static RecyclerView classesOf(CourseActivity list, String course) throws Exception {
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        List<?> data = ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // The course row is found by name in the adapter's data, because positions follow the
            // store's order. The inner class list inside that row is returned.
            if (((CourseEntity) data.get(i)).getName().equals(course)) return row(courses, i).findViewById(R.id.recyclerView);
        }
        // If no course has that name, the test fails with the name as the message.
        throw new AssertionError(course);
    }

    @Test
    public void courseListShowsClassesAndOpensAClassWithItsStudents() throws Exception {
        login();
        CourseActivity list = courseList();
        RecyclerView classes = classesOf(list, "小提琴");
        assertEquals("小提琴初级班", text(row(classes, 0), R.id.tv_name));
        // The counts are read as text: the first class has three students and the second has none.
        assertEquals("3", text(row(classes, 0), R.id.tv_count));
        assertEquals("0", text(row(classes, 1), R.id.tv_count));

        tap(row(classes, 0));
        Intent open = nextStarted();
        assertEquals(ClassDetailsActivity.class.getName(), open.getComponent().getClassName());
        ClassDetailsActivity details = start(ClassDetailsActivity.class, open);
        RecyclerView students = details.findViewById(R.id.recyclerView);
        // The detail list is ready once it holds the three students counted on the course list.
        waitFor(() -> students.getAdapter().getItemCount() == 3);
        assertEquals("小提琴 小提琴初级班", text(details.findViewById(android.R.id.content), R.id.tv_name));
        assertEquals("学员（3）", text(details.findViewById(android.R.id.content), R.id.tv_count));
        assertEquals("李华", text(row(students, 1), R.id.txt_name));

        click(details, R.id.tv_manage);
        Intent manage = nextStarted();
        assertEquals(ClassStudentSelectActivity.class.getName(), manage.getComponent().getClassName());
        // The manage intent carries both the class id and the class name.
        assertEquals("B11", manage.getStringExtra("classId"));
        assertEquals("小提琴初级班", manage.getStringExtra("className"));

        // A class with no students: the empty view takes the grid's whole row.
        tap(row(classes, 1));
        RecyclerView none = start(ClassDetailsActivity.class, nextStarted()).findViewById(R.id.recyclerView);
        View empty = row(none, 0);
        assertEquals("班内暂无学员", text(empty, R.id.tv_title));
        assertEquals(none.getWidth(), empty.getWidth());
    }

    /** 排课 on a class's page opens the scheduling form for that course and class. */
    @Test
    public void aClassOpensTheSchedulingFormFilledIn() throws Exception {
        login();
        tap(row(classesOf(courseList(), "小提琴"), 0));
        ClassDetailsActivity details = start(ClassDetailsActivity.class, nextStarted());
        click(details, R.id.tv_paike);
        TimetableAddActivity form = start(TimetableAddActivity.class, nextStarted());
        // The form shows the course and class names with two trailing spaces.
        assertEquals("小提琴  ", text(form, R.id.tv_course_name));
        assertEquals("小提琴初级班  ", text(form, R.id.tv_class_name));
        click(form, R.id.ll_class);
        Intent classes = nextStarted();
        assertEquals(SelectClassActivity.class.getName(), classes.getComponent().getClassName());
        // The CourseId extra limits the class picker to course B1.
        assertEquals("B1", classes.getStringExtra("CourseId"));
    }

    @Test
    public void newCourseWithTwoClassesJoinsTheList() throws Exception {
        login();
        CourseActivity list = courseList();
        CourseEditActivity form = start(CourseEditActivity.class, null);
        RecyclerView classes = form.findViewById(R.id.recyclerView);
        type(form, R.id.et_course_name, "围棋");
        click(form, R.id.tv_add_class);
        // Adding a class gives a second row; row() waits until it is laid out before the names are
        // typed.
        row(classes, 1);
        assertFalse(((CouseClassEntity) ((BaseQuickAdapter) classes.getAdapter()).getData().get(0)).isEdit());
        ((EditText) row(classes, 0).findViewById(R.id.et_class_name)).setText("围棋一班");
        ((EditText) row(classes, 1).findViewById(R.id.et_class_name)).setText("围棋二班");
        click(form, R.id.tv_submit);
        waitForToast("保存成功");
        // The form closes itself after the success toast.
        assertTrue(form.isFinishing());

        JsonObject course = backend.store.where("course", "name", "围棋").get(0);
        List<JsonObject> saved = backend.store.where("class", "courseId", course.get("id").getAsString());
        // The saved classes come back in form order, so index 1 is 围棋二班.
        assertEquals("围棋二班", saved.get(1).get("name").getAsString());
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        // The list reloads by itself after the form saves, so the test waits for the count to
        // include the new course.
        waitFor(() -> courses.getAdapter().getItemCount() == backend.store.where("course", "companyId", "c1").size());
        assertEquals(2, classesOf(list, "围棋").getAdapter().getItemCount());
        assertEquals("围棋一班", text(row(classesOf(list, "围棋"), 0), R.id.tv_name));
    }

    @Test
    public void courseFormNeedsNamesAndADistinctCourse() throws Exception {
        login();
        CourseEditActivity form = start(CourseEditActivity.class, null);
        RecyclerView classes = form.findViewById(R.id.recyclerView);
        click(form, R.id.tv_submit);
        // The checks run in order: the course name first, then the class names, and each stops the
        // submit with a toast.
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_course_name, "小提琴");
        click(form, R.id.tv_submit);
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());

        ((EditText) row(classes, 0).findViewById(R.id.et_class_name)).setText("一班");
        click(form, R.id.tv_add_class);
        // The empty second row is deleted, leaving a single named class.
        tap(row(classes, 1).findViewById(R.id.iv_del));
        waitFor(() -> classes.getAdapter().getItemCount() == 1);
        // The course count before submitting; a duplicate name must leave it unchanged.
        int courses = backend.store.table("course").size();
        click(form, R.id.tv_submit);
        // 小提琴 already exists, so the backend refuses the save and no course row is added.
        waitForToast("课程名称已存在");
        assertEquals(courses, backend.store.table("course").size());

        type(form, R.id.et_course_name, "声乐");
        click(form, R.id.tv_submit);
        waitForToast("保存成功");
        JsonObject course = backend.store.where("course", "name", "声乐").get(0);
        // Only the one class left after the delete is saved.
        assertEquals(1, backend.store.where("class", "courseId", course.get("id").getAsString()).size());
    }
}
