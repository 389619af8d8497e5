package vip.uptime.b.app.modules.cterminal.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** Shows the banner it is opened with ("BannerObj"); opened with nothing, a new banner's empty page. */
public class BannerAddActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_banner_add;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BannerEntity banner = (BannerEntity) getIntent().getSerializableExtra("BannerObj");
        if (banner != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(banner.getTitle());
        }
    }
}
