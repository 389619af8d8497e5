/*
 * Plugs employee data into StaffListActivity by overriding its hooks: which form a row opens, the
 * extra key the row travels under, and how a row's name and mobile are read. Data is requested
 * from the presenter once in initData and again on every EmployeeChangedEvent. Each answer arrives
 * through showEmployeeList and goes to the adapter.
 */
package vip.uptime.b.app.modules.employee.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import vip.uptime.b.app.base.StaffListActivity;
import vip.uptime.b.app.event.EmployeeChangedEvent;
import vip.uptime.b.app.modules.employee.contract.EmployeeListContract;
import vip.uptime.b.app.modules.employee.di.component.DaggerEmployeeListComponent;
import vip.uptime.b.app.modules.employee.di.module.EmployeeListModule;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.b.app.modules.employee.presenter.EmployeeListPresenter;
import vip.uptime.core.di.component.AppComponent;

/** The store's employees; a row opens the employee's form ("userObj"). Reloads on EmployeeChangedEvent. */
public class EmployeeListActivity extends StaffListActivity<EmployeeListPresenter, EmployeeEntity> implements EmployeeListContract.View {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Wires the presenter with this activity as its view. initData and the event handler both
        // call mPresenter, so this wiring has to be in place before either runs.
        DaggerEmployeeListComponent.builder().appComponent(appComponent).employeeListModule(new EmployeeListModule(this)).build().inject(this);
    }

    @Override
    protected Class<?> form() {
        return EmployeeAddActivity.class;
    }

    @Override
    protected String rowKey() {
        return "userObj";
    }

    @Override
    protected String name(EmployeeEntity row) {
        return row.getName();
    }

    @Override
    protected String mobile(EmployeeEntity row) {
        return row.getMobile();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadEmployeeList();
    }

    @Override
    public void showEmployeeList(List<EmployeeEntity> employees) {
        // Each load hands the whole list to the adapter in one call.
        adapter.setNewData(employees);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it, so the
     * reload and the list update it leads to start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmployeeChangedEvent event) {
        mPresenter.loadEmployeeList();
    }
}
