/*
 * Lists the current store's discounts from one request and hands the tapped one back to any
 * subscriber of the default EventBus. initData depends on two earlier steps. It needs
 * appComponent, set in setupActivityComponent, to build the PreferentialApi service. It also needs
 * adapter, created in initView, because the response is written straight into it. No result Intent
 * is used, so a caller gets the choice only if it is registered for PreferentialSelectEvent at the
 * moment of the tap.
 */
package vip.uptime.b.app.modules.enroll.ui.activity.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.app.modules.enroll.ui.adapter.PreferentialAdapter;
import vip.uptime.b.app.R;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.event.PreferentialSelectEvent;
import vip.uptime.b.app.modules.preferential.model.api.PreferentialApi;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.mvp.IView;
import vip.uptime.core.utils.DataHelper;

/** The store's discounts that are on; tapping one posts PreferentialSelectEvent and closes. */
public class SelectDiscountActivity extends BaseToolbarActivity implements IView {
    /**
     * Kept from setupActivityComponent only so initData can obtain the Retrofit service.
     */
    private AppComponent appComponent;
    private PreferentialAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Starts empty; setNewData fills it once the list request succeeds.
        adapter = new PreferentialAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is looked up by the clicked position in the adapter's current data, so
                // the event carries the entity shown in that row.
                EventBus.getDefault().post(new PreferentialSelectEvent(adapter.getItem(position)));
                // Closing right after posting returns the user to the screen that opened this
                // picker.
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The body filters by the store stored under COMPANY_ID and by isOn = "1", so only
        // discounts switched on are requested.
        Map<String, String> body = new HashMap<>();
        body.put("companyId", DataHelper.getStringSF(this, "COMPANY_ID"));
        body.put("isOn", "1");
        BasePresenter.request(appComponent.obtainRetrofitService(PreferentialApi.class).list(body), false, this,
                new Consumer<ResultData<PageData<PreferentialEntity>>>() {
                    @Override
                    public void accept(ResultData<PageData<PreferentialEntity>> resultData) {
                        // Replaces whatever the list held with this one page's list; no further
                        // pages are loaded.
                        adapter.setNewData(resultData.getData().getList());
                    }
                });
    }
}
