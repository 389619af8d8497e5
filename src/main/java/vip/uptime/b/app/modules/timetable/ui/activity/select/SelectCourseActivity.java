/*
 * Asks the presenter for the course list and shows it with CourseSelectAdapter. A row tap posts
 * the tapped course on the default EventBus and closes the screen, so each visit returns at most
 * one course.
 */
package vip.uptime.b.app.modules.timetable.ui.activity.select;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.event.CoursePickedEvent;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.timetable.ui.activity.BaseTimetableListActivity;
import vip.uptime.b.app.modules.timetable.ui.select.adapter.CourseSelectAdapter;

/** The store's courses; the one tapped goes back as CoursePickedEvent. */
public class SelectCourseActivity extends BaseTimetableListActivity<CourseEntity> {
    @Override
    protected BaseQuickAdapter<CourseEntity, BaseViewHolder> createAdapter() {
        // Begins with no rows; the data arrives through the presenter's answer.
        return new CourseSelectAdapter(null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getCourseList();
    }

    @Override
    protected void onItemClick(CourseEntity item, int position) {
        EventBus.getDefault().post(new CoursePickedEvent(item));
        // Closes on the first tap, so a later tap cannot post a second event.
        finish();
    }
}
