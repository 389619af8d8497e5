package vip.uptime.b.app.modules.teacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.TeacherChangedEvent;
import vip.uptime.b.app.modules.teacher.contract.TeacherListContract;
import vip.uptime.b.app.modules.teacher.di.component.TeacherListComponent;
import vip.uptime.b.app.modules.teacher.di.module.TeacherListModule;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.teacher.presenter.TeacherListPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** The store's teachers (name, mobile); 添加 opens the empty form, a row the teacher's form ("TeacherObj"). Reloads on TeacherChangedEvent. */
public class TeacherListActivity extends BaseToolbarActivity<TeacherListPresenter> implements TeacherListContract.View {
    private BaseQuickAdapter<TeacherListEntity, BaseViewHolder> adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TeacherListComponent.builder().appComponent(appComponent).teacherListModule(new TeacherListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<TeacherListEntity, BaseViewHolder>(R.layout.item_student_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherListEntity item) {
                helper.setGone(R.id.cb_select, false);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_mobile, item.getMobile());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TeacherAddActivity.class);
                intent.putExtra("TeacherObj", adapter.getItem(position));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadTeacherList();
    }

    @Override
    public void showTeacherList(List<TeacherListEntity> teachers) {
        adapter.setNewData(teachers);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, TeacherAddActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherChangedEvent event) {
        mPresenter.loadTeacherList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
