/*
 * Picks a student for a follow-up record: initData fetches the store's students from student/list,
 * flattens the server's groups into one list and shows it, and a tap hands the chosen student to
 * EventBus subscribers before the screen closes. The activity is its own IView and calls the
 * static BasePresenter.request directly, with no presenter or model. appComponent, set in
 * setupActivityComponent, provides the Retrofit service, and the adapter is created in initView,
 * so both must have run before initData's response arrives.
 */
package vip.uptime.b.app.modules.notepad.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.R;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.event.StudentSelectedEvent;
import vip.uptime.b.app.modules.notepad.model.api.NotepadApi;
import vip.uptime.b.app.modules.notepad.ui.adapter.StudentListAdapter;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.mvp.IView;
import vip.uptime.core.utils.DataHelper;

/** The store's students for a follow-up record; tapping one posts StudentSelectedEvent of type 2 and closes. */
public class NotepadImportStudentActivity extends BaseToolbarActivity implements IView {
    private AppComponent appComponent;
    private StudentListAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only once the response's list is passed to setNewData.
        adapter = new StudentListAdapter(this, new ArrayList<StudentEntity.StudentListBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Posts first and finishes after, so each subscriber gets the item even though
                // this screen closes right away.
                EventBus.getDefault().post(new StudentSelectedEvent(2, adapter.getItem(position)));
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BasePresenter.request(appComponent.obtainRetrofitService(NotepadApi.class)
                .loadStudents(Collections.singletonMap("companyId", DataHelper.getStringSF(this, "COMPANY_ID"))), false, this,
                new Consumer<ResultData<PageData<StudentEntity>>>() {
                    @Override
                    public void accept(ResultData<PageData<StudentEntity>> resultData) {
                        // Groups are joined in server order, with each group's students kept
                        // together: groups A with two students and B with one give three rows, A's
                        // two first. Each group's student list must be non-null for addAll.
                        List<StudentEntity.StudentListBean> students = new ArrayList<>();
                        for (StudentEntity group : resultData.getData().getList()) {
                            students.addAll(group.getStudentList());
                        }
                        adapter.setNewData(students);
                    }
                });
    }
}
