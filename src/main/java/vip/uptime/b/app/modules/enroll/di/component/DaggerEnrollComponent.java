/*
 * Builds the enrolment form's presenter by hand. The builder collects the app-wide component and
 * an EnrollModule. inject then creates an EnrollPresenter from the module's model and view and
 * stores it in the activity's mPresenter.
 */
package vip.uptime.b.app.modules.enroll.di.component;

import vip.uptime.b.app.modules.enroll.di.module.EnrollModule;
import vip.uptime.b.app.modules.enroll.presenter.EnrollPresenter;
import vip.uptime.b.app.modules.enroll.ui.activity.StudentCollectionActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerEnrollComponent {
    private final AppComponent appComponent;
    private final EnrollModule enrollModule;

    private DaggerEnrollComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.enrollModule = builder.enrollModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call creates a new presenter and a new model. Both builder values must have been set,
     * since neither is checked before use.
     */
    public void inject(StudentCollectionActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new EnrollPresenter(
                enrollModule.provideModel(appComponent), enrollModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private EnrollModule enrollModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder enrollModule(EnrollModule enrollModule) {
            this.enrollModule = enrollModule;
            return this;
        }

        /**
         * Copies whatever was set, nulls included, so a missing module only shows up when inject
         * runs.
         */
        public DaggerEnrollComponent build() {
            return new DaggerEnrollComponent(this);
        }
    }
}
