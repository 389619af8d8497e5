/*
 * Lists every scheduled course of the store on the shared list skeleton, adding a child-click
 * handler on top of the item click. initData asks the presenter for the full list, which arrives
 * through showList.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import vip.uptime.b.app.modules.course.ui.activity.CourseChangeHistoryActivity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.b.app.modules.timetable.ui.adapter.ScheduledCourseListAdapter;
import vip.uptime.core.utils.AppUtils;

/** The store's scheduled courses; tv_0_2 of a changed one opens its change history. */
public class ScheduledCourseListActivity extends BaseTimetableListActivity<TimetableAllListEntity> {
    @Override
    protected BaseQuickAdapter<TimetableAllListEntity, BaseViewHolder> createAdapter() {
        // Starts empty, and the data comes later through showList.
        return new ScheduledCourseListAdapter(null);
    }

    @Override
    public void initView() {
        super.initView();
        // Any child click opens the change history; the adapter decides which child views are
        // clickable.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(ScheduledCourseListActivity.this, CourseChangeHistoryActivity.class);
                // The whole entity goes under the key CourseChangeHistory, so it must be
                // Serializable or Parcelable for the intent to carry it.
                intent.putExtra("CourseChangeHistory", adapter.getItem(position));
                AppUtils.startActivity(ScheduledCourseListActivity.this, intent);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getAllList();
    }
}
