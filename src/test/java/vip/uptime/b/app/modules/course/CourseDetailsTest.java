/*
 * Exercises a single lesson's detail screen against the backend store. It covers marking
 * attendance, stopping a lesson and cancelling the stop, moving a lesson and restoring it,
 * appointment settings with null types, and inserting a student for this lesson only. Each test
 * gets the screen from details(), which logs in, passes the lesson and class ids as extras and
 * waits until the two listed students appear. Actions go through the overflow menu, list dialogs
 * picked by position and confirmation dialogs. The test then waits for a toast or a changed view
 * and reads the stored schedule, daoke or tiaokeLog rows.
 */
package vip.uptime.b.app.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.StudentSelectEvent;
import vip.uptime.b.app.modules.course.ui.activity.CourseChangeActivity;
import vip.uptime.b.app.modules.course.ui.activity.CourseDetailsActivity;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity;
import vip.uptime.b.app.modules.timetable.TimetableTestCase;
import vip.uptime.b.app.modules.timetable.ui.activity.AppointmentActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.AppointmentRestrictionActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableSelectTimeActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;

/** A lesson's page: the seed lesson A16 of 钢琴一班 (张小明, 李华 booked), Monday 2099-01-05 08:00 in 一号教室 with 刘老师. */
public class CourseDetailsTest extends TimetableTestCase {
    private CourseDetailsActivity details() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class);
        intent.putExtra("courseName", "钢琴");
        intent.putExtra("scheduleId", "A16");
        intent.putExtra("scheduDate", "2099-01-05");
        intent.putExtra("classId", "A5");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        // Two rows means the students have loaded; assertions made earlier would see an empty
        // list.
        waitForRows(details, R.id.recyclerView, 2);
        return details;
    }

    private static void menu(CourseDetailsActivity details, int item) {
        // The more item opens a list and choose picks its entry by position, so the positions the
        // tests use depend on that list's order. The list also changes with state: entry 0 opens
        // the change form on a normal lesson, but cancels the stop on a stopped one.
        shadowOf(details).clickMenuItem(R.id.action_more);
        choose(item);
    }

    @Test
    public void attendanceMarkedOnThePageIsHeldAndShown() throws Exception {
        CourseDetailsActivity details = details();
        // Only one of the two listed students has booked, and the second row carries the
        // appointment mark.
        assertEquals("1人已预约", text(details, R.id.tv_appointment_count));
        assertEquals(View.VISIBLE, row(details, R.id.recyclerView, 1).findViewById(R.id.iv_appoint).getVisibility());
        assertEquals("未到", text(row(details, R.id.recyclerView, 0), R.id.txt_content));

        tap(row(details, R.id.recyclerView, 0));
        // Entry 0 of the attendance list signs the student in; entry 1, used for the second row,
        // marks leave.
        choose(0);
        waitFor(() -> "已签到".equals(text(row(details, R.id.recyclerView, 0), R.id.txt_content)));
        // Signing in charges 2 lesson hours, and with one of the two students present the title
        // reads 50%.
        assertEquals("2课时", text(row(details, R.id.recyclerView, 0), R.id.txt_useClock));
        assertEquals("到课详情（50%）", text(details, R.id.tv_daoke_title));
        // The mark is stored as a daoke row for student st1 that points at this lesson.
        JsonObject mark = backend.store.where("daoke", "studentId", "st1").get(0);
        assertEquals("A16", mark.get("scheduleId").getAsString());
        assertEquals("已签到", mark.get("status").getAsString());

        tap(row(details, R.id.recyclerView, 1));
        choose(1);
        waitFor(() -> "已请假".equals(text(row(details, R.id.recyclerView, 1), R.id.txt_content)));
        // Leave charges no lesson hours.
        assertEquals("0课时", text(row(details, R.id.recyclerView, 1), R.id.txt_useClock));
    }

    @Test
    public void stopThenCancelTheStop() throws Exception {
        CourseDetailsActivity details = details();
        menu(details, 1);
        confirm();
        waitForToast("停课成功！");
        waitFor(() -> details.findViewById(R.id.iv_suspend).getVisibility() == View.VISIBLE);
        // A stopped lesson hides the student list and shows the stop mark. isStop is stored as the
        // string 1, and goes back to 0 when the stop is cancelled.
        assertEquals(View.GONE, details.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("1", backend.store.find("schedule", "A16").get("isStop").getAsString());

        menu(details, 0);
        confirm();
        waitForToast("取消停课成功！");
        waitFor(() -> details.findViewById(R.id.iv_suspend).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("0", backend.store.find("schedule", "A16").get("isStop").getAsString());
    }

    @Test
    public void changeMovesTheLessonAndRestoreBringsItBack() throws Exception {
        CourseDetailsActivity details = details();
        click(details, R.id.ll_avatar);
        ShadowDialog.getLatestDialog().dismiss();
        menu(details, 0);
        CourseChangeActivity change = open(CourseChangeActivity.class);
        // Waits for the form to finish loading before any of its fields are touched.
        waitFor(() -> "已设置".equals(text(change, R.id.tv_hour_price)));
        click(change, R.id.tv_selClassRoom);
        // Classroom entry 1 is 二号教室, which the details screen shows after the move.
        choose(1);
        click(change, R.id.tv_selTeacher);
        SelectTeacherActivity teachers = open(SelectTeacherActivity.class);
        // The list holds every teacher of company c1 in the store; row 1 becomes 陈老师 once the
        // change is saved.
        waitForRows(teachers, R.id.recyclerView, backend.store.where("teacher", "companyId", "c1").size());
        tap(row(teachers, R.id.recyclerView, 1));
        click(change, R.id.tv_time);
        TimetableSelectTimeActivity grid = open(TimetableSelectTimeActivity.class);
        waitForRows(grid, R.id.recyclerView, 24);
        // Tapping rows 1 and 19 is expected to give the slot 周三 14:00-15:00 checked below. If the
        // grid's row layout changes, the rows to tap change with it.
        tap(row(grid, R.id.recyclerView, 1));
        tap(row(grid, R.id.recyclerView, 19));
        tap(grid.findViewById(R.id.tv_confirm));
        // The grid closes itself after confirm and hands the chosen slot back to the change form.
        waitFor(grid::isFinishing);
        assertEquals("周三 14:00-15:00 ", text(change, R.id.tv_time));

        click(change, R.id.tv_submit);
        confirm();
        waitFor(() -> "二号教室".equals(text(details, R.id.tv_class)));
        assertTrue(change.isFinishing());
        assertEquals("陈老师", text(details, R.id.tv_name));
        click(details, R.id.ll_avatar);
        assertEquals("陈老师", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
        // The date moves from the seeded 2099-01-05 to the value thisWeek(2) gives.
        assertEquals(thisWeek(2), text(details, R.id.tv_2));
        // The moved lesson gets moved = 1, and three tiaokeLog rows for the old date record the
        // change.
        assertEquals("1", backend.store.find("schedule", "A16").get("moved").getAsString());
        assertEquals(3, backend.store.where("tiaokeLog", "tiaokeDate", "2099-01-05").size());

        menu(details, 2);
        confirm();
        waitForToast("恢复调课成功！");
        waitFor(() -> "一号教室".equals(text(details, R.id.tv_class)));
        assertEquals("2099-01-05", text(details, R.id.tv_2));
        // Restoring removes the moved flag rather than setting it to 0, and plan A15 still has two
        // schedules.
        assertFalse(backend.store.find("schedule", "A16").has("moved"));
        assertEquals(2, backend.store.where("schedule", "paikeId", "A15").size());
    }

    /** Appointment settings that came with no restriction types open with none chosen. */
    @Test
    public void appointmentSettingsWithoutTypesOpen() throws Exception {
        JsonObject yue = new JsonObject();
        yue.add("openType", JsonNull.INSTANCE);
        yue.add("endType", JsonNull.INSTANCE);
        yue.add("cancelType", JsonNull.INSTANCE);
        // The null types are put on the stored schedule before details() loads it. As a result
        // both period fields open empty and no restriction radio button is checked.
        backend.store.find("schedule", "A16").add("yue", yue);
        click(details(), R.id.tv_appointment);
        AppointmentActivity settings = open(AppointmentActivity.class);
        assertEquals("", text(settings, R.id.tv_ScheduleableTimePeriod));
        assertEquals("", text(settings, R.id.tv_CancelAppointmentLimit));
        click(settings, R.id.tv_ScheduleableTimePeriod);
        assertFalse(((RadioButton) open(AppointmentRestrictionActivity.class).findViewById(R.id.rb_type1_0)).isChecked());
    }

    @Test
    public void studentsInsertedIntoThisLessonOnly() throws Exception {
        CourseDetailsActivity details = details();
        click(details, R.id.tv_insert_class);
        Intent picker = nextStarted();
        // Insert opens the student picker with this lesson's id. The test then skips the picker
        // and posts its result event directly, with 王芳 keyed by st3.
        assertEquals(ClassStudentInsertSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("A16", picker.getStringExtra("scheduleId"));

        Map<String, Object> picked = new HashMap<>();
        picked.put("st3", "王芳");
        EventBus.getDefault().post(new StudentSelectEvent(picked));
        waitForToast("临时插班成功！");
        waitForRows(details, R.id.recyclerView, 3);
        assertEquals("王芳", text(row(details, R.id.recyclerView, 2), R.id.txt_title));
        // Only the inserted student carries the temporary insert mark, and lesson A17 gets no
        // chaban entry, so the insert applies to this lesson alone.
        assertEquals(View.VISIBLE, row(details, R.id.recyclerView, 2).findViewById(R.id.txt_isChaban).getVisibility());
        assertEquals(View.GONE, row(details, R.id.recyclerView, 0).findViewById(R.id.txt_isChaban).getVisibility());
        assertFalse(backend.store.find("schedule", "A17").has("chaban"));
    }
}
