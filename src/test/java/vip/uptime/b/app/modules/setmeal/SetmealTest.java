/*
 * Tests the package list and its add and edit form against the backend store. openList logs in and
 * waits for the expected count, form() builds the form the list just started, and setmeal() reads
 * a stored row by name. The tests cover the list with its types and switches or its empty view, a
 * full add, edit and delete, the order of the form's checks including those the backend makes,
 * what an edit keeps or clears, and switching and deleting from the row.
 */
package vip.uptime.b.app.modules.setmeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.setmeal.ui.activity.SetmealActivity;
import vip.uptime.b.app.modules.setmeal.ui.activity.SetmealAddActivity;

public class SetmealTest extends ListTestCase {
    /**
     * The count string is compared with tv_count, so callers pass the number the store should
     * produce, such as "3".
     */
    private SetmealActivity openList(String count) throws Exception {
        login();
        SetmealActivity list = Robolectric.buildActivity(SetmealActivity.class).setup().get();
        waitFor(() -> count.equals(text(list, R.id.tv_count)));
        return list;
    }

    /** Opens the form the list started (add, or edit of the tapped row). */
    private static SetmealAddActivity form() throws Exception {
        Intent intent = nextStarted();
        assertEquals(SetmealAddActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetmealAddActivity.class, intent).setup().get();
    }

    /**
     * Reads the first stored package with this name; it fails when no row has that name yet.
     */
    private JsonObject setmeal(String name) {
        return backend.store.where("setmeal", "name", name).get(0);
    }

    @Test
    public void listShowsTheSetmealsWithTheirTypeOrTheEmptyView() throws Exception {
        SetmealActivity list = openList("3");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("十次卡", "少儿年卡", "体验卡"), texts(rows, R.id.tv_title));
        // The three seeded types show as "成人", "0-18岁" and "其他", and only "体验卡" is switched off.
        assertEquals(Arrays.asList("成人", "0-18岁", "其他"), texts(rows, R.id.tv_type));
        assertTrue(((CompoundButton) row(rows, R.id.tv_title, "十次卡").findViewById(R.id.switch1)).isChecked());
        assertFalse(((CompoundButton) row(rows, R.id.tv_title, "体验卡").findViewById(R.id.switch1)).isChecked());

