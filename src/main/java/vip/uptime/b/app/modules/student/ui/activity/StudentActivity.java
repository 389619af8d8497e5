/*
 * Lists the store's students as one flat list through StudentListPresenter. Tapping a student
 * opens StudentDetailsActivity, and the add action opens StudentCollectionActivity. The activity
 * registers on EventBus in initView and unregisters in onDestroy; while registered, each
 * CardChangedEvent starts a fresh load whose rows replace the current ones.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.CardChangedEvent;
import vip.uptime.b.app.modules.enroll.ui.activity.StudentCollectionActivity;
import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.di.component.DaggerStudentListComponent;
import vip.uptime.b.app.modules.student.di.module.StudentListModule;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.student.presenter.StudentListPresenter;
import vip.uptime.b.app.modules.student.ui.adapter.StudentAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** The store's students, in the order of their initials; a student opens their details. An enrolment (CardChangedEvent) reloads them. */
public class StudentActivity extends BaseToolbarActivity<StudentListPresenter> implements StudentContract.ListView {
    RxPermissions rxPermissions;
    private StudentAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component injects this activity, and StudentListModule receives it as the list view
        // that the presenter reports to.
        DaggerStudentListComponent.builder().appComponent(appComponent).studentListModule(new StudentListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // null is passed instead of a selection map as in ClassStudentInsertSelectActivity,
        // because this screen only opens details.
        adapter = new StudentAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudentDetailsActivity.class);
                // The row bean goes in under "StudentEntity", the key StudentDetailsActivity reads
                // back with getSerializableExtra.
                intent.putExtra("StudentEntity", adapter.getItem(position));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // Pairs with the unregister in onDestroy; the subscriber below only receives events
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadStudents();
    }

    @Override
    public void showStudents(List<StudentEntity> students) {
        List<StudentEntity.StudentListBean> list = new ArrayList<>();
        // The initial groups are flattened, keeping the order of groups and of the students inside
        // each group as received.
        for (StudentEntity group : students) list.addAll(group.getStudentList());
        adapter.setNewData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardChangedEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the reload starts from the main
        // thread just as the one in initData does.
        mPresenter.loadStudents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so EventBus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_add, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_add is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, StudentCollectionActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
