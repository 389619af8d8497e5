/*
 * Robolectric tests of the app's entry paths: WelcomeActivity routes by the stored login state and
 * user, and LoginActivity rejects a wrong password with a toast but, on the right one, stores the
 * session and opens MainActivity. routeFromWelcome builds a WelcomeActivity and returns the class
 * of the activity it starts next.
 */
package vip.uptime.b.app.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.WelcomeActivity;
import vip.uptime.core.utils.DataHelper;

public class StartTest extends AppTestCase {
    private String routeFromWelcome() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void welcomeRoutesByLoginAndStore() throws Exception {
        // With nothing stored yet, the welcome screen sends the user to log in.
        assertEquals(LoginActivity.class.getName(), routeFromWelcome());

        Context context = RuntimeEnvironment.getApplication();
        DataHelper.setStringSF(context, "LOGIN_STATE", "Successful");
        // A logged-in office admin is routed to OfficeManageAddActivity; Gson reads the unquoted
        // key because fromJson on a string is lenient.
        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", new Gson().fromJson("{officeAdmin:true}", UserEntity.class));
        assertEquals(OfficeManageAddActivity.class.getName(), routeFromWelcome());

        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", new Gson().fromJson("{officeAdmin:false}", UserEntity.class));
        assertEquals(MainActivity.class.getName(), routeFromWelcome());
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        waitForToast("手机号或密码错误");

        // The same screen is reused after the failed attempt; only the password changes.
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        // The session lands in shared data: the login flag, the user with a token, and company id
        // c1.
        assertEquals("Successful", DataHelper.getStringSF(context, "LOGIN_STATE"));
        assertNotNull(((UserEntity) DataHelper.getDeviceData(context, "KEY_USER_BEAN")).getToken());
        assertEquals("c1", DataHelper.getStringSF(context, "COMPANY_ID"));
        assertTrue(login.isFinishing());
    }
}
