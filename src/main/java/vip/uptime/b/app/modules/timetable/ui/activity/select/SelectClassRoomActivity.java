/*
 * Asks the presenter for the classroom list and shows it with ClassroomSelectAdapter. A row tap
 * posts the tapped entity on the default EventBus and finishes, so each visit returns at most one
 * classroom.
 */
package vip.uptime.b.app.modules.timetable.ui.activity.select;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.event.ClassroomSelectEvent;
import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;
import vip.uptime.b.app.modules.timetable.ui.activity.BaseTimetableListActivity;
import vip.uptime.b.app.modules.timetable.ui.select.adapter.ClassroomSelectAdapter;

/** The store's classrooms; the one tapped goes back as ClassroomSelectEvent. */
public class SelectClassRoomActivity extends BaseTimetableListActivity<ClassroomEntity> {
    @Override
    protected BaseQuickAdapter<ClassroomEntity, BaseViewHolder> createAdapter() {
        // Begins with no rows; the data arrives through the presenter's answer.
        return new ClassroomSelectAdapter(null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getClassroomList();
    }

    @Override
    protected void onItemClick(ClassroomEntity item, int position) {
        EventBus.getDefault().post(new ClassroomSelectEvent(item));
        // Finishing right after the post ends the picker on the first tap.
        finish();
    }
}
