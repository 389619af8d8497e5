/*
 * Tests the teacher form against the test backend: adding a teacher with courses and an hourly
 * fee, the prompt when the store has no course, and editing a teacher whose dropped course still
 * has lessons. It also covers deleting a teacher, a mobile already in use, and the workbench's
 * teacher list. The form keeps a static last-tap time and accepts only one tap per second, so a
 * @Before method resets it and submit advances the main looper a second before tapping. The form
 * loads the store's courses behind a loading dialog, which open waits out, and chooseCourses ticks
 * courses in the course dialog by name. Results are read back from the backend store.
 */
package vip.uptime.b.app.modules.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.b.app.modules.timetable.TimetableTestCase.row;
import static vip.uptime.b.app.modules.timetable.TimetableTestCase.waitForRows;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.modules.course.ui.activity.CourseEditActivity;
import vip.uptime.b.app.modules.course.ui.activity.HourPriceActivity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.teacher.ui.activity.TeacherAddActivity;
import vip.uptime.b.app.modules.teacher.ui.activity.TeacherListActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;

public class TeacherAddTest extends AppTestCase {
    /** The form, once the store's courses have come (the loading dialog is gone). */
    private static TeacherAddActivity open(Intent intent) throws Exception {
        // setup brings the activity up to resumed, but the reply to the course request arrives
        // later on the looper.
        TeacherAddActivity form = Robolectric.buildActivity(TeacherAddActivity.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return form;
    }

    /** The form takes one tap a second (isFastClick, kept across screens): earlier tests' taps are forgotten. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        // The field is static, so it is set with a null target. A value of 0 puts the next tap
        // more than a second after the last one.
        Field lastClickTime = TeacherAddActivity.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
    }

    /** Taps submit a second after any earlier tap. */
    private static void submit(TeacherAddActivity form) {
        // Moving the looper's clock forward a second lets the one-tap-per-second guard accept the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form, R.id.tv_submit);
    }

    /** The seed teacher D2 as a list of teachers hands it to the form. */
    private static Intent editing() {
        // Gson's fromJson parses leniently, so the unquoted keys and single quotes are accepted.
        // The teacher has an hourPrice and two courses, D10 合唱 and D11 舞蹈.
        TeacherListEntity teacher = new Gson().fromJson("{teacherId: 'D2', name: '赵老师', mobile: '13700000002', area: '86',"
                + " sex: '男', birthDay: '1988-06-01', workType: '1', hourPrice: '100', advanced: '0',"
                + " courseList: [{courseId: 'D10', courseName: '合唱'}, {courseId: 'D11', courseName: '舞蹈'}]}", TeacherListEntity.class);
        return new Intent().putExtra("TeacherObj", teacher);
    }

    /** Ticks (or unticks) the named courses in the course dialog and confirms. */
    private static void chooseCourses(TeacherAddActivity form, String... names) {
        click(form, R.id.et_course);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Every row laid out, so each tap finds its row's tick.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each tap toggles a tick, so naming an already ticked course unticks it. Every
                // row whose label matches the name is tapped.
                if (name.equals(list.getAdapter().getItem(i).toString())) list.performItemClick(null, i, i);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the pending main-thread tasks before the caller reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds 钱老师 with two courses and a fee of 120. The course field joins names with " | " in an
     * order the test does not fix, so both sides are compared as sets.
     */
    @Test
    public void addsATeacherWithCoursesAndFees() throws Exception {
        login();
        TeacherAddActivity form = open(new Intent());
        type(form, R.id.et_name, "钱老师");
        type(form, R.id.et_mobile, "13700000009");
        ((RadioButton) form.findViewById(R.id.rb_sex_0)).setChecked(true);
        chooseCourses(form, "合唱", "舞蹈");
        assertEquals(new HashSet<>(Arrays.asList("合唱", "舞蹈")), new HashSet<>(Arrays.asList(text(form, R.id.et_course).split(" \\| "))));

        // The fee screen is started by intent and then built from that intent; its submit marks
        // the form's fee as 已设置.
        click(form, R.id.tv_teacher_ksf);
        Intent fees = nextStarted();
        assertEquals(HourPriceActivity.class.getName(), fees.getComponent().getClassName());
        HourPriceActivity hourPrice = Robolectric.buildActivity(HourPriceActivity.class, fees).setup().get();
        type(hourPrice, R.id.et_hourPrice, "120");
        click(hourPrice, R.id.tv_submit);
        assertEquals("已设置", text(form, R.id.tv_teacher_ksf));

        submit(form);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());
        JsonObject teacher = backend.store.where("teacher", "mobile", "13700000009").get(0);
        assertEquals("钱老师", teacher.get("name").getAsString());
        // Course ids are stored as a JSON array, which is parsed into a set for an order-free
        // check.
        assertEquals(new HashSet<>(Arrays.asList("D10", "D11")),
                new HashSet<>(Arrays.asList(new Gson().fromJson(teacher.get("courseIdList"), String[].class))));
        assertEquals("120", teacher.get("hourPrice").getAsString());
        assertEquals("0", teacher.get("advanced").getAsString());
    }

    /** No course yet: the form offers to add one, and takes the courses again when classes change. */
    @Test
    public void aStoreWithNoCourseOffersToAddOne() throws Exception {
        login();
        // With the course table empty, the form's load ends in an alert instead of loading course
        // data. The alert's positive button starts CourseEditActivity, and until courses exist the
        // course field only shows a toast.
        backend.store.table("course").clear();
        TeacherAddActivity form = Robolectric.buildActivity(TeacherAddActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog noData = (AlertDialog) ShadowDialog.getLatestDialog();
        noData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CourseEditActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(form, R.id.et_course);
        waitForToast("尚未录入机构的课程信息");

        // A course for company c1 is inserted straight into the store. Posting
        // ClassDataChangedEvent makes the form load again, and once its loading dialog closes the
        // new course is listed.
        JsonObject course = new JsonObject();
        course.addProperty("companyId", "c1");
        course.addProperty("name", "美术");
        backend.store.insert("course", course);
        EventBus.getDefault().post(new ClassDataChangedEvent());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.et_course);
        assertEquals("美术", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString());
    }

    /** Dropping 舞蹈, which has a lesson to come, asks first; 确认删除 deletes that lesson and keeps the past one. */
    @Test
    public void editsATeacherAnsweringTheCourseDrop() throws Exception {
        login();
        // Editing D2 prefills the title, both courses and the fee mark from the intent.
        TeacherAddActivity form = open(editing());
        assertEquals("修改老师", text(form, R.id.tv_title));
        assertEquals("合唱 | 舞蹈", text(form, R.id.et_course));
        assertEquals("已设置", text(form, R.id.tv_teacher_ksf));
        chooseCourses(form, "舞蹈");
        assertEquals("合唱", text(form, R.id.et_course));
        // Opening and cancelling the birthday picker must leave the birthday unchanged; it is
        // saved as 1988-06-01 under the key birthday.
        click(form, R.id.tv_birthday);
        ShadowDialog.getLatestDialog().cancel();

        submit(form);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) confirm.findViewById(R.id.alertTitle)).getText().toString());
        // Before the answer, D11 has two lessons. Afterwards only D30 is left, and the teacher
        // keeps only D10.
        assertEquals(2, backend.store.where("schedule", "courseId", "D11").size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        JsonObject teacher = backend.store.find("teacher", "D2");
        assertEquals("[\"D10\"]", teacher.get("courseIdList").toString());
        assertEquals("1988-06-01", teacher.get("birthday").getAsString());
        assertEquals("D30", backend.store.where("schedule", "courseId", "D11").get(0).get("id").getAsString());
        assertEquals(1, backend.store.where("schedule", "courseId", "D11").size());
    }

    /** A deleted teacher leaves the lessons to come and stays on the past ones; the row stays marked. */
    @Test
    public void deletesATeacher() throws Exception {
        login();
        TeacherAddActivity form = open(editing());
        // Deleting goes through two dialogs, tv_del then tv_confirm. The teacher record stays in
        // the store with delFlag 1, D30 still names D2, and D31's teacherId is cleared to empty.
        shadowOf(form).clickMenuItem(R.id.action_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        assertTrue(form.isFinishing());
        assertEquals("1", backend.store.find("teacher", "D2").get("delFlag").getAsString());
        assertEquals("D2", backend.store.find("schedule", "D30").get("teacherId").getAsString());
        assertEquals("", backend.store.find("schedule", "D31").get("teacherId").getAsString());
    }

    /** The seed employee's mobile, added as a teacher, is confirmed with the code sent to it. */
    @Test
    public void aRepeatedMobileAsksForTheSmsCode() throws Exception {
        // 13700000001 already belongs to the store's employee, so submitting brings up
        // RepeatTipsDialog. The code the backend recorded for that number is typed in, and the
        // teacher is then saved exactly once.
        login();
        TeacherAddActivity form = open(new Intent());
        type(form, R.id.et_name, "周会计");
        type(form, R.id.et_mobile, "13700000001");
        ((RadioButton) form.findViewById(R.id.rb_sex_0)).setChecked(true);
        submit(form);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RepeatTipsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_smsCode)).setText(backend.store.lastSms("13700000001"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("添加成功");
        assertEquals(1, backend.store.where("teacher", "mobile", "13700000001").size());
    }

    /** 老师 on the workbench lists the store's teachers: 添加 opens the empty form, a row its teacher's with the courses; the list follows the edit. */
    @Test
    public void theWorkbenchListOpensEachTeacherAndFollowsTheEdit() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_workbench);
        // Clearing the recorded starts after the main screen's setup makes the teacher list's
        // intent the next one. Row 2 of the workbench is 老师.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(row(main, R.id.rv_primary, 2));
        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class, nextStarted()).setup().get();
        int teachers = backend.store.where("teacher", "companyId", "c1").size();
        // The list is complete once it has as many rows as the store has teachers for c1.
        waitForRows(list, R.id.recyclerView, teachers);
        shadowOf(list).clickMenuItem(R.id.action_add);
        Intent add = nextStarted();
        assertEquals(TeacherAddActivity.class.getName(), add.getComponent().getClassName());
        // 添加 opens the form without TeacherObj, so the form starts empty.
        assertFalse(add.hasExtra("TeacherObj"));

        // The last row is 赵老师. Renaming her and submitting updates that row in the still open list
        // without the list being reopened.
        tap(row(list, R.id.recyclerView, teachers - 1));
        TeacherAddActivity form = open(nextStarted());
        assertEquals("赵老师", text(form, R.id.et_name));
        assertEquals("合唱 | 舞蹈", text(form, R.id.et_course));
        type(form, R.id.et_name, "赵校长");
        submit(form);
        waitFor(() -> "赵校长".equals(text(row(list, R.id.recyclerView, teachers - 1), R.id.tv_name)));
    }
}
