/*
 * Splash activity that goes full screen and, after a one-second delay on a worker thread, routes
 * by stored login state. A logged-in user goes to MainActivity when a company bean is saved or the
 * user is not an office admin. A logged-in office admin with no saved company goes to
 * OfficeManageAddActivity, and anyone not logged in goes to LoginActivity.
 */
package vip.uptime.b.app.modules.welcome.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import vip.uptime.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.user.model.entity.UserHelper;
import vip.uptime.b.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class WelcomeActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchNextActivity();
    }

    public void launchNextActivity() {
        AppUtils.setFullScreen(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The delay runs on the worker thread, so the UI thread stays free while the
                    // splash shows.
                    sleep(1000);
                    // The login state must equal exactly "Successful"; a missing or different
                    // value sends the user to login.
                    if (DataHelper.getStringSF(WelcomeActivity.this, "LOGIN_STATE") != null && "Successful".equals(DataHelper.getStringSF(WelcomeActivity.this, "LOGIN_STATE"))) {
                        UserEntity.UserOfficeListBean.CompanyListBean companyListBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(WelcomeActivity.this, "COMPANY_BEAN");
                        if (companyListBean != null || !UserHelper.isOfficeAdmin(WelcomeActivity.this)) {
                            AppUtils.startActivity(WelcomeActivity.this, MainActivity.class);
                        } else {
                            AppUtils.startActivity(WelcomeActivity.this, OfficeManageAddActivity.class);
                        }
                    } else {
                        AppUtils.startActivity(WelcomeActivity.this, LoginActivity.class);
                    }
                    // Ends the splash so back navigation cannot return to it; if the sleep is
                    // interrupted, no activity is started and this is not reached.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
