/*
 * A form for a new course: a name field and an editable list of classes that starts with one blank
 * row. The list field and the adapter share one list, so adding or removing rows changes what
 * onclickSubmit checks and sends. Submit checks the course name, then each class name, and hands
 * both to the presenter. When the presenter reports success through onSaveSuccess, the screen
 * posts ClassDataChangedEvent so open list and detail screens reload, then closes.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vip.uptime.app.modules.course.presenter.CourseEditPresenter;
import vip.uptime.app.modules.course.ui.adapter.CourseEditAdapter;
import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.modules.course.contract.CourseEditContract;
import vip.uptime.b.app.modules.course.di.component.DaggerCourseEditComponent;
import vip.uptime.b.app.modules.course.di.module.CourseEditModule;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** A new course: its name and its classes (one to start with), saved to the backend. */
public class CourseEditActivity extends BaseToolbarActivity<CourseEditPresenter> implements CourseEditContract.View {
    private EditText etCourseName;
    /**
     * The same object is handed to the adapter, which keeps it as its data, so adapter edits show
     * up here at submit time.
     */
    private List<CouseClassEntity> classList = new ArrayList<>();
    private CourseEditAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseEditComponent.builder().appComponent(appComponent).courseEditModule(new CourseEditModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_edit;
    }

    @Override
    public void initView() {
        etCourseName = findViewById(R.id.et_course_name);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One blank class is added before the adapter is built, so the form opens with one row.
        classList.add(new CouseClassEntity());
        adapter = new CourseEditAdapter(classList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Any child click with a listener removes that row; removing every row leaves an
                // empty list, which passes the name loop and is submitted as zero classes.
                adapter.remove(position);
            }
        });
        findViewById(R.id.tv_add_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends one blank class at the end of the shared list.
                adapter.addData(Collections.singletonList(new CouseClassEntity()));
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickSubmit();
            }
        });
    }

    /**
     * Nothing to load; the form starts blank.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    private void onclickSubmit() {
        // Only an empty name is rejected; a name of spaces passes this check.
        if (TextUtils.isEmpty(etCourseName.getText())) {
            showMessage("请输入课程名称");
            return;
        }
        // Stops at the first class without a name and sends nothing.
        for (CouseClassEntity entity : classList) {
            if (TextUtils.isEmpty(entity.getName())) {
                showMessage("请输入班级名称");
                return;
            }
        }
        // Sends the live list, so the presenter sees the rows exactly as the adapter holds them.
        mPresenter.addCourse(etCourseName.getText().toString(), classList);
    }

    @Override
    public void onSaveSuccess() {
        showMessage("保存成功");
        // Posted before finish so CourseActivity and ClassDetailsActivity, if open, reload with
        // the new course.
        EventBus.getDefault().post(new ClassDataChangedEvent());
        finish();
    }
}
