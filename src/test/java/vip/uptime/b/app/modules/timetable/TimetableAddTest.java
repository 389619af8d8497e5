/*
 * Runs the lesson-scheduling form under Robolectric against the backend store set up by the test
 * case. Each test logs in, builds the form and fills it by clicking a row: the form starts a
 * picker screen, and the test opens that screen and taps one of its rows. The test then taps cells
 * of the week grid and confirms, and checks the form's texts, its refusal toasts and the rows the
 * store ends up holding. Helpers must follow the order in which the form starts screens, because
 * open() takes the next started intent and asserts its class.
 */
package vip.uptime.b.app.modules.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.b.app.modules.timetable.ui.activity.AppointmentActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.AppointmentRestrictionActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddConfirmListActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddSuccessActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableSelectTimeActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectClassActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectClassRoomActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectCourseActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;
import vip.uptime.core.utils.DataHelper;

/** Scheduling lessons through the form and its pickers (seed: rooms 一号/二号教室, courses 钢琴/美术 with one class each, 刘老师/陈老师, slots 08:00, 10:00, 14:00). */
public class TimetableAddTest extends TimetableTestCase {
    /**
     * Logs in, then returns the form after setup() has taken it through create, start and resume.
     */
    private TimetableAddActivity form() throws Exception {
        login();
        return Robolectric.buildActivity(TimetableAddActivity.class).setup().get();
    }

    /**
     * Opens the picker that the last click started, which open() checks against the given class,
     * then taps a row once it exists.
     */
    private static void pick(Class<? extends Activity> picker, int position) throws Exception {
        Activity screen = open(picker);
        // Rows load asynchronously, so the helper waits for at least position + 1 rows before
        // tapping; position 1 needs 2 rows, or row() would find no view holder.
        waitFor(() -> list(screen, R.id.recyclerView).getAdapter().getItemCount() > position);
        tap(row(screen, R.id.recyclerView, position));
    }

    /** Room, course, its first class, teacher (rows of their pickers), total hours and the hours a lesson takes (dialog item). */
    private static void choose(TimetableAddActivity form, int room, int course, int teacher, String total, int hour) throws Exception {
        // Each click starts one picker, and pick() consumes that start before the next click.
        click(form, R.id.ll_selClassRoom);
        pick(SelectClassRoomActivity.class, room);
        click(form, R.id.ll_course);
        pick(SelectCourseActivity.class, course);
        // The class row is clicked only after a course is chosen; without a course the form toasts
        // 请选择课程 instead, as the missing-choices test shows.
        click(form, R.id.ll_class);
        pick(SelectClassActivity.class, 0);
        click(form, R.id.ll_selTeacher);
        pick(SelectTeacherActivity.class, teacher);
        type(form, R.id.et_class_hour, total);
        click(form, R.id.edit_hour);
        // Item index hour of the dialog that edit_hour shows; item 1 is stored as useClock "2", so
        // each lesson takes 2 of the total hours.
        choose(hour);
    }

    /** The week grid of the form: 3 slots of 8 cells, Monday at 1, 8:00 first. */
    private static TimetableSelectTimeActivity grid(TimetableAddActivity form) throws Exception {
        // The form starts the grid, and open() asserts that it did.
        click(form, R.id.ll_selTime);
        TimetableSelectTimeActivity grid = open(TimetableSelectTimeActivity.class);
        // 24 rows is 3 slots times 8 cells. A cell is at slot * 8 + day, so cell 1 is Monday
        // 08:00, cell 2 is Tuesday 08:00 and cell 9 (1 * 8 + 1) is Monday 10:00.
        waitForRows(grid, R.id.recyclerView, 24);
        return grid;
    }

    /**
     * Taps each cell in order, then confirms. The helper waits for the grid to finish so that
     * later checks on the form see the chosen times.
     */
    private static void pickSlots(TimetableSelectTimeActivity grid, int... cells) throws Exception {
        for (int cell : cells) tap(row(grid, R.id.recyclerView, cell));
        tap(grid.findViewById(R.id.tv_confirm));
        waitFor(grid::isFinishing);
    }

    /**
     * Counts the store's schedule rows on that date, which is usually a date from thisWeek().
     */
    private int lessonsOn(String date) {
        return backend.store.where("schedule", "scheduDate", date).size();
    }

