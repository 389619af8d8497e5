/*
 * Supplies the employee form's view, kept from construction, and a new EmployeeAddModel per call;
 * DaggerEmployeeComponent combines the two into EmployeeAddPresenter.
 */
package vip.uptime.b.app.modules.employee.di.module;

import vip.uptime.b.app.modules.employee.contract.EmployeeAddContract;
import vip.uptime.b.app.modules.employee.model.EmployeeAddModel;
import vip.uptime.core.di.component.AppComponent;

public class EmployeeActivityModule {
    private final EmployeeAddContract.EmployeeAddView view;

    public EmployeeActivityModule(EmployeeAddContract.EmployeeAddView view) {
        this.view = view;
    }

    public EmployeeAddContract.EmployeeAddView provideView() {
        return view;
    }

    /**
     * No caching: every call creates a new EmployeeAddModel over the AppComponent given.
     */
    public EmployeeAddContract.Model provideModel(AppComponent appComponent) {
        return new EmployeeAddModel(appComponent);
    }
}
