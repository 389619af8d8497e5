/*
 * Shows one class and its students in a four-column grid, and offers links to the class's student
 * screen and to scheduling. initView reads the class from the intent, builds the views and
 * registers with EventBus. initData asks the presenter for the class details, which come back
 * through showClassDetails. A ClassDataChangedEvent, such as the one CourseEditActivity posts
 * after saving, triggers the same load again, so the screen stays current while it is alive.
 * onDestroy unregisters, closing the pair opened in initView.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import vip.uptime.app.modules.course.presenter.ClassDetailsPresenter;
import vip.uptime.app.modules.course.ui.adapter.StudentListAdapter;
import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.modules.course.contract.ClassDetailsContract;
import vip.uptime.b.app.modules.course.di.component.DaggerClassDetailsComponent;
import vip.uptime.b.app.modules.course.di.module.ClassDetailsModule;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** A class ("CouseClassObj") and its students; tv_manage opens the class's student screen, tv_paike the scheduling form for the class. */
public class ClassDetailsActivity extends BaseToolbarActivity<ClassDetailsPresenter> implements ClassDetailsContract.View {
    private CouseClassEntity classEntity;
    private TextView tvName;
    private TextView tvCount;
    private RecyclerView mRecyclerView;
    private StudentListAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassDetailsComponent.builder().appComponent(appComponent).classDetailsModule(new ClassDetailsModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_class_details;
    }

    @Override
    public void initView() {
        // A missing extra gives null here, and the next line then throws NullPointerException, so
        // every caller must pass the class under this key.
        classEntity = (CouseClassEntity) getIntent().getSerializableExtra("CouseClassObj");
        setTitle(classEntity.getName());
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Starts with an empty list; showClassDetails swaps in the loaded students with
        // setNewData.
        adapter = new StudentListAdapter(new ArrayList());
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.tv_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ClassStudentSelectActivity.class);
                // The student screen gets the id and name as separate extras, not the entity.
                intent.putExtra("classId", classEntity.getId());
                intent.putExtra("className", classEntity.getName());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        findViewById(R.id.tv_paike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TimetableAddActivity.class);
                // The scheduling form gets the whole entity, under a different key from the one
                // this screen reads.
                intent.putExtra("CouseClassEntity", classEntity);
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // EventBus rejects a second registration of the same subscriber, so this runs once per
        // screen and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs classEntity, which initView sets.
        mPresenter.loadClassDetails(classEntity.getId());
    }

    @Override
    public void showClassDetails(ClassDetailsEntity details) {
        // With course "Piano" and class "A" the header reads "Piano A"; with 12 students the count
        // reads 学员（12）.
        tvName.setText(details.getCourseName() + " " + details.getName());
        tvCount.setText("学员（" + details.getStudentCount() + "）");
        adapter.setNewData(details.getStudentPartList());
        // Checked after setNewData so it reflects the list just loaded, including a null or empty
        // student list from the backend.
        if (adapter.getData().isEmpty()) {
            // Inflated against the RecyclerView's parent for layout parameters but not attached to
            // it; the adapter shows it.
            View empty = LayoutInflater.from(this).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
            ((TextView) empty.findViewById(R.id.tv_title)).setText("班内暂无学员");
            adapter.setEmptyView(empty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassDataChangedEvent event) {
        mPresenter.loadClassDetails(classEntity.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
