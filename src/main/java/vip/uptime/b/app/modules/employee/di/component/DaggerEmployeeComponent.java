/*
 * Builds EmployeeAddPresenter for EmployeeAddActivity. Builder gathers the AppComponent and an
 * EmployeeActivityModule, and inject makes the presenter from the module's model and view and
 * stores it in the activity.
 */
package vip.uptime.b.app.modules.employee.di.component;

import vip.uptime.b.app.modules.employee.di.module.EmployeeActivityModule;
import vip.uptime.b.app.modules.employee.presenter.EmployeeAddPresenter;
import vip.uptime.b.app.modules.employee.ui.activity.EmployeeAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerEmployeeComponent {
    private final AppComponent appComponent;
    private final EmployeeActivityModule employeeActivityModule;

    /**
     * No checks happen here, so appComponent and employeeActivityModule must both be set on the
     * Builder before build, or inject fails when it reaches the missing one.
     */
    private DaggerEmployeeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.employeeActivityModule = builder.employeeActivityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call creates a new presenter backed by a new EmployeeAddModel.
     */
    public void inject(EmployeeAddActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new EmployeeAddPresenter(
                employeeActivityModule.provideModel(appComponent), employeeActivityModule.provideView()));
    }

    /**
     * Each setter returns the builder so calls chain; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private EmployeeActivityModule employeeActivityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder employeeActivityModule(EmployeeActivityModule employeeActivityModule) {
            this.employeeActivityModule = employeeActivityModule;
            return this;
        }

        public DaggerEmployeeComponent build() {
            return new DaggerEmployeeComponent(this);
        }
    }
}
