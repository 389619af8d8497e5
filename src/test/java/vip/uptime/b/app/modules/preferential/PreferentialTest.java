/*
 * Tests the discount list and its add and edit form against the backend store. openList logs in
 * and waits for the three stored discounts, form() opens whatever form the list just started, and
 * add() runs the whole add flow for one name, type and value. The tests cover adding each kind,
 * editing, switching on and off from the row and from the long-press menu, deleting from the list
 * and from the edit screen, and the order of the form's checks. Each test calls openList first
 * because the helpers read the list field it sets.
 */
package vip.uptime.b.app.modules.preferential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.preferential.ui.activity.PreferentialActivity;
import vip.uptime.b.app.modules.preferential.ui.activity.PreferentialAddActivity;
import vip.uptime.b.app.modules.setmeal.ListTestCase;

public class PreferentialTest extends ListTestCase {
    /**
     * Set by openList; rows(), discount-count waits and add() all read it.
     */
    private PreferentialActivity list;

    private void openList() throws Exception {
        login();
        list = Robolectric.buildActivity(PreferentialActivity.class).setup().get();
        waitFor(() -> "3".equals(text(list, R.id.tv_count)));
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.recyclerView);
    }

    /**
     * Takes the next started intent, checks that it targets the form and builds that activity, so
     * it must follow the tap that started it.
     */
    private static PreferentialAddActivity form() throws Exception {
        Intent intent = nextStarted();
        assertEquals(PreferentialAddActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreferentialAddActivity.class, intent).setup().get();
    }

    private JsonObject discount(String name) {
        return backend.store.where("preferential", "name", name).get(0);
    }

    private void add(String name, String type, String value) throws Exception {
        click(list, R.id.tv_add);
        PreferentialAddActivity add = form();
        type(add, R.id.et_name, name);
        click(add, R.id.et_type);
        choose(type);
        type(add, R.id.et_discountValue, value);
        click(add, R.id.tv_submit);
        // Waits for the form to finish before reading the toast, so the toast read is the one from
        // this save.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listAddOfEachKindEditSwitchOffAndDelete() throws Exception {
        openList();
        assertEquals(Arrays.asList("开业立减", "老学员八五折", "暑期九折"), texts(rows(), R.id.tv_title));
        click(list, R.id.tv_add);
        PreferentialAddActivity empty = form();
        click(empty, R.id.tv_submit);
        assertEquals("请输入优惠名称", ShadowToast.getTextOfLatestToast());

        // "立减金额" is stored as type "1" and "折扣" as type "2"; each add raises the count by one,
        // from 3 to 4 to 5.
        add("新生立减", "立减金额", "50");
        waitFor(() -> "4".equals(text(list, R.id.tv_count)));
        add("周年八折", "折扣", "8");
        waitFor(() -> "5".equals(text(list, R.id.tv_count)));
        assertEquals("1", discount("新生立减").get("type").getAsString());
        assertEquals("50", discount("新生立减").get("discountValue").getAsString());
        assertEquals("2", discount("周年八折").get("type").getAsString());
        assertEquals("c1", discount("周年八折").get("companyId").getAsString());

        row(rows(), R.id.tv_title, "周年八折").performClick();
        PreferentialAddActivity edit = form();
        // Tapping a row opens the same form in edit mode, filled with the saved type and value.
        assertEquals("修改优惠", text(edit, R.id.tv_title));
        assertEquals("折扣", text(edit, R.id.et_type));
        assertEquals("8", text(edit, R.id.et_discountValue));
        // 7.5 lies within 0 to 10, so the edit is accepted and the type stays "2".
        type(edit, R.id.et_discountValue, "7.5");
        click(edit, R.id.tv_submit);
        waitForToast("修改成功");
        assertEquals("7.5", discount("周年八折").get("discountValue").getAsString());
        assertEquals("2", discount("周年八折").get("type").getAsString());

        // Waits for the list to reload after the edit, since row() fails when no visible row shows
        // the title.
        waitFor(() -> texts(rows(), R.id.tv_title).contains("新生立减"));
        // A newly added discount is on, so one tap on its switch stores isOn "0".
        row(rows(), R.id.tv_title, "新生立减").findViewById(R.id.switch1).performClick();
        waitFor(() -> "0".equals(discount("新生立减").get("isOn").getAsString()));

        row(rows(), R.id.tv_title, "开业立减").performLongClick();
        choose("删除");
        // Deleting from the long-press menu needs only the confirm dialog, and C11 is the id of
        // "开业立减".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        waitFor(() -> "4".equals(text(list, R.id.tv_count)));
        assertNull(backend.store.find("preferential", "C11"));
    }

    @Test
    public void formAsksForTypeAndValueAndTheBackendKeepsRatesWithinTen() throws Exception {
        openList();
        click(list, R.id.tv_add);
        PreferentialAddActivity add = form();
        type(add, R.id.et_name, "特惠");
        click(add, R.id.tv_submit);
        // The form checks in this order: name, then type, then a value that depends on the type.
        assertEquals("请选择优惠方式", ShadowToast.getTextOfLatestToast());
        click(add, R.id.et_type);
        choose("立减金额");
        click(add, R.id.tv_submit);
        assertEquals("请输入立减金额", ShadowToast.getTextOfLatestToast());
        click(add, R.id.et_type);
        choose("折扣");
        // Choosing "折扣" changes the value hint to the 0 to 10 rule, and an empty value gets the
        // same message as a toast.
        assertEquals("请输入0到10之间的折扣值", ((TextView) add.findViewById(R.id.et_discountValue)).getHint().toString());
        click(add, R.id.tv_submit);
        assertEquals("请输入0到10之间的折扣值", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_discountValue, "12");
        // The same message was just shown, so the toast is reset so that waitForToast can only see
        // the reply to this submit.
        ShadowToast.reset();
        click(add, R.id.tv_submit);
        waitForToast("请输入0到10之间的折扣值");
        // "12" gets past the form but is refused, so the form stays open and no "特惠" row is
        // stored.
        assertFalse(add.isFinishing());
        assertTrue(backend.store.where("preferential", "name", "特惠").isEmpty());
    }

    @Test
    public void switchOnFromTheRowMenuAndDeleteFromTheEditScreen() throws Exception {
        openList();
        CompoundButton off = row(rows(), R.id.tv_title, "暑期九折").findViewById(R.id.switch1);
        assertFalse(off.isChecked());
        row(rows(), R.id.tv_title, "暑期九折").performLongClick();
        // "启用" from the long-press menu turns the discount on in the store, and the row's own
        // switch follows.
        choose("启用");
        waitFor(() -> "1".equals(discount("暑期九折").get("isOn").getAsString()));
        assertTrue(off.isChecked());

        row(rows(), R.id.tv_title, "老学员八五折").performClick();
        PreferentialAddActivity edit = form();
        shadowOf(edit).clickMenuItem(R.id.action_del);
        // Deleting from the edit screen goes through the delete dialog first and then the confirm
        // dialog, unlike the long-press path.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        assertTrue(edit.isFinishing());
        assertNull(backend.store.find("preferential", "C12"));
        // C12 is the id of "老学员八五折"; the list drops from 3 to 2 after the edit screen finishes.
        waitFor(() -> "2".equals(text(list, R.id.tv_count)));
    }
}
