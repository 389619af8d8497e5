/*
 * Shows a summary of the enrolment passed in the intent, one labelled line per field, with no
 * presenter and nothing to load. Each call to finish, including the one from its button, first
 * posts FinishActivityEvent so that subscribed screens can close as well.
 */
package vip.uptime.b.app.modules.enroll.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.FinishActivityEvent;
import vip.uptime.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** What was enrolled ("EnrollObj"); leaving closes the enrolment form too. */
public class EnrollSuccessActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_enroll_success;
    }

    @Override
    public void initView() {
        // The extra must be an EnrollAddQo stored under "EnrollObj". The summary concatenates its
        // getters, so a field left unset prints as "null".
        EnrollAddQo enroll = (EnrollAddQo) getIntent().getSerializableExtra("EnrollObj");
        ((TextView) findViewById(R.id.tv_content)).setText("学员：" + enroll.getName()
                + "\n手机：" + enroll.getMobile()
                + "\n课程：" + enroll.getCourseName() + " " + enroll.getClassName()
                + "\n套餐：" + enroll.getCardName()
                + "\n优惠：" + enroll.getDiscountName()
                + "\n实缴：" + enroll.getTotalPay() + "（" + enroll.getPayTypeName() + "）"
                + "\n生效时间：" + enroll.getData());
        // The button just closes the screen; the event is posted by the finish override below.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        // The event is posted once per finish call, before the activity itself closes.
        EventBus.getDefault().post(new FinishActivityEvent());
        super.finish();
    }
}
