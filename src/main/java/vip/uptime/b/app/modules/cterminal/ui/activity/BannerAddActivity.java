/*
 * Edits one banner title. initData reads the banner passed in; the submit button checks the text
 * and hands it, with that banner, to BannerAddPresenter; onSaveSuccess reports, notifies listeners
 * and closes the screen.
 */
package vip.uptime.b.app.modules.cterminal.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.BannerSyncEvent;
import vip.uptime.b.app.modules.cterminal.contract.BannerAddContract;
import vip.uptime.b.app.modules.cterminal.di.component.DaggerBannerAddComponent;
import vip.uptime.b.app.modules.cterminal.di.module.BannerAddModule;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.b.app.modules.cterminal.presenter.BannerAddPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** A banner's title: a new banner when opened with nothing, else the banner "BannerObj". Saving posts BannerSyncEvent. */
public class BannerAddActivity extends BaseToolbarActivity<BannerAddPresenter> implements BannerAddContract.View {
    /**
     * Null for a new banner. It decides both which request the presenter sends and which message
     * onSaveSuccess shows.
     */
    private BannerEntity banner;
    private EditText etTitle;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Sets mPresenter to a BannerAddPresenter whose view is this activity, so the click
        // handler below relies on this having run.
        DaggerBannerAddComponent.builder().appComponent(appComponent).bannerAddModule(new BannerAddModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_banner_add;
    }

    @Override
    public void initView() {
        etTitle = findViewById(R.id.et_title);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a title of only spaces counts as empty and nothing
                // is sent.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showMessage("请输入头图标题");
                    return;
                }
                mPresenter.saveBanner(banner, title);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // etTitle must already be bound by initView, because an existing banner's title is written
        // into it here.
        banner = (BannerEntity) getIntent().getSerializableExtra("BannerObj");
        if (banner != null) {
            etTitle.setText(banner.getTitle());
        }
    }

    @Override
    public void onSaveSuccess() {
        // Example: opened with a BannerObj extra the toast reads 修改成功; opened without one it reads
        // 添加成功.
        showMessage(banner == null ? "添加成功" : "修改成功");
        EventBus.getDefault().post(new BannerSyncEvent());
        finish();
    }
}
