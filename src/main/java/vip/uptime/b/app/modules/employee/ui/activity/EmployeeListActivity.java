package vip.uptime.b.app.modules.employee.ui.activity;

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
import vip.uptime.b.app.event.EmployeeChangedEvent;
import vip.uptime.b.app.modules.employee.contract.EmployeeListContract;
import vip.uptime.b.app.modules.employee.di.component.DaggerEmployeeListComponent;
import vip.uptime.b.app.modules.employee.di.module.EmployeeListModule;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.b.app.modules.employee.presenter.EmployeeListPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** The store's employees (name, mobile); 添加 opens the empty form, a row the employee's form ("userObj"). Reloads on EmployeeChangedEvent. */
public class EmployeeListActivity extends BaseToolbarActivity<EmployeeListPresenter> implements EmployeeListContract.View {
    private BaseQuickAdapter<EmployeeEntity, BaseViewHolder> adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEmployeeListComponent.builder().appComponent(appComponent).employeeListModule(new EmployeeListModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EmployeeEntity, BaseViewHolder>(R.layout.item_student_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, EmployeeEntity item) {
                helper.setGone(R.id.cb_select, false);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_mobile, item.getMobile());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EmployeeAddActivity.class);
                intent.putExtra("userObj", adapter.getItem(position));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadEmployeeList();
    }

    @Override
    public void showEmployeeList(List<EmployeeEntity> employees) {
        adapter.setNewData(employees);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, EmployeeAddActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmployeeChangedEvent event) {
        mPresenter.loadEmployeeList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
