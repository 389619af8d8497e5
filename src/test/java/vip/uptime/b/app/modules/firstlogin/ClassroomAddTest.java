/*
 * Checks the classroom form's field validation, its save into the store, and where the form and
 * its success screen navigate next.
 */
package vip.uptime.b.app.modules.firstlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.firstlogin.ui.activity.ClassroomAddActivity;
import vip.uptime.b.app.modules.firstlogin.ui.activity.ClassroomAddSuccessActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;

public class ClassroomAddTest extends AppTestCase {
    @Test
    public void formChecksItsFields() throws Exception {
        login();
        ClassroomAddActivity form = Robolectric.buildActivity(ClassroomAddActivity.class).setup().get();
        int classrooms = backend.store.table("classroom").size();
        // A name of only spaces counts as empty, so the input is trimmed before the check. The
        // save test's ' 舞蹈房 ' is stored as 舞蹈房.
        type(form, R.id.et_name, "  ");
        click(form, R.id.tv_submit);
        assertEquals("请输入教室名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "舞蹈房");
        type(form, R.id.et_num, " ");
        click(form, R.id.tv_submit);
        assertEquals("请输入容纳人数", ShadowToast.getTextOfLatestToast());
        // A non-numeric capacity passes the empty check but fails the integer check. That toast is
        // waited for, and nothing is saved.
        type(form, R.id.et_num, "三十");
        click(form, R.id.tv_submit);
        waitForToast("容纳人数应为整数");
        assertEquals(classrooms, backend.store.table("classroom").size());

        // Cancel starts MainActivity and closes the form.
        click(form, R.id.tv_cancel);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void classroomReachesTheStoreAndTheSuccessScreenOpens() throws Exception {
        login();
        ClassroomAddActivity form = Robolectric.buildActivity(ClassroomAddActivity.class).setup().get();
        type(form, R.id.et_name, " 舞蹈房 ");
        type(form, R.id.et_num, "30");
        type(form, R.id.et_remaks, "三楼");
        click(form, R.id.tv_submit);
        Intent success = nextStarted();
        assertEquals(ClassroomAddSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = backend.store.where("classroom", "name", "舞蹈房").get(0);
        assertEquals("c1", added.get("companyId").getAsString());
        // Capacity is stored as a number: maxNumber 30.
        assertEquals(30, added.get("maxNumber").getAsInt());
        assertEquals("三楼", added.get("remarks").getAsString());

        ClassroomAddSuccessActivity done = Robolectric.buildActivity(ClassroomAddSuccessActivity.class, success).setup().get();
        click(done, R.id.tv_submit);
        assertEquals(ClassroomAddActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // ll_cancel starts MainActivity with selPage set to 1.
        click(done, R.id.ll_cancel);
        Intent main = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("selPage", -1));
    }
}
