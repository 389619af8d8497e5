package vip.uptime.b.app.modules.face.ui.activity.arcsoft;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import vip.uptime.b.app.R;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/**
 * Face clock-in for a lesson. The camera and the face engine are a device, so the screen only
 * shows the lesson it was opened for ("scheduleId", "scheduleName").
 */
public class FaceClockinDetecterActivity extends BaseToolbarActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_clockin;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("scheduleName"));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
