/*
 * A static screen with no injection, view setup or data loading. Its only behaviour is opening
 * BannerListActivity when the ll_banerList view is tapped, wired through its click binding.
 */
package vip.uptime.b.app.modules.cterminal.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import vip.uptime.b.app.R;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * C 端管理
 */
public class CTerminalActivity extends BaseToolbarActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_c_terminal;
    }

    @OnClick(R.id.ll_banerList)
    void onClickGoToBannerlist() {
        AppUtils.startActivity(this, BannerListActivity.class);
    }
}
