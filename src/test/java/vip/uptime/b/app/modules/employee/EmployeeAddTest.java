/*
 * Drives the employee form through Robolectric against the backend the base class holds, and
 * checks what each action leaves in backend.store. Each test logs in first. It then builds
 * EmployeeAddActivity either empty, which adds, or with the extra from editing(), which edits.
 * Dialogs are read through ShadowDialog.getLatestDialog(), so every lookup must come after the
 * click that opens that dialog. The last test reaches the same form from the workbench and the
 * employee list, and checks that the list reloads after an edit and after a delete.
 */
package vip.uptime.b.app.modules.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.uptime.b.app.modules.timetable.TimetableTestCase.open;
import static vip.uptime.b.app.modules.timetable.TimetableTestCase.row;
import static vip.uptime.b.app.modules.timetable.TimetableTestCase.waitForRows;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.b.app.modules.employee.ui.activity.EmployeeAddActivity;
import vip.uptime.b.app.modules.employee.ui.activity.EmployeeListActivity;
import vip.uptime.b.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;

public class EmployeeAddTest extends AppTestCase {
    /** The seed employee D1 as a list of employees hands it to the form. */
    private static Intent editing() {
        // Gson parses this leniently, so the unquoted keys and single-quoted values are accepted.
        // workType '1' is the value the form shows as the first work type, as the edit test
        // checks.
        EmployeeEntity employee = new Gson().fromJson("{employeeId: 'D1', name: '周会计', mobile: '13700000001', area: '86',"
                + " sex: '女', birthday: '1990-03-07', workType: '1', basicSalary: '5000'}", EmployeeEntity.class);
        // The presence of the userObj extra is what puts the form in edit mode. The workbench test
        // checks that the list's add action starts the form without it.
        return new Intent().putExtra("userObj", employee);
    }

