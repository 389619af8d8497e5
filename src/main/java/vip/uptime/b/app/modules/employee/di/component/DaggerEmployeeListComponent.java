/*
 * Builds EmployeeListPresenter for EmployeeListActivity from EmployeeListModule's model and view,
 * backed by the AppComponent, and sets it on the activity through inject.
 */
package vip.uptime.b.app.modules.employee.di.component;

import vip.uptime.b.app.modules.employee.di.module.EmployeeListModule;
import vip.uptime.b.app.modules.employee.presenter.EmployeeListPresenter;
import vip.uptime.b.app.modules.employee.ui.activity.EmployeeListActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerEmployeeListComponent {
    private final AppComponent appComponent;
    private final EmployeeListModule employeeListModule;

    /**
     * Only copies the two references. A Builder missing either one still builds, and the failure
     * appears when inject uses it.
     */
    private DaggerEmployeeListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.employeeListModule = builder.employeeListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call makes a new presenter and a new EmployeeListModel.
     */
    public void inject(EmployeeListActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new EmployeeListPresenter(
                employeeListModule.provideModel(appComponent), employeeListModule.provideView()));
    }

    /**
     * Setters return the builder for chaining; the last value set for each part wins.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private EmployeeListModule employeeListModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder employeeListModule(EmployeeListModule employeeListModule) {
            this.employeeListModule = employeeListModule;
            return this;
        }

        public DaggerEmployeeListComponent build() {
            return new DaggerEmployeeListComponent(this);
        }
    }
}
