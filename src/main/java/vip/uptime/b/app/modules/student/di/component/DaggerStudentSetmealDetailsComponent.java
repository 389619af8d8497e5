/*
 * Builds the presenter of StudentSetmealDetailsActivity and sets it on the activity. The Builder
 * takes an AppComponent and a StudentSetmealDetailsModule, and build() copies them in. inject()
 * creates a StudentSetmealDetailsPresenter from the module's model and view and sets it on the
 * activity. Unlike the details and list components, it injects no RxPermissions. Each inject makes
 * a new presenter and a new StudentModel.
 */
package vip.uptime.b.app.modules.student.di.component;

import vip.uptime.b.app.modules.student.di.module.StudentSetmealDetailsModule;
import vip.uptime.b.app.modules.student.presenter.StudentSetmealDetailsPresenter;
import vip.uptime.b.app.modules.student.ui.activity.StudentSetmealDetailsActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerStudentSetmealDetailsComponent {
    private final AppComponent appComponent;
    private final StudentSetmealDetailsModule studentSetmealDetailsModule;

    private DaggerStudentSetmealDetailsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.studentSetmealDetailsModule = builder.studentSetmealDetailsModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The module should hold this same activity's view, because provideView returns whatever
     * instance was passed to the module's constructor.
     */
    public void inject(StudentSetmealDetailsActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new StudentSetmealDetailsPresenter(
                studentSetmealDetailsModule.provideModel(appComponent), studentSetmealDetailsModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StudentSetmealDetailsModule studentSetmealDetailsModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder studentSetmealDetailsModule(StudentSetmealDetailsModule studentSetmealDetailsModule) {
            this.studentSetmealDetailsModule = studentSetmealDetailsModule;
            return this;
        }

        /**
         * Nothing is validated here, so set both fields before calling build().
         */
        public DaggerStudentSetmealDetailsComponent build() {
            return new DaggerStudentSetmealDetailsComponent(this);
        }
    }
}
