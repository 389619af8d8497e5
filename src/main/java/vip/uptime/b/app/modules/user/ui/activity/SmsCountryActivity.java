/*
 * Loads the SMS country list straight through the Retrofit service, without a presenter of its
 * own, and shows each country's name with its dialing code in a plain ListView. Tapping a row
 * posts that country bean on the default EventBus and closes the screen.
 */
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

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.R;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.event.SmsCountryEvent;
import vip.uptime.b.app.modules.user.model.api.UserApi;
import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.mvp.IView;

/** The countries from the backend; tapping one posts SmsCountryEvent and closes. */
public class SmsCountryActivity extends BaseToolbarActivity implements IView {
    private AppComponent appComponent;
    private ListView listView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Kept because initData builds the UserApi service from it.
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
        // Uses the static request helper with this activity as the IView, in place of a presenter
        // instance.
        BasePresenter.request(appComponent.obtainRetrofitService(UserApi.class).loadSmsCountries(), false, this,
                new Consumer<ResultData<SmsCountryEntity>>() {
                    @Override
                    public void accept(ResultData<SmsCountryEntity> resultData) {
                        showCountries(resultData.getData().getSmsCountryList());
                    }
                });
    }

    /**
     * final so the click listener can look up the bean by position.
     */
    private void showCountries(final List<SmsCountryEntity.SmsCountryListBean> countries) {
        List<String> titles = new ArrayList<>();
        for (SmsCountryEntity.SmsCountryListBean country : countries) {
            // For example, a country with phonecode 86 shows as its name followed by "  +86".
            titles.add(country.getName() + "  +" + country.getPhonecode());
        }
        // The stock one-line text row layout; each title is a single string.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // titles was built from countries in the same order, so the position indexes the
                // matching bean.
                EventBus.getDefault().post(new SmsCountryEvent(countries.get(position)));
                finish();
            }
        });
    }
}
