/*
 * Shows the list of schedule time ranges and forwards user actions to ScheduleTimePresenter.
 * Choosing a range in TimeRangeDialog asks the presenter to add it, and the adapter's callbacks
 * ask it to change a row's colour or delete a row. The presenter answers through the
 * ScheduleTimeContract.View methods: showScheduleTimeList replaces the rows, and onDeleteSuccess
 * removes a single row. Both update the count and switch to an empty view when no rows are left.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.contract.ScheduleTimeContract;
import vip.uptime.b.app.modules.timetable.di.component.TimetableComponent;
import vip.uptime.b.app.modules.timetable.di.module.ScheduleTimeModule;
import vip.uptime.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import vip.uptime.b.app.modules.timetable.presenter.ScheduleTimePresenter;
import vip.uptime.b.app.modules.timetable.ui.adapter.ScheduleTimeAdapter;
import vip.uptime.app.modules.timetable.ui.dialog.TimeRangeDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class ScheduleTimeActivity extends BaseToolbarActivity<ScheduleTimePresenter> implements ScheduleTimeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private TimeRangeDialog timeRangeDialog;
    /**
     * The same list object is passed to the adapter and refilled in place, never reassigned.
     */
    private List<ScheduleTimeListEntity> scheduleTimeList = new ArrayList<>();

    private ScheduleTimeAdapter adapter;

    /**
     * Builds the component with a module that holds this view, then injects mPresenter, which
     * initView's listeners and initData depend on.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TimetableComponent
                .builder()
                .appComponent(appComponent)
                .scheduleTimeModule(new ScheduleTimeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        // Created in initView, before initData asks for data, so showScheduleTimeList always finds
        // an adapter.
        adapter = new ScheduleTimeAdapter(scheduleTimeList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The dialog is built once and reused on every tap of the add button; a selected range
        // goes straight to the presenter as two strings.
        timeRangeDialog = new TimeRangeDialog(this);
        timeRangeDialog.setListener(new TimeRangeDialog.OnTimeRangeSelectedListener() {
            @Override
            public void onRangeSelected(String startTime, String endTime) {
                mPresenter.addScheduleTime(startTime, endTime);
            }
        });

        // Colour changes send only the row id, while a delete sends the whole entity, and
        // onDeleteSuccess later gets it back for removal.
        adapter.setOnScheduleTimeActionListener(new ScheduleTimeAdapter.OnScheduleTimeActionListener() {
            @Override
            public void onColorChanged(ScheduleTimeListEntity scheduleTime, String color) {
                mPresenter.updateScheduleTimeColor(scheduleTime.getId(), color);
            }

            @Override
            public void onDeleteClick(ScheduleTimeListEntity scheduleTime) {
                mPresenter.deleteScheduleTime(scheduleTime);
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getScheduleTimeList(true);
    }

    @Override
    public void showScheduleTimeList(List<ScheduleTimeListEntity> list) {

        // A null list is treated as empty. After clear and addAll the adapter is notified and the
        // count is read from it.
        scheduleTimeList.clear();
        if (list != null) {
            scheduleTimeList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(adapter.getData().size()));

        // An empty result swaps in the placeholder view; a non-empty one leaves earlier settings
        // untouched.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }

    }

    private void showEmptyView() {
        // Inflated against the list's parent for layout params without attaching it there; the
        // adapter shows it once footers are removed.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText("你可以自由添加时间段用于排课");
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("点击上方按钮即可添加");
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Only shows a toast; the rows change when showScheduleTimeList is called again.
     */
    @Override
    public void onAddSuccess() {
        showMessage("添加成功");
    }

    @Override
    public void onDeleteSuccess(ScheduleTimeListEntity scheduleTime) {
        showMessage("删除成功");
        // remove matches by equals. After it the count and empty view are updated exactly as in a
        // full reload.
        this.scheduleTimeList.remove(scheduleTime);
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(this.scheduleTimeList.size()));
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_schedule_time;
    }

    @OnClick(R.id.tv_add_time)
    void onClickAddTime() {//添加时间
        timeRangeDialog.show();
    }



}
