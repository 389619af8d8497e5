/*
 * Confirmation screen shown after a company is added. Submit reopens OfficeManageAddActivity to
 * add another, and the options menu item opens MainActivity. The cancel area opens MainActivity
 * with selPage 1, first calling AppUtils.killAll when the isEnableBack extra is true or absent.
 * Every exit finishes this screen.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class OfficeManageAddSuccessActivity extends BaseToolbarActivity {

    /**
     * Read from the isEnableBack extra in initView. OfficeManageAddActivity sends false, so after
     * a normal add killAll is skipped.
     */
    private boolean enableBack = true;
    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_office_manage_add_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // A missing extra defaults to true.
        enableBack = getIntent().getBooleanExtra("isEnableBack", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_into_home_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_into_home_page) {
            AppUtils.startActivity(this, MainActivity.class);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Starts the form without an isEnableBack extra, so the back key is enabled there.
        AppUtils.startActivity(this, OfficeManageAddActivity.class);
        finish();
    }

    @OnClick(R.id.ll_cancel)
    void onClickCancel() {
        // AppUtils.killAll runs only when enableBack is true, and always before MainActivity is
        // started.
        if (enableBack) {
            AppUtils.killAll();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("selPage", 1);
        AppUtils.startActivity(this, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
