/*
 * Builds the presenter of StudentAddSetmealActivity and sets it on the activity. The Builder
 * setters take the AppComponent and a StudentAddSetmealModule, and build() copies them into final
 * fields. inject() wraps a new StudentModel and the module's stored view in a
 * StudentAddSetmealPresenter. It injects no other fields, and each call creates a fresh presenter.
 */
package vip.uptime.b.app.modules.student.di.component;

import vip.uptime.b.app.modules.student.di.module.StudentAddSetmealModule;
import vip.uptime.b.app.modules.student.presenter.StudentAddSetmealPresenter;
import vip.uptime.b.app.modules.student.ui.activity.StudentAddSetmealActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class StudentActivityComponent {
    private final AppComponent appComponent;
    private final StudentAddSetmealModule studentAddSetmealModule;

    private StudentActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.studentAddSetmealModule = builder.studentAddSetmealModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * provideModel receives whatever AppComponent was set, null included, and passes it on to
     * StudentModel.
     */
    public void inject(StudentAddSetmealActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new StudentAddSetmealPresenter(
                studentAddSetmealModule.provideModel(appComponent), studentAddSetmealModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StudentAddSetmealModule studentAddSetmealModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder studentAddSetmealModule(StudentAddSetmealModule studentAddSetmealModule) {
            this.studentAddSetmealModule = studentAddSetmealModule;
            return this;
        }

        /**
         * build() copies both fields without checks.
         */
        public StudentActivityComponent build() {
            return new StudentActivityComponent(this);
        }
    }
}
