/*
 * Reads the mobile and password, refuses empty input, and hands both to LoginPresenter, which
 * saves the session. onLoginSuccess then opens the main screen or store creation and closes the
 * login screen.
 */
package vip.uptime.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import vip.uptime.b.app.modules.user.contract.LoginContract;
import vip.uptime.b.app.modules.user.model.LoginModel;
import vip.uptime.b.app.modules.user.presenter.LoginPresenter;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** Mobile and password against the backend; then routes as WelcomeActivity does. */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    private EditText etMobile;
    private EditText etPassword;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter and model are built here by hand from the app component rather than
        // injected.
        mPresenter = new LoginPresenter(new LoginModel(appComponent), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile is trimmed, but the password is sent exactly as typed, so spaces in
                // it count.
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString();
                // A mobile of only spaces counts as empty after trimming.
                if (mobile.isEmpty() || password.isEmpty()) {
                    showMessage("请输入手机号和密码");
                    return;
                }
                mPresenter.login(mobile, password);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLoginSuccess(boolean toMain) {
        AppUtils.startActivity(this, toMain ? MainActivity.class : OfficeManageAddActivity.class);
        // Finishing removes login from the back stack, so Back does not return to it.
        finish();
    }
}