        backend.store.table("setmeal").clear();
        // A new activity is built after the table is cleared, because the first one already loaded
        // its rows. An empty store gives count "0" and one placeholder row.
        SetmealActivity empty = Robolectric.buildActivity(SetmealActivity.class).setup().get();
        waitFor(() -> "0".equals(text(empty, R.id.tv_count)));
        assertEquals(Collections.singletonList("系统没有你们的套餐信息"), texts(empty.findViewById(R.id.recyclerView), R.id.tv_title));
    }

    @Test
    public void addEditAndDeleteASetmeal() throws Exception {
        // The add flow below still succeeds with "app:card:add" removed from u1's permissions.
        backend.store.find("user", "u1").getAsJsonArray("permissions").remove(new JsonPrimitive("app:card:add"));
        SetmealActivity list = openList("3");
        click(list, R.id.tv_add);
        SetmealAddActivity add = form();
        click(add, R.id.tv_submit);
        assertEquals("请输入套餐名称", ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_name, "周末畅学卡");
        click(add, R.id.tv_classHour);
        // The neutral button of the hours dialog means no limit; with the count dialog also
        // unlimited, neither totalFrequency nor totalBuy is stored.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("不限课时", text(add, R.id.tv_classHour));
        click(add, R.id.tv_totalFrequency);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("不限次数", text(add, R.id.tv_totalFrequency));
        // The third type button is stored as packageType "3", and "所有课程" as courseType "2".
        click(add, R.id.rb_type_3);
        type(add, R.id.et_price, "2000");
        type(add, R.id.et_validDays, "90");
        click(add, R.id.tv_courseType);
        choose("所有课程");
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        waitFor(() -> "4".equals(text(list, R.id.tv_count)));
        JsonObject added = setmeal("周末畅学卡");
        assertEquals("c1", added.get("companyId").getAsString());
        assertEquals("3", added.get("packageType").getAsString());
        assertEquals("2", added.get("courseType").getAsString());
        assertFalse(added.has("totalFrequency"));
        assertFalse(added.has("totalBuy"));

        row(list.findViewById(R.id.recyclerView), R.id.tv_title, "周末畅学卡").performClick();
        SetmealAddActivity edit = form();
        // Editing shows the "修改套餐" title and the saved validDays of 90.
        assertEquals("修改套餐", text(edit, R.id.tv_title));
        assertEquals("90", text(edit, R.id.et_validDays));
        type(edit, R.id.et_name, "周末卡");
        click(edit, R.id.tv_submit);
        waitForToast("修改成功");
        assertEquals("周末卡", backend.store.find("setmeal", added.get("id").getAsString()).get("name").getAsString());
        waitFor(() -> texts(list.findViewById(R.id.recyclerView), R.id.tv_title).contains("周末卡"));

        row(list.findViewById(R.id.recyclerView), R.id.tv_title, "周末卡").performClick();
        SetmealAddActivity delete = form();
        // Deleting from the edit screen needs the delete dialog and then the confirm dialog before
        // the row is gone.
        shadowOf(delete).clickMenuItem(R.id.action_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        assertNull(backend.store.find("setmeal", added.get("id").getAsString()));
        waitFor(() -> "3".equals(text(list, R.id.tv_count)));
    }

    @Test
    public void formChecksInOrderAndKeepsWhatTheDialogsLeftAlone() throws Exception {
        SetmealActivity list = openList("3");
        click(list, R.id.tv_add);
        SetmealAddActivity add = form();
        type(add, R.id.et_name, "暑期卡");
        click(add, R.id.tv_submit);
        // The form checks name, then valid days, then course type, each before anything is sent.
        assertEquals("请输入有效天数", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_validDays, "60");
        click(add, R.id.tv_submit);
        assertEquals("请选择课程限制", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_courseType);
        choose("单一课程");
        click(add, R.id.tv_classHour);
        // field() returns the first EditText in the hours dialog; 12 confirmed there is stored as
        // totalFrequency "12".
        field().setText("12");
        press(DialogInterface.BUTTON_POSITIVE);
        // The backend refuses a setmeal that enrolment could not offer (no package type or price).
        click(add, R.id.tv_submit);
        waitForToast("请选择套餐类型");
        click(add, R.id.rb_type_1);
        click(add, R.id.tv_submit);
        waitForToast("请输入套餐价格");
        // Neither refused submit created a row, so the third attempt is the first save.
        assertTrue(backend.store.where("setmeal", "name", "暑期卡").isEmpty());
        type(add, R.id.et_price, "600");
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        assertEquals("12", setmeal("暑期卡").get("totalFrequency").getAsString());

        // Editing only the name keeps the saved hours and purchases; the hours made unlimited are cleared.
        row(list.findViewById(R.id.recyclerView), R.id.tv_title, "十次卡").performClick();
        SetmealAddActivity edit = form();
        type(edit, R.id.et_name, "十次卡A");
        click(edit, R.id.tv_submit);
        waitForToast("修改成功");
        // 10 and 2 are the seeded values of "十次卡"; they survive although the form never re-entered
        // them.
        assertEquals("10", setmeal("十次卡A").get("totalFrequency").getAsString());
        assertEquals("2", setmeal("十次卡A").get("totalBuy").getAsString());
        waitFor(() -> texts(list.findViewById(R.id.recyclerView), R.id.tv_title).contains("十次卡A"));

        row(list.findViewById(R.id.recyclerView), R.id.tv_title, "十次卡A").performClick();
        SetmealAddActivity unlimited = form();
        click(unlimited, R.id.tv_classHour);
        press(DialogInterface.BUTTON_NEUTRAL);
        click(unlimited, R.id.tv_submit);
        // This save is checked by the form finishing rather than by its toast.
        waitFor(unlimited::isFinishing);
        assertFalse(setmeal("十次卡A").has("totalFrequency"));

        row(list.findViewById(R.id.recyclerView), R.id.tv_title, "少儿年卡").performClick();
        SetmealAddActivity gone = form();
        // C2 is "少儿年卡", removed from the store after its form opened, so the save reaches a
        // missing row.
        backend.store.delete("setmeal", "C2");
        click(gone, R.id.tv_submit);
        waitForToast("套餐不存在");
        // A refused edit leaves the form open with the entered values.
        assertFalse(gone.isFinishing());
    }

    @Test
    public void switchOffAndOnFromTheRowAndDeleteOnLongPress() throws Exception {
        SetmealActivity list = openList("3");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        CompoundButton on = row(rows, R.id.tv_title, "十次卡").findViewById(R.id.switch1);
        // Tapping the switch of an active package stores isOn "0", and a second tap stores "1"
        // again.
        on.performClick();
        waitFor(() -> "0".equals(setmeal("十次卡").get("isOn").getAsString()));
        on.performClick();
        waitFor(() -> "1".equals(setmeal("十次卡").get("isOn").getAsString()));

        row(rows, R.id.tv_title, "体验卡").performLongClick();
        choose("启用");
        waitFor(() -> "1".equals(setmeal("体验卡").get("isOn").getAsString()));
        assertTrue(((CompoundButton) row(rows, R.id.tv_title, "体验卡").findViewById(R.id.switch1)).isChecked());

        row(rows, R.id.tv_title, "少儿年卡").performLongClick();
        choose("删除");
        // Deleting from the long-press menu needs only the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "2".equals(text(list, R.id.tv_count)));
        assertNull(backend.store.find("setmeal", "C2"));
        // The two packages left keep their earlier order.
        assertEquals(Arrays.asList("十次卡", "体验卡"), texts(rows, R.id.tv_title));
    }
}
