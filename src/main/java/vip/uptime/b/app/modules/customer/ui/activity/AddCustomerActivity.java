package vip.uptime.b.app.modules.customer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import vip.uptime.b.app.R;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** Registering a customer: opened from the empty import list; the plainest screen under this name. */
public class AddCustomerActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
