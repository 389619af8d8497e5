/*
 * Tests the follow-up note form together with its record list and student picker. One test adds a
 * note from the record list with a picked student, a contact type, trimmed content and a reminder.
 * Another fixes the form to a student passed in the intent. A third shows the order of the form's
 * checks, and the last opens a saved record read-only and deletes it through two dialogs. tapRow,
 * collect and hasMenuItem let the tests find rows, date wheels and toolbar items the same way on
 * each screen.
 */
package vip.uptime.b.app.modules.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.notepad.ui.activity.NotepadActivity;
import vip.uptime.b.app.modules.notepad.ui.activity.NotepadImportStudentActivity;
import vip.uptime.b.app.modules.notepad.ui.activity.NotepadRecordActivity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.b.app.widget.dialog.DeleteDialog;
import vip.uptime.core.utils.DateUtils;

public class NotepadTest extends AppTestCase {
    /** Taps the row of the list (students or records) whose name shows. */
    private static void tapRow(Activity activity, String shown) throws Exception {
        // Waits for the adapter to hold items, then scans only the children attached now, so a row
        // outside the laid-out area is not found. It throws AssertionError when no visible row
        // shows the name.
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(rowTitle(row))).getText().toString().equals(shown)) {
                row.performClick();
                // Runs the work the click posted to the main looper, so the opened screen or the
                // finished picker is in place when tapRow returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + shown);
    }

    private static int rowTitle(View row) {
        // Picker rows carry tv_name and record rows do not, so a record row is matched by the
        // follow-up user's name instead.
        return row.findViewById(R.id.tv_name) != null ? R.id.tv_name : R.id.tv_reFollowUserName;
    }

    /**
     * Collects depth-first in layout order. The test relies on that order being year, month, day,
     * hour and minute.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    private static boolean hasMenuItem(Activity activity, int id) {
        // The toolbar menu may be filled after setup, which is why the tests poll this check with
        // waitFor.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id) != null;
    }

    @Test
    public void theRecordListAddsANoteForAPickedStudent() throws Exception {
        login();
        StudentEntity.StudentListBean own = new StudentEntity.StudentListBean();
        own.setName("王芳");
        // This first form, fixed to 王芳, stays open underneath; the later check on it shows that
        // picking a student for the second form leaves it alone.
        NotepadActivity beneath = Robolectric.buildActivity(NotepadActivity.class, new Intent().putExtra("StudentEntity", own)).setup().get();
        NotepadRecordActivity records = Robolectric.buildActivity(NotepadRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(records).clickMenuItem(R.id.action_add);
        Intent add = nextStarted();
        assertEquals(NotepadActivity.class.getName(), add.getComponent().getClassName());
        // The add action passes no extras, so the new form lets the user choose the student.
        assertNull(add.getExtras());
        NotepadActivity notepad = Robolectric.buildActivity(NotepadActivity.class, add).setup().get();
        click(notepad, R.id.tv_sel_student);
        Intent pick = nextStarted();
        assertEquals(NotepadImportStudentActivity.class.getName(), pick.getComponent().getClassName());
        NotepadImportStudentActivity picker = Robolectric.buildActivity(NotepadImportStudentActivity.class, pick).setup().get();
        // Picking 李华 finishes the picker, and the name appears in the open form with no result
        // passed on by the test.
        tapRow(picker, "李华");
        assertTrue(picker.isFinishing());
        assertEquals("李华", text(notepad, R.id.tv_sel_student));
        assertEquals("王芳", text(beneath, R.id.tv_sel_student));

        click(notepad, R.id.tv_sel_type);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // The third entry, at position 2, shows "微信" and is saved as contactWay "3".
        assertEquals("微信", text(notepad, R.id.tv_sel_type));
        // The padding spaces are typed on purpose; the stored remarks come back trimmed.
        type(notepad, R.id.et_content, "  约了周六试听  ");
        ((Switch) notepad.findViewById(R.id.switch1)).setChecked(true);
        assertEquals(View.VISIBLE, notepad.findViewById(R.id.ll_next_time).getVisibility());

        click(notepad, R.id.tv_sel_time);
        AlertDialog picking = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picking.getWindow().getDecorView(), wheels);
        // Next year keeps the reminder in the future whatever the run date. Values {year, 5, 20,
        // 9, 30} must read as "year-05-20 09:30", so the month wheel counts from 1.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        int[] values = {year, 5, 20, 9, 30};
        for (int i = 0; i < 5; i++) wheels.get(i).setValue(values[i]);
        picking.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(year + "-05-20 09:30", text(notepad, R.id.tv_sel_time));
        type(notepad, R.id.et_event, "提醒家长带舞鞋");
        click(notepad, R.id.tv_submit);
        waitForToast("添加成功");
        assertTrue(notepad.isFinishing());

        // The new note is read at index 1 of st2's records, and st2 is the student the picker
        // calls 李华.
        JsonObject record = backend.store.where("record", "studentId", "st2").get(1);
        assertEquals("约了周六试听", record.get("remarks").getAsString());
        assertEquals("3", record.get("contactWay").getAsString());
        // remindDate is stored as epoch milliseconds of the chosen minute, parsed by the same
        // pattern.
        assertEquals(DateUtils.getDate(year + "-05-20 09:30", "yyyy-MM-dd HH:mm").getTime(), record.get("remindDate").getAsLong());
        assertEquals("提醒家长带舞鞋", record.get("remindText").getAsString());
        assertEquals("c1", record.get("companyId").getAsString());
        // The record list that started the form is still open and shows the new note in its first
        // row.
        waitFor(() -> "约了周六试听".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_remarks)).getText().toString()));
        assertEquals("李华", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reFollowUserName)).getText().toString());
    }

    @Test
    public void fromAStudentsDetailsTheStudentIsFixed() throws Exception {
        login();
        StudentEntity.StudentListBean student = new StudentEntity.StudentListBean();
        student.setUserId("st1");
        student.setName("张小明");
        NotepadActivity notepad = Robolectric.buildActivity(NotepadActivity.class,
                new Intent().putExtra("StudentEntity", student)).setup().get();
        assertEquals("张小明", text(notepad, R.id.tv_sel_student));
        // With a student passed in, the student field is disabled and the picker icon hidden, so
        // the student cannot be changed.
        assertFalse(notepad.findViewById(R.id.tv_sel_student).isEnabled());
        assertEquals(View.GONE, notepad.findViewById(R.id.iv_sel_user).getVisibility());

        type(notepad, R.id.et_content, "电话回访，满意");
        click(notepad, R.id.tv_submit);
        waitForToast("添加成功");
        assertTrue(notepad.isFinishing());
        JsonObject record = backend.store.where("record", "studentId", "st1").get(0);
        // With no reminder and no contact type chosen, the note saves remindDate 0 and an empty
        // contactWay.
        assertEquals(0, record.get("remindDate").getAsLong());
        assertEquals("", record.get("contactWay").getAsString());
    }

    /** The checks before saving; a note with no student saves, and the form is cleared for the next one. */
    @Test
    public void checksTheFormAndKeepsItOpenWithNoStudent() throws Exception {
        login();
        NotepadActivity notepad = Robolectric.buildActivity(NotepadActivity.class).setup().get();
        // Content of spaces only counts as empty and is refused.
        type(notepad, R.id.et_content, "   ");
        click(notepad, R.id.tv_submit);
        waitForToast("请输入跟进记录");
        type(notepad, R.id.et_content, "门店周年活动通知");
        ((Switch) notepad.findViewById(R.id.switch1)).setChecked(true);
        click(notepad, R.id.tv_submit);
        waitForToast("请选择提醒时间");
        // Neither refused attempt stored anything; the one record is the one present before the
        // test.
        assertEquals(1, backend.store.table("record").size());

        ((Switch) notepad.findViewById(R.id.switch1)).setChecked(false);
        click(notepad, R.id.tv_submit);
        waitForToast("添加成功");
        // A form opened with no student stays open after saving and clears its content for the
        // next note, and the note is stored with an empty studentId.
        assertFalse(notepad.isFinishing());
        assertEquals("", text(notepad, R.id.et_content));
        assertEquals("", backend.store.where("record", "remarks", "门店周年活动通知").get(0).get("studentId").getAsString());
    }

    @Test
    public void theRecordListOpensARecordReadOnlyAndDeletesIt() throws Exception {
        login();
        NotepadActivity notepad = Robolectric.buildActivity(NotepadActivity.class).setup().get();
        waitFor(() -> hasMenuItem(notepad, R.id.action_record));
        // A new form offers the record list but no delete; a saved record opened from the list
        // offers the reverse.
        assertFalse(hasMenuItem(notepad, R.id.action_del));
        shadowOf(notepad).clickMenuItem(R.id.action_record);
        Intent open = nextStarted();
        assertEquals(NotepadRecordActivity.class.getName(), open.getComponent().getClassName());
        NotepadRecordActivity records = Robolectric.buildActivity(NotepadRecordActivity.class, open).setup().get();
        tapRow(records, "李华");
        View row = ((RecyclerView) records.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("面谈", ((TextView) row.findViewById(R.id.tv_contactWay)).getText().toString());

        NotepadActivity details = Robolectric.buildActivity(NotepadActivity.class, nextStarted()).setup().get();
        assertEquals("李华", text(details, R.id.tv_sel_student));
        assertEquals("面谈", text(details, R.id.tv_sel_type));
        assertEquals("试听后想报钢琴课", text(details, R.id.et_content));
        assertFalse(details.findViewById(R.id.et_content).isEnabled());
        // A record opened from the list is read-only: the content is disabled, submit is invisible
        // and the reminder row is hidden.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_next_time).getVisibility());
        waitFor(() -> hasMenuItem(details, R.id.action_del));
        assertFalse(hasMenuItem(details, R.id.action_record));

        shadowOf(details).clickMenuItem(R.id.action_del);
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof DeleteDialog);
        delete.findViewById(R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDeleteDialog);
        // Still one record after the first dialog, so nothing is removed until the second dialog
        // is confirmed.
        assertEquals(1, backend.store.table("record").size());
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        assertTrue(details.isFinishing());
        assertNull(backend.store.find("record", "D40"));
        // The record list behind the details screen reloads after the delete and ends up empty.
        waitFor(() -> records.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() == 0);
    }
}
