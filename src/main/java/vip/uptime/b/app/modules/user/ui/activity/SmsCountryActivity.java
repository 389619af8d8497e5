package vip.uptime.b.app.modules.user.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import vip.uptime.b.app.R;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.event.SmsCountryEvent;
import vip.uptime.b.app.modules.user.model.api.UserApi;
import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** The countries from the backend; tapping one posts SmsCountryEvent and closes. */
public class SmsCountryActivity extends BaseToolbarActivity {
    private AppComponent appComponent;
    private ListView listView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sms_country;
    }

    @Override
    public void initView() {
        listView = findViewById(R.id.listView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appComponent.obtainRetrofitService(UserApi.class).loadSmsCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultData<SmsCountryEntity>>() {
                    @Override
                    public void accept(ResultData<SmsCountryEntity> resultData) {
                        if (resultData.isSuccess()) {
                            showCountries(resultData.getData().getSmsCountryList());
                        } else {
                            AppUtils.makeText(SmsCountryActivity.this, resultData.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppUtils.makeText(SmsCountryActivity.this, "网络请求失败");
                    }
                });
    }

    private void showCountries(final List<SmsCountryEntity.SmsCountryListBean> countries) {
        List<String> titles = new ArrayList<>();
        for (SmsCountryEntity.SmsCountryListBean country : countries) {
            titles.add(country.getName() + "  +" + country.getPhonecode());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(new SmsCountryEvent(countries.get(position)));
                finish();
            }
        });
    }
}
