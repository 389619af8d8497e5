/*
 * Supplies the EmployeeListContract view, held from construction, and an EmployeeListModel built
 * per call, which DaggerEmployeeListComponent joins into a presenter.
 */
package vip.uptime.b.app.modules.employee.di.module;

import vip.uptime.b.app.modules.employee.contract.EmployeeListContract;
import vip.uptime.b.app.modules.employee.model.EmployeeListModel;
import vip.uptime.core.di.component.AppComponent;

public class EmployeeListModule {
    private final EmployeeListContract.View view;

    public EmployeeListModule(EmployeeListContract.View view) {
        this.view = view;
    }

    public EmployeeListContract.View provideView() {
        return view;
    }

    /**
     * A new model on each call, built over the AppComponent passed in.
     */
    public EmployeeListContract.Model provideModel(AppComponent appComponent) {
        return new EmployeeListModel(appComponent);
    }
}
