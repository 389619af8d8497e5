/*
 * Tests the timetable list that the form's menu opens, along with the screens reached from its
 * more menu, against the backend store. The tests check the day's lessons and stepping between
 * days, a lesson's details, scheduled courses and their change history, and deleting and stopping
 * courses. They also check adding, recolouring and deleting the store's time slots. Each test
 * reaches the list through timetable(), which logs in and starts from the form.
 */
package vip.uptime.b.app.modules.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.ui.activity.CourseChangeHistoryActivity;
import vip.uptime.b.app.modules.course.ui.activity.CourseDetailsActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.ScheduleTimeActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.ScheduledCourseListActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAllListDelActivity;
import vip.uptime.b.app.widget.wheelview.WheelView;
import vip.uptime.core.utils.DateUtils;

/** The timetable list from the form's menu, its more menu's lists, and the store's time slots. */
public class TimetableListTest extends TimetableTestCase {
    /**
     * Logs in and clicks the form's timetable menu item; open() asserts that TimetableActivity was
     * the screen it started.
     */
    private TimetableActivity timetable() throws Exception {
        login();
        TimetableAddActivity form = Robolectric.buildActivity(TimetableAddActivity.class).setup().get();
        shadowOf(form).clickMenuItem(R.id.action_timetable);
        return open(TimetableActivity.class);
    }

    /** Taps an action of the list's more menu. */
    private static void more(TimetableActivity timetable, int action) {
        // The more menu item shows a dialog, and the action is the id of a view tapped inside that
        // dialog.
        shadowOf(timetable).clickMenuItem(R.id.action_more);
        tap(ShadowDialog.getLatestDialog().findViewById(action));
    }

    @Test
    public void theDaysLessonsOpenTheirPage() throws Exception {
        Date now = new Date();
        // Today's lesson in room A2.
        lesson(DateUtils.getString(now, "yyyy-MM-dd"), "08:00", "09:00", "A2");
        TimetableActivity timetable = timetable();
        waitForRows(timetable, R.id.recyclerView, 1);
        assertEquals("钢琴 钢琴一班", text(row(timetable, R.id.recyclerView, 0), R.id.txt_class_name));
        // After tv_next the list shows no lessons; tv_prev brings back today's lesson.
        tap(timetable.findViewById(R.id.tv_next));
        waitForRows(timetable, R.id.recyclerView, 0);
        tap(timetable.findViewById(R.id.tv_prev));
        waitForRows(timetable, R.id.recyclerView, 1);

        tap(row(timetable, R.id.recyclerView, 0));
        CourseDetailsActivity details = open(CourseDetailsActivity.class);
        // Details load asynchronously, so the test waits for the teacher's name before reading the
        // rest.
        waitFor(() -> "刘老师".equals(text(details, R.id.tv_name)));
        // A2 is shown as 二号教室, and the time as today's weekday plus the slot.
        assertEquals("二号教室", text(details, R.id.tv_class));
        assertEquals(DateUtils.getStrWeek(now) + " 08:00-09:00", text(details, R.id.tv_1));
        assertEquals("2课时", text(details, R.id.tv_classHour));
        // Two student rows, with 张小明 first.
        waitForRows(details, R.id.recyclerView, 2);
        assertEquals("张小明", text(row(details, R.id.recyclerView, 0), R.id.txt_title));
    }

    @Test
    public void scheduledCoursesShowTheirChangeHistory() throws Exception {
        // A change log for course A15, recording the room changing from 一号教室 to 二号教室 on
        // 2099-01-05.
        JsonObject log = new JsonObject();
        log.addProperty("paikeId", "A15");
        log.addProperty("tiaokeDate", "2099-01-05");
        log.addProperty("type", "2");
        log.addProperty("logName", "教室");
        log.addProperty("oldValue", "一号教室");
        log.addProperty("nowValue", "二号教室");
        backend.store.insert("tiaokeLog", log);
        TimetableActivity timetable = timetable();
        more(timetable, R.id.tv_ScheduledCourse);
        ScheduledCourseListActivity courses = open(ScheduledCourseListActivity.class);
        waitForRows(courses, R.id.recyclerView, 1);
        View course = row(courses, R.id.recyclerView, 0);
        assertEquals("钢琴 钢琴一班", text(course, R.id.cb_title));
        // The course shows its hours and weekly repeat, and its date range from the seed.
        assertEquals("4课时,每周重复", text(course, R.id.tv_1_2));
        assertEquals("2099-01-05 至 2099-01-12", text(course, R.id.tv_2_1));

        // The course row's tv_0_2 opens its change history.
        tap(course.findViewById(R.id.tv_0_2));
        CourseChangeHistoryActivity history = open(CourseChangeHistoryActivity.class);
        // History rows are grouped by date, and each row holds a nested list of changes.
        View date = row(history, R.id.recyclerView, 0);
        assertEquals("2099-01-05", text(date, R.id.tv_time));
        RecyclerView changes = date.findViewById(R.id.recyclerView);
        // A change reads as name, old value, 变更为 and new value, separated by full-width spaces.
        assertEquals("教室　一号教室　变更为　二号教室", text(changes.findViewHolderForAdapterPosition(0).itemView, R.id.textView));
    }