    @Test
    public void addsAnEmployee() throws Exception {
        login();
        EmployeeAddActivity form = Robolectric.buildActivity(EmployeeAddActivity.class).setup().get();
        // Submitting shows one refusal at a time, in field order: name, then mobile, then sex.
        // Each field is filled before the next submit.
        click(form, R.id.tv_submit);
        waitForToast("请输入姓名");
        type(form, R.id.et_name, "吴前台");
        click(form, R.id.tv_submit);
        waitForToast("请输入手机号码");
        type(form, R.id.et_mobile, "13700000005");
        click(form, R.id.tv_submit);
        waitForToast("请选择性别");
        ((RadioButton) form.findViewById(R.id.rb_sex_0)).setChecked(true);

        // Work types come from a list dialog. Picking position 1 shows the second label, and the
        // row is later stored with workType 2. The seed's workType 1 shows the label at position
        // 0, so the stored code is the position plus one.
        click(form, R.id.et_work_type);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("全职", types.getAdapter().getItem(0).toString());
        types.performItemClick(null, 1, 1);
        assertEquals("兼职", text(form, R.id.et_work_type));

        click(form, R.id.tv_birthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March. The field shows 1995-3-7 without
        // padding, while the stored birthday is padded to 1995-03-07.
        birthday.updateDate(1995, 2, 7);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posts, so the field is updated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-3-7", text(form, R.id.tv_birthday));

        click(form, R.id.tv_sms_country);
        // The country picker is a separate screen. The test builds it from the intent the form
        // started and picks row 1. That choice lands back in the form as +852 and is stored as
        // area 852, without the plus.
        Intent countries = nextStarted();
        assertEquals(SmsCountryActivity.class.getName(), countries.getComponent().getClassName());
        SmsCountryActivity country = Robolectric.buildActivity(SmsCountryActivity.class, countries).setup().get();
        ListView list = country.findViewById(R.id.listView);
        // The adapter is not there straight after setup, and clicking before it exists would find
        // no row.
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 1, 1);
        assertEquals("+852 ", text(form, R.id.tv_sms_country));

        click(form, R.id.tv_submit);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());
        // The new row is found by its mobile. companyId c1 is never entered on the form.
        JsonObject employee = backend.store.where("employee", "mobile", "13700000005").get(0);
        assertEquals("吴前台", employee.get("name").getAsString());
        assertEquals("女", employee.get("sex").getAsString());
        assertEquals("2", employee.get("workType").getAsString());
        assertEquals("1995-03-07", employee.get("birthday").getAsString());
        assertEquals("852", employee.get("area").getAsString());
        assertEquals("c1", employee.get("companyId").getAsString());
    }

    @Test
    public void editsAnEmployeeThenDeletesThem() throws Exception {
        login();
        EmployeeAddActivity form = Robolectric.buildActivity(EmployeeAddActivity.class, editing()).setup().get();
        // With the extra present, the form opens titled for editing and prefilled. The birthday is
        // shown padded, just as given, and sex 女 checks rb_sex_0.
        assertEquals("修改员工", text(form, R.id.tv_title));
        assertEquals("全职", text(form, R.id.et_work_type));
        assertEquals("1990-03-07", text(form, R.id.tv_birthday));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_sex_0)).isChecked());
        type(form, R.id.et_basic_salary, "5500");
        click(form, R.id.tv_birthday);
        ShadowDialog.getLatestDialog().cancel();
        click(form, R.id.tv_submit);
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        JsonObject employee = backend.store.find("employee", "D1");
        assertEquals("5500", employee.get("basicSalary").getAsString());
        // The birthday picker was cancelled: the stored birthday stays.
        assertEquals("1990-03-07", employee.get("birthday").getAsString());

        // A fresh form is built for the same employee, because the first one finished after
        // saving.
        EmployeeAddActivity again = Robolectric.buildActivity(EmployeeAddActivity.class, editing()).setup().get();
        shadowOf(again).clickMenuItem(R.id.action_del);
        // Deleting takes two dialogs: the menu opens one whose tv_del leads to a confirmation
        // carrying the thorough checkbox. Cancelling there must keep both the screen and the
        // record.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        CheckBox thorough = confirm.findViewById(R.id.cb_thorough);
        assertTrue(thorough.isShown());
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isFinishing());
        assertTrue(backend.store.find("employee", "D1") != null);

        shadowOf(again).clickMenuItem(R.id.action_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        confirm = ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.cb_thorough)).setChecked(true);
        // Confirming with thorough checked removes the record outright, so find returns null. The
        // workbench test confirms without it, and there the row stays with delFlag 1.
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功！");
        assertTrue(again.isFinishing());
        assertNull(backend.store.find("employee", "D1"));
    }

    /** A mobile the store's staff holds (here the seed teacher's) is added only with the code sent to it. */
    @Test
    public void aRepeatedMobileAsksForTheSmsCode() throws Exception {
        login();
        EmployeeAddActivity form = Robolectric.buildActivity(EmployeeAddActivity.class).setup().get();
        type(form, R.id.et_name, "赵老师");
        type(form, R.id.et_mobile, "13700000002");
        ((RadioButton) form.findViewById(R.id.rb_sex_1)).setChecked(true);
        click(form, R.id.tv_submit);
        // The dialog appears only after the mobile check answers, so the test waits for it rather
        // than reading it straight after the click.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RepeatTipsDialog);
        RepeatTipsDialog dialog = (RepeatTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("手机号13700000002已存在，验证码已发送至该手机", ((TextView) dialog.findViewById(R.id.tv_mobile)).getText().toString());
        // The sent code is read from the store so the test can enter one that surely differs:
        // 111111 if the sent code is 000000, otherwise 000000.
        String code = backend.store.lastSms("13700000002");

        ((EditText) dialog.findViewById(R.id.et_smsCode)).setText("000000".equals(code) ? "111111" : "000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("验证码错误");
        // A wrong code saves nothing.
        assertTrue(backend.store.where("employee", "mobile", "13700000002").isEmpty());

        // Resubmitting reshows the same dialog instance, which is why the test waits on
        // dialog.isShowing and reuses its fields. The code entered is the latest one sent.
        click(form, R.id.tv_submit);
        waitFor(dialog::isShowing);
        ((EditText) dialog.findViewById(R.id.et_smsCode)).setText(backend.store.lastSms("13700000002"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("添加成功");
        assertTrue(form.isFinishing());
        // Exactly one employee row holds the mobile after the verified add.
        assertEquals(1, backend.store.where("employee", "mobile", "13700000002").size());
    }

    /** 员工 on the workbench lists the store's employees: 添加 opens the empty form, a row its employee's; the list follows the edit and the delete. */
    @Test
    public void theWorkbenchListOpensEachEmployeeAndFollowsTheChanges() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_workbench);
        // Clearing the started-activity queue drops anything already in it, so the next screen
        // taken is the one the workbench tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Row 3 of the workbench grid is the employees entry.
        tap(row(main, R.id.rv_primary, 3));
        EmployeeListActivity list = open(EmployeeListActivity.class);
        waitForRows(list, R.id.recyclerView, 1);
        // Only the seed employee D1 is listed.
        assertEquals("13700000001", text(row(list, R.id.recyclerView, 0), R.id.tv_mobile));
        shadowOf(list).clickMenuItem(R.id.action_add);
        assertFalse(open(EmployeeAddActivity.class).getIntent().hasExtra("userObj"));

        // Tapping a row passes that employee, so the form opens prefilled with its name.
        tap(row(list, R.id.recyclerView, 0));
        EmployeeAddActivity form = open(EmployeeAddActivity.class);
        assertEquals("周会计", text(form, R.id.et_name));
        type(form, R.id.et_name, "周经理");
        click(form, R.id.tv_submit);
        // The list reloads after the form saves, so the row's name is polled until the edit shows.
        waitFor(() -> "周经理".equals(text(row(list, R.id.recyclerView, 0), R.id.tv_name)));

        tap(row(list, R.id.recyclerView, 0));
        shadowOf(open(EmployeeAddActivity.class)).clickMenuItem(R.id.action_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        // Confirming without ticking thorough only marks the record deleted: it leaves the list
        // but remains in the store with delFlag 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForRows(list, R.id.recyclerView, 0);
        assertEquals("1", backend.store.find("employee", "D1").get("delFlag").getAsString());
    }
}
