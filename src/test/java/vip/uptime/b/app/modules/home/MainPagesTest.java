/*
 * Drives the home screen under Robolectric against the backend store that the base test case
 * provides. homeWithLessonsToday fills the store with three lessons dated today, one empty class
 * and two cards, then logs in and builds MainActivity. The store is always filled before login and
 * setup, and each test builds its own activity. The tests then check the timetable rows, a
 * clock-in that reaches the store and the data-analysis list. They also check the workbench menu
 * under different permissions and the counts on the message tab.
 */
package vip.uptime.b.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.home.ui.adapter.WorkbenchMenuAdapter;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivity;
import vip.uptime.b.app.modules.timetable.TimetableTestCase;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.modules.workbench.model.entity.MenuItemEntity;
import vip.uptime.core.utils.DateUtils;

public class MainPagesTest extends TimetableTestCase {
    /**
     * Returns a home screen whose timetable shows exactly three rows. The tests read row 0 as the
     * 08:00 piano lesson, row 1 as the 10:00 lesson of the empty class and row 2 as the 12:00
     * one-to-one lesson, even though the 08:00 lesson is created second.
     */
    private MainActivity homeWithLessonsToday() throws Exception {
        // Uses the run date, not a fixed one, so the lessons always count as today's whatever day
        // the test runs.
        String today = DateUtils.getDateToString(new Date().getTime(), "yyyy-MM-dd");
        // A class with no students: its stored id is put on the 10:00 lesson, which is why row 1
        // reads "班内无学员" and offers "录入学员".
        JsonObject empty = new JsonObject();
        empty.addProperty("companyId", "c1");
        empty.addProperty("courseId", "A4");
        empty.addProperty("name", "美术二班");
        JsonObject emptyLesson = lesson(today, "10:00", "11:00", "A2");
        // The object returned by insert carries the generated "id" that links the lesson to the
        // class.
        emptyLesson.addProperty("classId", backend.store.insert("class", empty).get("id").getAsString());
        emptyLesson.addProperty("courseId", "A4");
        lesson(today, "08:00", "09:00", "A1");
        JsonObject oneToOne = lesson(today, "12:00", "13:00", "A2");
        // The one-to-one lesson has no class; its name comes straight from "className", which row
        // 2 shows after the course name as "钢琴 张小明(一对一)".
        oneToOne.remove("classId");
        oneToOne.addProperty("className", "张小明(一对一)");
        JsonObject card = new JsonObject();
        card.addProperty("studentId", "st1");
        card.addProperty("price", "1000");
        card.addProperty("cardTotalFrequency", "10");
        backend.store.insert("card", card);
        // deepCopy gives st2 its own card object, so the st1 card already inserted is not edited;
        // both cards keep price "1000" and "10" sessions.
        card = card.deepCopy();
        card.addProperty("studentId", "st2");
        backend.store.insert("card", card);
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the timetable holds all three lessons, so callers can index rows 0 to 2
        // right away.
        waitForRows(main, R.id.rv_timetable, 3);
        return main;
    }

    /** Opens the first lesson's pending students and picks 签到 for the first one. */
    private static void clockInFirstStudent(MainActivity main) {
        View piano = row(main, R.id.rv_timetable, 0);
        tap(piano.findViewById(R.id.txt_clock));
        RecyclerView students = piano.findViewById(R.id.recyclerView);
        // The nested list is measured and laid out by hand at 1080x400 because
        // findViewHolderForAdapterPosition returns null until a RecyclerView has laid out its
        // children.
        students.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        students.layout(0, 0, 1080, 400);
        tap(students.findViewHolderForAdapterPosition(0).itemView);
        choose(0);
    }

    @Test
    public void homeListsTodaysLessonsAndExpandsThePendingStudents() throws Exception {
        MainActivity main = homeWithLessonsToday();
        View piano = row(main, R.id.rv_timetable, 0);
        assertEquals("刘老师", text(piano, R.id.txt_name));
        assertEquals("一号教室", text(piano, R.id.txt_classroom));
        assertEquals("钢琴 钢琴一班", text(piano, R.id.txt_class_name));
        assertEquals("08:00-09:00", text(piano, R.id.txt_time));
        // The two trailing spaces belong to the label as the screen sets it, so the comparison
        // must keep them.
        assertEquals("2人待操作  ", text(piano, R.id.txt_clock));
        assertEquals("签到", text(piano, R.id.btn_clock));
        tap(piano.findViewById(R.id.txt_clock));
        RecyclerView students = piano.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, students.getVisibility());
        assertEquals(2, students.getAdapter().getItemCount());

