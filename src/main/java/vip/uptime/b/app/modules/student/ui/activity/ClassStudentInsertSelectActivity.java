/*
 * Reuses the student-list presenter and StudentAdapter as a multi-select picker. The adapter
 * shares the selection map, each tap toggles one student in it and redraws that row, and 确定 posts
 * the map and closes, but only when it is not empty.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.StudentSelectEvent;
import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.di.component.DaggerStudentListComponent;
import vip.uptime.b.app.modules.student.di.module.StudentListModule;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.student.presenter.StudentListPresenter;
import vip.uptime.b.app.modules.student.ui.adapter.StudentAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/**
 * Picks students of the store to join a lesson ("scheduleId" on "scheduDate", shown as the title);
 * 确定 posts them as StudentSelectEvent, keyed by student id, and closes.
 */
public class ClassStudentInsertSelectActivity extends BaseToolbarActivity<StudentListPresenter> implements StudentContract.ListView {
    RxPermissions rxPermissions;
    /**
     * A LinkedHashMap keeps tap order and, keyed by user id, holds each student at most once; the
     * same instance is shared with the adapter and used to build the event.
     */
    private final Map<String, StudentEntity.StudentListBean> selected = new LinkedHashMap<>();
    private StudentAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentListComponent.builder().appComponent(appComponent).studentListModule(new StudentListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_student_select;
    }

    @Override
    public void initView() {
        setTitle("插班 " + getIntent().getStringExtra("scheduDate"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Handing the map to the adapter lets it draw the selected state; StudentActivity passes
        // null instead.
        adapter = new StudentAdapter(selected);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StudentEntity.StudentListBean student = adapter.getItem(position);
                // remove returns null when the id was absent, and only then is the student added,
                // so one tap selects and a second tap on the same row deselects.
                if (selected.remove(student.getUserId()) == null) selected.put(student.getUserId(), student);
                // Only this row is redrawn, because only its selection changed.
                adapter.notifyItemChanged(position);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, no event is posted and the picker stays open after
                // showing 请选择学员.
                if (selected.isEmpty()) {
                    showMessage("请选择学员");
                    return;
                }
                // The event is built from the live selection map, and finish follows right away,
                // so no further tap can change the selection.
                EventBus.getDefault().post(new StudentSelectEvent(selected));
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadStudents();
    }

    @Override
    public void showStudents(List<StudentEntity> students) {
        List<StudentEntity.StudentListBean> list = new ArrayList<>();
        // The initial groups are flattened into one list; a later load replaces the rows but keeps
        // the selection map as it is.
        for (StudentEntity group : students) list.addAll(group.getStudentList());
        adapter.setNewData(list);
    }
}
