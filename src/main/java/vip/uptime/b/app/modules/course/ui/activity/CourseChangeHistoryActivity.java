/*
 * Shows the rescheduled dates of one course and class as a list. The dates come from a
 * TimetableAllListEntity passed as a serializable intent extra, and the title is built from its
 * course and class names. The adapter holds the same list object that initData fills, and it is
 * told to redraw afterwards.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.app.modules.course.ui.adapter.CourseChangeHistoryAdapter;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

public class CourseChangeHistoryActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CourseChangeHistoryAdapter adapter;
    private List<TimetableAllListEntity.TiaokeDateListBean> courseDates = new ArrayList<>();
    private TimetableAllListEntity courseChangeHistory = null;

    /**
     * Left empty; this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // The adapter is given the courseDates list itself, and initData uses this adapter to
        // redraw.
        adapter = new CourseChangeHistoryAdapter(courseDates);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle state) {
        courseChangeHistory = (TimetableAllListEntity) getIntent().getSerializableExtra("CourseChangeHistory");
        // Without the extra or its date list, the title stays as it was and the list stays empty.
        if (courseChangeHistory != null && courseChangeHistory.getTiaokeDateList() != null) {
            setTitle(courseChangeHistory.getCourseName() + " " + courseChangeHistory.getClassName());
            // clear() comes before addAll so that a second call does not add the dates twice.
            courseDates.clear();
            courseDates.addAll(courseChangeHistory.getTiaokeDateList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

}
