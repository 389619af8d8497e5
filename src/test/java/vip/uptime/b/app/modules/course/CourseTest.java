package vip.uptime.b.app.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.ui.activity.ClassDetailsActivity;
import vip.uptime.b.app.modules.course.ui.activity.CourseActivity;
import vip.uptime.b.app.modules.course.ui.activity.CourseEditActivity;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentSelectActivity;

public class CourseTest extends ScreenTestCase {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private CourseActivity courseList(int courses) throws Exception {
        CourseActivity list = start(CourseActivity.class, null);
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        waitFor(() -> recyclerView.getAdapter().getItemCount() == courses);
        return list;
    }

    private static RecyclerView classesOf(CourseActivity list, int course) throws Exception {
        return row(list.findViewById(R.id.recyclerView), course).findViewById(R.id.recyclerView);
    }

    @Test
    public void courseListShowsClassesAndOpensAClassWithItsStudents() throws Exception {
        login();
        CourseActivity list = courseList(2);
        assertEquals("钢琴", text(row(list.findViewById(R.id.recyclerView), 0), R.id.tv_name));
        RecyclerView classes = classesOf(list, 0);
        assertEquals("钢琴一班", text(row(classes, 0), R.id.tv_name));
        assertEquals("3", text(row(classes, 0), R.id.tv_count));
        assertEquals("0", text(row(classes, 1), R.id.tv_count));

        tap(row(classes, 0));
        Intent open = nextStarted();
        assertEquals(ClassDetailsActivity.class.getName(), open.getComponent().getClassName());
        ClassDetailsActivity details = start(ClassDetailsActivity.class, open);
        RecyclerView students = details.findViewById(R.id.recyclerView);
        waitFor(() -> students.getAdapter().getItemCount() == 3);
        assertEquals("钢琴 钢琴一班", text(details.findViewById(android.R.id.content), R.id.tv_name));
        assertEquals("学员（3）", text(details.findViewById(android.R.id.content), R.id.tv_count));
        assertEquals("李华", text(row(students, 1), R.id.txt_name));

        click(details, R.id.tv_manage);
        Intent manage = nextStarted();
        assertEquals(ClassStudentSelectActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("B11", manage.getStringExtra("classId"));
        assertEquals("钢琴一班", manage.getStringExtra("className"));
    }

    @Test
    public void newCourseWithTwoClassesJoinsTheList() throws Exception {
        login();
        CourseActivity list = courseList(2);
        CourseEditActivity form = start(CourseEditActivity.class, null);
        RecyclerView classes = form.findViewById(R.id.recyclerView);
        type(form, R.id.et_course_name, "舞蹈");
        ((EditText) row(classes, 0).findViewById(R.id.et_class_name)).setText("舞蹈一班");
        click(form, R.id.tv_add_class);
        ((EditText) row(classes, 1).findViewById(R.id.et_class_name)).setText("舞蹈二班");
        click(form, R.id.tv_submit);
        waitForToast("保存成功");
        assertTrue(form.isFinishing());

        JsonObject course = backend.store.where("course", "name", "舞蹈").get(0);
        List<JsonObject> saved = backend.store.where("class", "courseId", course.get("id").getAsString());
        assertEquals("舞蹈二班", saved.get(1).get("name").getAsString());
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        waitFor(() -> courses.getAdapter().getItemCount() == 3);
        assertEquals("舞蹈一班", text(row(classesOf(list, 2), 0), R.id.tv_name));
        assertEquals(2, classesOf(list, 2).getAdapter().getItemCount());
    }

    @Test
    public void courseFormNeedsNamesAndADistinctCourse() throws Exception {
        login();
        CourseEditActivity form = start(CourseEditActivity.class, null);
        RecyclerView classes = form.findViewById(R.id.recyclerView);
        click(form, R.id.tv_submit);
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_course_name, "钢琴");
        click(form, R.id.tv_submit);
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());

        ((EditText) row(classes, 0).findViewById(R.id.et_class_name)).setText("一班");
        click(form, R.id.tv_add_class);
        tap(row(classes, 1).findViewById(R.id.iv_del));
        waitFor(() -> classes.getAdapter().getItemCount() == 1);
        click(form, R.id.tv_submit);
        waitForToast("课程名称已存在");
        assertEquals(2, backend.store.table("course").size());

        type(form, R.id.et_course_name, "声乐");
        click(form, R.id.tv_submit);
        waitForToast("保存成功");
        JsonObject course = backend.store.where("course", "name", "声乐").get(0);
        assertEquals(1, backend.store.where("class", "courseId", course.get("id").getAsString()).size());
    }
}