        View art = row(main, R.id.rv_timetable, 1);
        assertEquals("班内无学员", text(art, R.id.txt_clock));
        assertEquals("录入学员", text(art, R.id.btn_clock));
        tap(art.findViewById(R.id.btn_clock));
        // The tap on the empty class's button starts the student screen, where students can be
        // entered.
        assertEquals(StudentActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("钢琴 张小明(一对一)", text(row(main, R.id.rv_timetable, 2), R.id.txt_class_name));
    }

    @Test
    public void clockingInFromHomeReachesTheBackend() throws Exception {
        MainActivity main = homeWithLessonsToday();
        clockInFirstStudent(main);
        // Waits for the pending count to drop from 2 to 1, one of the two students handled, before
        // it reads the store.
        waitFor(() -> "1人待操作  ".equals(text(row(main, R.id.rv_timetable, 0), R.id.txt_clock)));
        JsonObject mark = backend.store.where("daoke", "studentId", "st1").get(0);
        assertEquals("已签到", mark.get("status").getAsString());
        assertEquals("2", mark.get("useClock").getAsString());
    }

    @Test
    public void dataAnalysisShowsRateAndMargin() throws Exception {
        MainActivity main = homeWithLessonsToday();
        clockInFirstStudent(main);
        // One of two students clocked in gives the piano class a rate of 50%; row 0 is the "全部班级"
        // total and each class follows it.
        waitFor(() -> "50%".equals(text(row(main, R.id.rv_data, 1), R.id.tv_daokelv)));
        View all = row(main, R.id.rv_data, 0);
        assertEquals("全部班级", text(all, R.id.tv_name));
        View pianoClass = row(main, R.id.rv_data, 1);
        assertEquals("钢琴 钢琴一班", text(pianoClass, R.id.tv_name));
        assertEquals("¥0.00", text(pianoClass, R.id.tv_maolirun));
    }

    @Test
    public void workbenchShowsOnlyPermittedItems() throws Exception {
        // The permission is removed in the store before login(), so the session that login loads
        // already lacks it.
        JsonArray permissions = backend.store.find("user", "u1").getAsJsonArray("permissions");
        permissions.remove(new JsonPrimitive("app:teacher:view"));
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_workbench);
        List<String> titles = new ArrayList<>();
        // Titles of the primary grid come first, then those of the secondary grid, so the expected
        // list keeps that order.
        for (int id : new int[]{R.id.rv_primary, R.id.rv_secondary}) {
            for (MenuItemEntity item : ((WorkbenchMenuAdapter) ((RecyclerView) main.findViewById(id)).getAdapter()).getData()) {
                titles.add(item.getTitle());
            }
        }
        // Nine titles remain here, while the full menu in workbenchItemsOpenTheirScreens has ten
        // entries.
        assertEquals(Arrays.asList("排课", "财务", "员工", "课程", "套餐", "优惠", "教室", "C端App", "视频仓库"), titles);
    }

    @Test
    public void workbenchItemsOpenTheirScreens() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_workbench);
        // Clears any activity started during setup or the tab switch, so that each intent read
        // below belongs to the tap just made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.rv_primary, R.id.rv_secondary}) {
            RecyclerView menu = main.findViewById(id);
            for (int position = 0; position < menu.getAdapter().getItemCount(); position++) {
                tap(row(main, id, position));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // A tap that starts nothing records "-". Otherwise the regex strips everything up
                // to the last dot, so ".ui.TeacherListActivity" becomes "TeacherListActivity".
                opened.add(next == null ? "-" : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            }
        }
        assertEquals(Arrays.asList("TimetableAddActivity", "-", "TeacherListActivity", "EmployeeListActivity", "CourseActivity",
                "SetmealActivity", "PreferentialActivity", "ClassroomAddActivity", "CTerminalActivity", "-"), opened);
    }

    @Test
    public void messagesPageShowsTheLoadedCounts() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", "u1");
        // One notice for u1 and two leave rows in state "0" should show as 1 and 2, with no
        // birthdays giving 0.
        backend.store.insert("notice", notice);
        JsonObject leave = new JsonObject();
        leave.addProperty("state", "0");
        backend.store.insert("leave", leave);
        backend.store.insert("leave", leave.deepCopy());
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_message);
        waitFor(() -> "1".equals(text(main, R.id.tv_notice_count)));
        assertEquals("2", text(main, R.id.tv_leave_count));
        assertEquals("0", text(main, R.id.tv_birth_count));
    }
}
