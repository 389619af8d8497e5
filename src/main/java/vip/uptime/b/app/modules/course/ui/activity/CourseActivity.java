/*
 * Lists the store's courses with their classes in a vertical list. initView builds the list and
 * registers with EventBus; initData asks the presenter for the courses, which arrive through
 * showCourseList. Any ClassDataChangedEvent reloads the whole list, so a course saved in
 * CourseEditActivity shows up here without a manual refresh. onDestroy unregisters, matching the
 * registration in initView.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.app.modules.course.presenter.CoursePresenter;
import vip.uptime.app.modules.course.ui.adapter.CourseClassListAdapter;
import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.modules.course.contract.CourseContract;
import vip.uptime.b.app.modules.course.di.component.DaggerCourseComponent;
import vip.uptime.b.app.modules.course.di.module.CourseModule;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** The store's courses, each with its classes; a class opens its details. Reloads when class data changes. */
public class CourseActivity extends BaseToolbarActivity<CoursePresenter> implements CourseContract.View {
    private RecyclerView mRecyclerView;
    private CourseClassListAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseComponent.builder().appComponent(appComponent).courseModule(new CourseModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; each load replaces the data wholesale rather than merging.
        adapter = new CourseClassListAdapter(new ArrayList());
        mRecyclerView.setAdapter(adapter);
        // Registered for the screen's life; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadCourseList();
    }

    @Override
    public void showCourseList(List<CourseEntity> courses) {
        // Every load, first or after an event, replaces the whole list.
        adapter.setNewData(courses);
        // Only an empty result gets the empty view.
        if (adapter.getData().isEmpty()) {
            // Inflated without attaching (false); the RecyclerView's parent only supplies layout
            // parameters.
            View empty = LayoutInflater.from(this).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
            ((TextView) empty.findViewById(R.id.tv_title)).setText("还没有课程");
            adapter.setEmptyView(empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassDataChangedEvent event) {
        mPresenter.loadCourseList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the finished screen and keeps calling it.
        EventBus.getDefault().unregister(this);
    }
}
