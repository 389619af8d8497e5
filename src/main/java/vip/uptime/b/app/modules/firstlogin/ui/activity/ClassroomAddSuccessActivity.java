/*
 * Confirmation screen shown after a classroom is added, with three exits. Submit starts
 * ClassroomAddActivity again to add another. The cancel area opens MainActivity with selPage set
 * to 1, and the options menu item opens MainActivity without that extra. Every exit finishes this
 * screen, and since nothing is injected, setupActivityComponent stays empty.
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

public class ClassroomAddSuccessActivity extends BaseToolbarActivity {
    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classroom_add_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_into_home_page, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home-page item is handled here; any other item falls through to the
        // superclass's handling.
        if (id == R.id.action_into_home_page) {
            AppUtils.startActivity(this, MainActivity.class);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        AppUtils.startActivity(this, ClassroomAddActivity.class);
        finish();
    }

    @OnClick(R.id.ll_cancel)
    void onClickCancel() {
        Intent intent = new Intent(this, MainActivity.class);
        // selPage 1 is passed to MainActivity, whereas the menu item starts it with no extra.
        intent.putExtra("selPage", 1);
        AppUtils.startActivity(this, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
