/*
 * Shows a fixed layout after a batch has been added; it uses no presenter, injection or data.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import vip.uptime.b.app.R;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** Says the lessons were scheduled. */
public class TimetableAddSuccessActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_timetable_add_success;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
