/*
 * Asks the presenter for the teacher list and shows it with TeacherSelectAdapter. A tap on a row
 * posts that teacher on the default EventBus and closes. A child click instead opens the phone
 * dialer with the teacher's mobile and leaves the screen open, so the user can call and still
 * pick.
 */
package vip.uptime.b.app.modules.timetable.ui.activity.select;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.event.TeacherSelectEvent;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.timetable.ui.activity.BaseTimetableListActivity;
import vip.uptime.b.app.modules.timetable.ui.select.adapter.TeacherSelectAdapter;
import vip.uptime.core.utils.AppUtils;

/** The store's teachers; the one tapped goes back as TeacherSelectEvent, ll_call dials the teacher. */
public class SelectTeacherActivity extends BaseTimetableListActivity<TeacherSelectListEntity.TeacherListBean> {
    @Override
    protected BaseQuickAdapter<TeacherSelectListEntity.TeacherListBean, BaseViewHolder> createAdapter() {
        // Begins with no rows; the data arrives through the presenter's answer.
        return new TeacherSelectAdapter(null);
    }

    @Override
    public void initView() {
        super.initView();
        // Every child click of a row is treated as the call action, whichever child view it came
        // from.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The mobile is placed after "tel:" as given. ACTION_DIAL only opens the dialer
                // with the number filled in, and the user still has to start the call.
                Uri number = Uri.parse("tel:" + adapter.getItem(position).getMobile());
                AppUtils.startActivity(SelectTeacherActivity.this, new Intent(Intent.ACTION_DIAL, number));
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getTeacherList();
    }

    @Override
    protected void onItemClick(TeacherSelectListEntity.TeacherListBean item, int position) {
        // The whole list bean is posted, then the screen closes on this first pick.
        EventBus.getDefault().post(new TeacherSelectEvent(item));
        finish();
    }
}
