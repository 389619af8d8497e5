package vip.uptime.b.app.modules.timetable.ui.activity.select;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassSelectEvent;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.timetable.ui.activity.BaseTimetableListActivity;

/** The classes of the course ("CourseId") with their student counts; the one tapped goes back as ClassSelectEvent. */
public class SelectClassActivity extends BaseTimetableListActivity<CouseClassEntity> {
    @Override
    protected BaseQuickAdapter<CouseClassEntity, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<CouseClassEntity, BaseViewHolder>(R.layout.item_class_select_classroom_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, CouseClassEntity item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_num, item.getStudentCount() + "人");
            }
        };
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getClassList(getIntent().getStringExtra("CourseId"));
    }

    @Override
    protected void onItemClick(CouseClassEntity item, int position) {
        EventBus.getDefault().post(new ClassSelectEvent(null, item));
        finish();
    }
}
