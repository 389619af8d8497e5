/*
 * Edits one hour price without a presenter or model: values come in as intent extras and leave as
 * a posted event. initData fills the fields from the extras, and the switch shows or hides the
 * block of advanced fields. Submit reads all five values, posts one CourseHourPriceEvent for
 * whoever is subscribed, and finishes.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.CourseHourPriceEvent;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/**
 * A teacher's hour price: the base price and, with the advanced setting ("1"), a fee added for each
 * student past classPersonNum, up to incrementMax. Opened with the five values as extras; submit
 * posts CourseHourPriceEvent and closes.
 */
public class HourPriceActivity extends BaseToolbarActivity {
    private Switch swAdvanced;
    private EditText etHourPrice;
    private EditText etClassPersonNum;
    private EditText etIncrementFee;
    private EditText etIncrementMax;

    /**
     * Nothing to inject; the screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hour_price;
    }

    @Override
    public void initView() {
        swAdvanced = findViewById(R.id.switch_advanced);
        etHourPrice = findViewById(R.id.et_hourPrice);
        etClassPersonNum = findViewById(R.id.et_classPersonNum);
        etIncrementFee = findViewById(R.id.et_incrementFee);
        etIncrementMax = findViewById(R.id.et_incrementMax);
        final View llAdvanced = findViewById(R.id.ll_advanced);
        swAdvanced.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the advanced fields on screen only while the switch is on.
                llAdvanced.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseHourPriceEvent event = new CourseHourPriceEvent();
                // Stored as "1" or "0", the same form initData reads back.
                event.setAdvanced(swAdvanced.isChecked() ? "1" : "0");
                // Values are posted as typed, only trimmed, with no number check; an empty field
                // posts "".
                event.setHourPrice(etHourPrice.getText().toString().trim());
                event.setClassPersonNum(etClassPersonNum.getText().toString().trim());
                event.setIncrementFee(etIncrementFee.getText().toString().trim());
                event.setIncrementMax(etIncrementMax.getText().toString().trim());
                // Posted before finish, so a subscriber gets it while this screen still exists.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing or other extra leaves the switch off; only "1" turns it on.
        swAdvanced.setChecked("1".equals(getIntent().getStringExtra("advanced")));
        // Set directly because setChecked calls the listener only on a change: with the switch
        // left off, the listener never runs and the block would keep its layout visibility.
        findViewById(R.id.ll_advanced).setVisibility(swAdvanced.isChecked() ? View.VISIBLE : View.GONE);
        // A missing extra gives null, which leaves the field empty.
        etHourPrice.setText(getIntent().getStringExtra("hourPrice"));
        etClassPersonNum.setText(getIntent().getStringExtra("classPersonNum"));
        etIncrementFee.setText(getIntent().getStringExtra("incrementFee"));
        etIncrementMax.setText(getIntent().getStringExtra("incrementMax"));
    }
}