    @Test
    public void schedulesWeeklyLessonsAndOpensTheSuccessScreen() throws Exception {
        TimetableAddActivity form = form();
        // Total "4" hours at 2 hours a lesson makes two weekly lessons; the form shows the class
        // name with two trailing spaces.
        choose(form, 0, 0, 0, "4", 1);
        assertEquals("钢琴一班  ", ((TextView) form.findViewById(R.id.tv_class_name)).getText().toString());
        pickSlots(grid(form), 1);
        assertEquals("周一 08:00-09:00 ", ((TextView) form.findViewById(R.id.tv_time)).getText().toString());
        // The second lesson falls a week after this Monday, so the end date is thisWeek(7).
        assertEquals("结课时间：" + thisWeek(7), ((TextView) form.findViewById(R.id.tv_end_time)).getText().toString());

        // With no batch and no clash, confirm goes straight to the success screen.
        click(form, R.id.tv_confirm);
        open(TimetableAddSuccessActivity.class);
        // The second lesson carries the choices: room row 0 is A1, teacher row 0 is A10, item 1
        // gives useClock 2, and the company is c1.
        JsonObject second = backend.store.where("schedule", "scheduDate", thisWeek(7)).get(0);
        assertEquals(1, lessonsOn(thisWeek(0)));
        assertEquals("A1", second.get("classroomId").getAsString());
        assertEquals("A10", second.get("teacherId").getAsString());
        assertEquals("2", second.get("useClock").getAsString());
        assertEquals("c1", second.get("companyId").getAsString());
    }

    @Test
    public void teacherPickerShowsEachTeachersCoursesAndLeavesOutTheDeleted() throws Exception {
        // Marks teacher A11 deleted and adds course A4 to A10's courses before the form loads, so
        // the picker reflects both changes.
        backend.store.find("teacher", "A11").addProperty("delFlag", "1");
        JsonObject teacher = backend.store.find("teacher", "A10");
        teacher.getAsJsonArray("courseIdList").add("A4");
        TimetableAddActivity form = form();
        click(form, R.id.ll_selTeacher);
        Activity picker = open(SelectTeacherActivity.class);
        // All c1 teachers minus the one marked deleted.
        waitForRows(picker, R.id.recyclerView, backend.store.where("teacher", "companyId", "c1").size() - 1);
        assertEquals("刘老师", text(row(picker, R.id.recyclerView, 0), R.id.txt_title));
        // The teacher's courses are joined with " | ", including the added 美术.
        assertEquals("钢琴 | 美术", text(row(picker, R.id.recyclerView, 0), R.id.txt_content));
        // 陈老师 must not appear in any of the remaining rows.
        for (int i = 1; i < list(picker, R.id.recyclerView).getAdapter().getItemCount(); i++) {
            assertNotEquals("陈老师", text(row(picker, R.id.recyclerView, i), R.id.txt_title));
        }
    }

