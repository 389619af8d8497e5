package vip.uptime.b.app.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import qrcodelib.CaptureActivity;
import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;

public class MainActivityTest extends AppTestCase {
    private MainActivity startMain(Intent intent) throws Exception {
        // noticeCount is static, so a value left by an earlier test or activity would satisfy the
        // wait below at once; clearing it makes the wait track this activity's own first load.
        MainActivity.noticeCount = null;
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> MainActivity.noticeCount != null);
        return main;
    }

    @Test
    public void redDotFollowsTheNoticeCounts() throws Exception {
        MainActivity main = startMain(null);
        View red = main.findViewById(R.id.iv_message_red);
        assertEquals(View.GONE, red.getVisibility());

        JsonObject notice = new JsonObject();
        notice.addProperty("userId", "u1");
        backend.store.insert("notice", notice);
        main.onMessageEvent(new vip.uptime.b.app.event.RefreshMainEvent());
        waitFor(() -> red.getVisibility() == View.VISIBLE);
        assertEquals(1, MainActivity.noticeCount.getNoticeCount());
        // Gson accepts the unquoted key because fromJson on a string reads leniently; a successful
        // result that carries no count hides the dot.
        main.onNoticeCountLoaded(new Gson().fromJson("{success: true}", ResultData.class));
        assertEquals(View.GONE, red.getVisibility());

        main.onMessageEvent(new vip.uptime.b.app.event.RefreshMainEvent());
        waitFor(() -> red.getVisibility() == View.VISIBLE);
        // This edits the object handed to insert; the refresh below hides the dot only because the
        // store keeps that same object, so the row now counts as read.
        notice.addProperty("read", true);
        main.onMessageEvent(new vip.uptime.b.app.event.RefreshMainEvent());
        waitFor(() -> red.getVisibility() == View.GONE);
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        startMain(null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Raising the first stored version's code to "2" makes a freshly built MainActivity find a
        // newer version, where the stored value gave no dialog at startup above.
        backend.store.table("appVersion").get(0).addProperty("appVersionCode", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Clears activities started earlier, so the next started activity read below is the one
        // the update button opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before checking what was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("app.apk"));
    }

    @Test
    public void scanLoginConfirmsTheWebCode() throws Exception {
        MainActivity main = startMain(null);
        click(main, R.id.iv_scan);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        String code = webLoginCode();
        capture.codeInput.setText(code);
        capture.confirm.performClick();
        // Hands CaptureActivity's result back as though it returned to onActivityResult; the
        // backend then marks that code's qrLogin row with state "1".
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitForToast("扫码登录成功");
        assertEquals("1", backend.store.where("qrLogin", "code", code).get(0).get("state").getAsString());

        // A code the backend never issued ends in the expired-code toast instead of a login.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "unknown"));
        waitForToast("二维码已失效，请刷新网页后重新扫码");
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** What the web login page does: asks the backend for a code to show as its QR image. */
    private static String webLoginCode() throws Exception {
        Response reply = new OkHttpClient().newCall(new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "web/qrcode")
                .post(RequestBody.create(null, "")).build()).execute();
        return new JsonParser().parse(reply.body().string()).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    @Test
    public void selPageSelectsTheTabAndBackTwiceLeaves() throws Exception {
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("selPage", 1));
        assertTrue(main.findViewById(R.id.tv_tab_workbench).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.page_workbench).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.page_home).getVisibility());

        // The first Back only shows the exit toast; the activity finishes on the second.
        pressBack(main);
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
        assertFalse(main.findViewById(R.id.tv_tab_home).isSelected());
    }
}
