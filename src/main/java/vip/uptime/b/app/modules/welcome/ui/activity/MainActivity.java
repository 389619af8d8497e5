/*
 * Hosts the main screen. It gets its presenter injected, asks for runtime and notification
 * permissions, opens a tab named by the launching intent, and forwards presenter results to the
 * bottom layout. Notice counts are reloaded on every resume and on refresh events from EventBus,
 * then broadcast, kept in a static field and used to show or hide the red dot. A QR scan started
 * from the bottom layout returns through onActivityResult and goes to the presenter for scan
 * login. initData may trigger a version check that starts an update. EventBus registration in
 * initView is paired with unregistering in onDestroy.
 */
package vip.uptime.b.app.modules.welcome.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import butterknife.BindView;

import io.reactivex.annotations.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qrcodelib.CaptureActivity;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.NoticeCountEvent;
import vip.uptime.b.app.event.RefreshBackgroundEvent;
import vip.uptime.b.app.event.RefreshMainEvent;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.welcome.contract.MainContract;
import vip.uptime.b.app.modules.welcome.di.component.DaggerMainActivityComponent;
import vip.uptime.b.app.modules.welcome.di.module.MainActivityModule;
import vip.uptime.b.app.modules.welcome.model.entity.AppVersionEntity;
import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;
import vip.uptime.b.app.modules.welcome.presenter.MainPresenter;
import vip.uptime.b.app.utils.NotificationsUtils;
import vip.uptime.b.app.utils.VersionUpdateUtils;
import vip.uptime.b.app.widget.MainBottomLayout;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

public class MainActivity extends BaseActivity<MainPresenter>
        implements MainContract.MainView{

    /**
     * Static, so other code can read the last loaded counts without this instance; it stays null
     * until the first result arrives and is overwritten even when that result carries no data.
     */
    public static NoticeCountEntity noticeCount;

    /**
     * Set by the members injector during setupActivityComponent; every presenter call below
     * assumes injection has already run.
     */
    @Nullable
    public MainPresenter presenter;
    /**
     * Static, so it is shared by all instances; it stays true for two seconds after a first back
     * press.
     */
    private static Boolean exitPressed = false;

    @BindView(R.id.majorLayout)
    MainBottomLayout mainBottomLayout;

    /**
     * Tab to open from the "selPage" intent extra, where -1 means none; it is reset to -1 once the
     * tab is applied.
     */
    private int pendingTabIndex= -1;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then
        // injects, which fills the presenter field.
        DaggerMainActivityComponent.builder()
                .appComponent(appComponent).mainActivityModule(new MainActivityModule(this))
                .build().inject(this);
    }

    /**
     * Reloads counts every time the activity returns to the foreground, so the red dot reflects
     * changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /// 检查新消息
        presenter.loadNoticeCount();
    }

    @Override
    public void initView() {
        // Runtime permission dialogs exist only from API 23; on older versions permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS
                    }, 123);
        }

        NotificationsUtils.requestPermission(this);

        pendingTabIndex = getIntent().getIntExtra("selPage", -1);

        this.mainBottomLayout.setOnQrCodeLogin(new MainBottomLayout.QRCodeLogin() {
            @Override
            public void login() {
                // 1001 is the request code that onActivityResult checks before treating the result
                // as a scan.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                getActivity().startActivityForResult(intent, 1001);
            }
        });

        // Applied after the QR listener is set; for example, selPage=2 selects tab 2, and the
        // field goes back to -1 so the tab is not applied again.
        if (pendingTabIndex != -1) {
            this.mainBottomLayout.selectTabByNum(pendingTabIndex);
            pendingTabIndex = -1;
        }

        // Must pair with the unregister in onDestroy, or EventBus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a logged-in state with no stored user bean skips the version check; a logged-out
        // user and a logged-in user with a bean both reach checkVersion.
        if (DataHelper.getStringSF(this, "LOGIN_STATE") != null && "Successful".equals(DataHelper.getStringSF(this, "LOGIN_STATE"))) {
            UserEntity userBean = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
            if (userBean == null) {
                return;
            }
        }

        presenter.checkVersion();
    }

    @Override
    public void initPermission() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored; a null intent is skipped too, so
        // scanLogin only gets a result from a completed scan.
        if (resultCode == RESULT_OK && requestCode == 1001 ) {
            if (data != null) {
                //获取扫描结果信息
                String result = data.getStringExtra("result");
                presenter.scanLogin(result);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // First press: show the toast, consume the event and arm a two-second window. A second
            // press inside it falls through to the default back handling.
            if (!exitPressed) {
                exitPressed = true;
                // 退出提示
                AppUtils.makeText(this, R.string.exit_toast);

                // The task runs on the Timer's own thread; for example, a press at 0 ms and
                // another at 1500 ms exits, while a second press at 2500 ms shows the toast again.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        exitPressed = false;
                    }
                };
                // 超过2秒清空
                timer.schedule(task, 2000);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMainEvent event) {
        presenter.loadNoticeCount();
    }

    /**
     * With BACKGROUND mode, EventBus delivers on a background thread when the event is posted from
     * the main thread, and on the posting thread otherwise.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RefreshBackgroundEvent event) {
        presenter.loadNoticeCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The counts are posted to other subscribers before they are stored. The red dot shows when
     * any of the notice, birth or leave counts is above zero, and it is hidden when resultData or
     * its data is null.
     */
    @Override
    public void onNoticeCountLoaded(ResultData<NoticeCountEntity> resultData) {
        if (resultData != null) {
            EventBus.getDefault().post(new NoticeCountEvent(resultData.getData()));
            noticeCount = resultData.getData();
        }

        if (resultData != null && resultData.getData() != null
                && (resultData.getData().getNoticeCount() > 0
                || resultData.getData().getBirthCount() > 0
                || resultData.getData().getLeaveCount() > 0 )) {
            mainBottomLayout.showMessageRed(true);
        } else {
            mainBottomLayout.showMessageRed(false);
        }
    }
    @Override
    public void showScanLoginSuccess() {
        showMessage("扫码登录成功");
    }

    @Override
    public void onVersionChecked(ResultData<AppVersionEntity> resultData) {
        // Compares the installed version code with the server code parsed as an int; for example,
        // installed 5 and server "6" starts the update, while equal or lower codes do nothing. A
        // non-numeric code throws NumberFormatException.
        if (resultData.getData() != null && resultData.getData().getAppVersionCode() != null
            && DeviceUtils.getVersionCode(this) < Integer.parseInt(resultData.getData().getAppVersionCode())) {
            new VersionUpdateUtils().update(this, resultData.getData());
        }
    }


    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return MainActivity.this;
    }
}