    @Test
    public void checkedCoursesAreDeletedWithTheirLessons() throws Exception {
        TimetableActivity timetable = timetable();
        more(timetable, R.id.tv_del);
        TimetableAllListDelActivity delete = open(TimetableAllListDelActivity.class);
        waitForRows(delete, R.id.recyclerView, 1);
        // Submitting with nothing checked is refused.
        tap(delete.findViewById(R.id.tv_submit));
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());

        tap(row(delete, R.id.recyclerView, 0).findViewById(R.id.cb_title));
        tap(delete.findViewById(R.id.tv_submit));
        waitForToast("删除成功");
        waitForRows(delete, R.id.recyclerView, 0);
        // Deleting course A15 removes every schedule row that has paikeId A15.
        assertEquals(0, backend.store.where("schedule", "paikeId", "A15").size());
    }

    @Test
    public void stopListStopsTheCoursesLessonsFromToday() throws Exception {
        // A past lesson, on 2000-01-03, tied to course A15.
        lesson("2000-01-03", "08:00", "09:00", "A1").addProperty("paikeId", "A15");
        TimetableActivity timetable = timetable();
        more(timetable, R.id.tv_closed);
        TimetableAllListDelActivity stop = open(TimetableAllListDelActivity.class);
        waitForRows(stop, R.id.recyclerView, 1);
        tap(row(stop, R.id.recyclerView, 0).findViewById(R.id.cb_title));
        tap(stop.findViewById(R.id.tv_submit));
        waitForToast("停课成功");
        // Seed lesson A17 is marked stopped, while the 2000-01-03 lesson keeps isStop 0.
        assertEquals("1", backend.store.find("schedule", "A17").get("isStop").getAsString());
        assertEquals("0", backend.store.where("schedule", "scheduDate", "2000-01-03").get(0).get("isStop").getAsString());
    }

    @Test
    public void timeSlotsAreAddedRecolouredAndDeleted() throws Exception {
        TimetableActivity timetable = timetable();
        tap(timetable.findViewById(R.id.tv_schedule_time));
        ScheduleTimeActivity slots = open(ScheduleTimeActivity.class);
        // The seed has 3 time slots.
        waitFor(() -> "3".equals(text(slots, R.id.tv_count)));

        click(slots, R.id.tv_add_time);
        // The add button shows a dialog of wheels; wv1 and wv3 are set to 16 and 15, and then 17.
        Dialog range = ShadowDialog.getLatestDialog();
        ((WheelView) range.findViewById(R.id.wv1)).setValue(16);
        ((WheelView) range.findViewById(R.id.wv3)).setValue(15);
        tap(range.findViewById(R.id.tv_ok));
        // An end time of 15 before a start time of 16 is refused, and the dialog stays open.
        assertEquals("下课时间必须大于上课时间", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isShowing());
        ((WheelView) range.findViewById(R.id.wv3)).setValue(17);
        tap(range.findViewById(R.id.tv_ok));
        waitForToast("添加成功");
        waitFor(() -> "4".equals(text(slots, R.id.tv_count)));
        // The new slot is the fourth row, at index 3, and reads 16:00-17:00.
        assertEquals("16:00-17:00", text(row(slots, R.id.recyclerView, 3), R.id.tv_time));

        // Tapping the slot's colour swatch stores a new colour for that slot.
        tap(row(slots, R.id.recyclerView, 3).findViewById(R.id.v_color));
        JsonObject added = backend.store.where("scheduleTime", "startTime", "16:00").get(0);
        waitFor(() -> "#EC5281".equals(added.get("color").getAsString()));

        tap(row(slots, R.id.recyclerView, 3).findViewById(R.id.tv_del));
        waitForToast("删除成功");
        // Deleting the slot returns both the count and the table to 3.
        assertEquals("3", text(slots, R.id.tv_count));
        assertEquals(3, backend.store.table("scheduleTime").size());
    }
}