    @Test
    public void missingChoicesAreRefusedWithTheFormsMessages() throws Exception {
        TimetableAddActivity form = form();
        // The count is kept so the end of the test can show that no refusal stored a lesson.
        int lessons = backend.store.table("schedule").size();
        // With nothing chosen, the room is the first thing asked for.
        click(form, R.id.tv_confirm);
        assertEquals("请选择教室", ShadowToast.getTextOfLatestToast());
        // The class can't be picked before the course.
        click(form, R.id.ll_class);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_selClassRoom);
        pick(SelectClassRoomActivity.class, 0);
        // The time needs a course even once a room is set.
        click(form, R.id.ll_selTime);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());

        choose(form, 0, 0, 0, "4", 1);
        TimetableSelectTimeActivity grid = grid(form);
        // Confirming the grid with no cell tapped is refused, and the grid stays open.
        tap(grid.findViewById(R.id.tv_confirm));
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isFinishing());
        assertEquals(lessons, backend.store.table("schedule").size());
    }

    @Test
    public void clashOffersOverwriteAndTakenSlotsCannotBePicked() throws Exception {
        // This Monday 10:00 and next Monday 08:00, both in room A1, the room that row 0 picks
        // below.
        JsonObject taken = lesson(thisWeek(0), "10:00", "11:00", "A1");
        JsonObject later = lesson(thisWeek(7), "08:00", "09:00", "A1");
        TimetableAddActivity form = form();
        choose(form, 0, 0, 0, "4", 1);
        TimetableSelectTimeActivity grid = grid(form);
        // Cell 9 is this Monday 10:00, which is already taken, so the tap only toasts.
        tap(row(grid, R.id.recyclerView, 9));
        assertEquals("该时间段已有课程", ShadowToast.getTextOfLatestToast());
        // Cell 1 is Monday 08:00. The first lesson this Monday is free, but the second one next
        // Monday clashes with later.
        pickSlots(grid, 1);

        click(form, R.id.tv_confirm);
        // The clash is reported in an alert that names the clashing lesson; until it is confirmed,
        // the store is unchanged.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(thisWeek(7) + " 08:00-09:00 钢琴 钢琴一班"));
        assertEquals(1, lessonsOn(thisWeek(7)));
        // Confirming overwrites: later is deleted and taken is left as it was.
        confirm();
        open(TimetableAddSuccessActivity.class);
        assertNull(backend.store.find("schedule", later.get("id").getAsString()));
        assertEquals(taken, backend.store.find("schedule", taken.get("id").getAsString()));
        assertEquals(1, lessonsOn(thisWeek(7)));
        // This Monday holds taken plus the new lesson; next Monday holds only the new one.
        assertEquals(2, lessonsOn(thisWeek(0)));
    }

    /** A grid cell that showed a slot of several lessons, bound again to a slot of one, shows its class, teacher and room. */
    @Test
    public void gridCellOfSeveralLessonsReboundToOneShowsItsDetails() throws Exception {
        // Two lessons on Monday 10:00 (cell 9) and one on Tuesday 10:00 (cell 10).
        lesson(thisWeek(0), "10:00", "11:00", "A1");
        lesson(thisWeek(0), "10:00", "11:00", "A1");
        lesson(thisWeek(1), "10:00", "11:00", "A1");
        TimetableAddActivity form = form();
        choose(form, 0, 0, 0, "4", 1);
        RecyclerView cells = grid(form).findViewById(R.id.recyclerView);
        BaseViewHolder cell = (BaseViewHolder) cells.findViewHolderForAdapterPosition(9);
        assertEquals("有2节课", text(cell.itemView, R.id.tv_course));
        BaseQuickAdapter adapter = (BaseQuickAdapter) cells.getAdapter();
        // Puts cell 10's single-lesson data at position 9 and rebinds the same holder, so the bind
        // must undo the several-lessons layout left from before.
        adapter.getData().set(9, adapter.getData().get(10));
        adapter.bindViewHolder(cell, 9);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, cell.getView(R.id.tv_course).getLayoutParams().height);
        assertEquals(View.VISIBLE, cell.getView(R.id.tv_ClassName).getVisibility());
    }

    @Test
    public void oneMoreCollectsABatchThatTheConfirmListAdds() throws Exception {
        TimetableAddActivity form = form();
        // Total "2" at 2 hours a lesson makes a single lesson.
        choose(form, 0, 0, 0, "2", 1);
        pickSlots(grid(form), 1);
        // Adds the current choices to a batch; the badge counts them and the room text is cleared
        // for the next entry.
        click(form, R.id.tv_onemore);
        assertEquals("1", ((TextView) form.findViewById(R.id.tv_add_count)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_selClassRoom)).getText().toString());

        choose(form, 1, 1, 1, "2", 1);
        // Room A2, the second course and teacher, on cell 2, which is Tuesday 08:00.
        pickSlots(grid(form), 2);
        // With a batch pending, confirm opens the confirm list instead of storing anything.
        click(form, R.id.tv_confirm);
        TimetableAddConfirmListActivity confirmList = open(TimetableAddConfirmListActivity.class);
        waitForRows(confirmList, R.id.recyclerView, 2);
        // Titles are numbered from 1 and begin with three spaces.
        assertEquals("   2.美术 美术一班", text(row(confirmList, R.id.recyclerView, 1), R.id.cb_title));
        // Nothing is stored before the confirm list is submitted.
        assertEquals(0, lessonsOn(thisWeek(1)));

        tap(confirmList.findViewById(R.id.tv_submit));
        open(TimetableAddSuccessActivity.class);
        // Submitting also finishes the form behind it.
        assertTrue(form.isFinishing());
        assertEquals("A2", backend.store.where("schedule", "scheduDate", thisWeek(1)).get(0).get("classroomId").getAsString());
        assertEquals(1, lessonsOn(thisWeek(0)));
    }

    /** A student picked in the class picker makes the lesson one-to-one: the backend keeps it with that student. */
    @Test
    public void aStudentPickedForTheClassMakesTheLessonOneToOne() throws Exception {
        TimetableAddActivity form = form();
        choose(form, 0, 0, 0, "2", 1);
        click(form, R.id.ll_class);
        SelectClassActivity picker = open(SelectClassActivity.class);
        // The picker lists the course's one class followed by each c1 student.
        waitForRows(picker, R.id.recyclerView, 1 + backend.store.where("student", "companyId", "c1").size());
        // Row 1 is the first student, labelled 一对一.
        assertEquals("一对一", text(row(picker, R.id.recyclerView, 1), R.id.tv_num));
        tap(row(picker, R.id.recyclerView, 1));
        assertEquals("张小明(一对一)  ", text(form, R.id.tv_class_name));
        pickSlots(grid(form), 1);

        click(form, R.id.tv_confirm);
        open(TimetableAddSuccessActivity.class);
        JsonObject lesson = backend.store.where("schedule", "scheduDate", thisWeek(0)).get(0);
        // The lesson keeps the student's id in userIdList, keeps the label without the trailing
        // spaces as className, and has no classId.
        assertEquals("[\"st1\"]", lesson.get("userIdList").toString());
        assertEquals("张小明(一对一)", lesson.get("className").getAsString());
        assertFalse(lesson.has("classId"));
    }

    /** Sets a restriction of the settings to its first option, 不限制. */
    private static void unrestricted(AppointmentActivity settings, int restriction, int option) throws Exception {
        // Clicks the settings row that shows the restriction, sets the option on the restriction
        // screen it opens, and submits.
        click(settings, restriction);
        AppointmentRestrictionActivity screen = open(AppointmentRestrictionActivity.class);
        click(screen, option);
        click(screen, R.id.tv_submit);
        assertEquals("不限制", text(settings, restriction));
    }

    /** New settings start with no restriction chosen, and the screen asks for each. */
    @Test
    public void appointmentSettingsTurnOnForTheForm() throws Exception {
        TimetableAddActivity form = form();
        // The appointment row shows on a new form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_subscribe).getVisibility());
        click(form, R.id.ll_subscribe);
        AppointmentActivity settings = open(AppointmentActivity.class);
        ((Switch) settings.findViewById(R.id.Switch)).setChecked(true);
        // Turning the switch on reveals the advanced settings.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_advanced_settings).getVisibility());
        assertEquals("", text(settings, R.id.tv_ScheduleableTimePeriod));
        // Submit checks the restrictions in order: the bookable period, then the booking deadline,
        // then the cancellation limit.
        click(settings, R.id.tv_submit);
        assertEquals("请设置可约时间段", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.tv_ScheduleableTimePeriod);
        AppointmentRestrictionActivity restriction = open(AppointmentRestrictionActivity.class);
        assertFalse(((RadioButton) restriction.findViewById(R.id.rb_type1_0)).isChecked());
        // Option rb_type1_1 with 2 reads "上课前2天" on the settings screen.
        click(restriction, R.id.rb_type1_1);
        type(restriction, R.id.et_number1_1, "2");
        click(restriction, R.id.tv_submit);
        assertTrue(restriction.isFinishing());
        assertEquals("上课前2天", ((TextView) settings.findViewById(R.id.tv_ScheduleableTimePeriod)).getText().toString());
        click(settings, R.id.tv_submit);
        assertEquals("请设置预约截止时间", ShadowToast.getTextOfLatestToast());
        unrestricted(settings, R.id.tv_AppointmentDeadline, R.id.rb_type1_0);
        click(settings, R.id.tv_submit);
        assertEquals("请设置取消预约限制", ShadowToast.getTextOfLatestToast());
        unrestricted(settings, R.id.tv_CancelAppointmentLimit, R.id.rb_type3_0);
        click(settings, R.id.tv_ScopeStudent);
        // Item 2 of the dialog that the scope row shows, stored as stuView "2".
        choose(2);
        type(settings, R.id.et_incrementFee, "5");
        type(settings, R.id.et_MaxPeople, "3");
        click(settings, R.id.tv_submit);
        // A maximum of 3 is refused as below the minimum; 20 passes.
        assertEquals("预约最大人数限制需大于等于最小人数限制", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.et_MaxPeople, "20");
        click(settings, R.id.tv_submit);
        assertTrue(settings.isFinishing());
        // The form shows the settings as on, with two trailing spaces.
        assertEquals("已开启  ", ((TextView) form.findViewById(R.id.tv_subscribe)).getText().toString());
        // The settings are saved as device data under the activity's key.
        TimetableAddQo.AddListBean.YueBean saved = (TimetableAddQo.AddListBean.YueBean)
                DataHelper.getDeviceData(form, AppointmentActivity.KEY_APPOINTMENT_BEAN);
        // openType "1" comes from rb_type1_1, openNum "2" from the typed number, and cancelType
        // "0" from rb_type3_0.
        assertEquals("1", saved.getOpenType());
        assertEquals("2", saved.getOpenNum());
        assertEquals("0", saved.getCancelType());
        assertEquals("2", saved.getStuView());
    }
}
