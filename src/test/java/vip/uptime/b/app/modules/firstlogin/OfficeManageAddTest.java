/*
 * Covers the new-store form: its required fields, saving a company with the office's id, where the
 * success screen navigates, and the SMS check when the manager mobile already belongs to a user.
 * Every test logs in first and builds the form afresh. The store table is then checked for what
 * was, or was not, written.
 */
package vip.uptime.b.app.modules.firstlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import vip.uptime.b.app.modules.firstlogin.ui.activity.OfficeManageAddSuccessActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;

public class OfficeManageAddTest extends AppTestCase {
    @Test
    public void formChecksItsFields() throws Exception {
        login();
        OfficeManageAddActivity form = Robolectric.buildActivity(OfficeManageAddActivity.class).setup().get();
        // The office name is already filled in on opening, not typed by the test.
        assertEquals("优培教育", ((TextView) form.findViewById(R.id.tv_officeName)).getText().toString());

        // Refusals come one at a time: the store name first, then the manager mobile, with the
        // manager name already typed. The company table keeps its single seed row.
        click(form, R.id.tv_submit);
        assertEquals("请填写门店名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_companyName, "新店");
        type(form, R.id.et_userName, "张三");
        click(form, R.id.tv_submit);
        assertEquals("请填写店长手机", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.table("company").size());
    }

    @Test
    public void newStoreOpensTheSuccessScreen() throws Exception {
        login();
        OfficeManageAddActivity form = Robolectric.buildActivity(OfficeManageAddActivity.class).setup().get();
        type(form, R.id.et_companyName, "新店");
        type(form, R.id.et_userName, "张三");
        type(form, R.id.et_userMobile, "13700000000");
        click(form, R.id.tv_submit);
        Intent success = nextStarted();
        assertEquals(OfficeManageAddSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject added = backend.store.where("company", "companyName", "新店").get(0);
        assertEquals("13700000000", added.get("userMobile").getAsString());
        // officeId o1 is never entered on the form.
        assertEquals("o1", added.get("officeId").getAsString());

        OfficeManageAddSuccessActivity done = Robolectric.buildActivity(OfficeManageAddSuccessActivity.class, success).setup().get();
        click(done, R.id.tv_submit);
        assertEquals(OfficeManageAddActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        click(done, R.id.ll_cancel);
        Intent main = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Cancel on the success screen starts MainActivity with selPage 1.
        assertEquals(1, main.getIntExtra("selPage", -1));
    }

    @Test
    public void managerMobileOfAUserNeedsTheSmsCode() throws Exception {
        login();
        OfficeManageAddActivity form = Robolectric.buildActivity(OfficeManageAddActivity.class).setup().get();
        type(form, R.id.et_companyName, "二号店");
        type(form, R.id.et_userName, "张三");
        type(form, R.id.et_userMobile, "13800000000");
        // 13800000000 belongs to an existing user, so submitting raises RepeatTipsDialog and waits
        // for a code.
        click(form, R.id.tv_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RepeatTipsDialog);
        RepeatTipsDialog dialog = (RepeatTipsDialog) ShadowDialog.getLatestDialog();
        // The sent code is read so the first attempt can use one that surely differs from it.
        String code = backend.store.lastSms("13800000000");

        ((EditText) dialog.findViewById(R.id.et_smsCode)).setText("000000".equals(code) ? "111111" : "000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("验证码错误");

        // A wrong code creates no company.
        assertEquals(0, backend.store.where("company", "companyName", "二号店").size());
        // The dialog is reshown directly rather than by a second submit, and then the sent code is
        // entered.
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_smsCode)).setText(backend.store.lastSms("13800000000"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("添加成功");
        assertEquals(1, backend.store.where("company", "companyName", "二号店").size());
        // The right code saves the store, dismisses the dialog and finishes the form.
        assertFalse(dialog.isShowing());
        assertTrue(form.isFinishing());
    }
}
