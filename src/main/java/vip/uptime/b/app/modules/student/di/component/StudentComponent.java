/*
 * Builds the presenter of ClassStudentSelectActivity and sets it on the activity. The Builder
 * takes an AppComponent and a StudentActivityModule, and build() copies them into final fields.
 * inject() creates a ClassStudentSelectPresenter from the module's ClassStudentSelectModel and
 * ClassStudentSelectView. The component holds nothing else and makes a new presenter on each
 * inject.
 */
package vip.uptime.b.app.modules.student.di.component;

import vip.uptime.b.app.modules.student.di.module.StudentActivityModule;
import vip.uptime.b.app.modules.student.presenter.ClassStudentSelectPresenter;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentSelectActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class StudentComponent {
    private final AppComponent appComponent;
    private final StudentActivityModule studentActivityModule;

    private StudentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.studentActivityModule = builder.studentActivityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter's view is the ClassStudentSelectView given to StudentActivityModule, so
     * construct that module with the screen that should receive showStudentList and the other
     * callbacks.
     */
    public void inject(ClassStudentSelectActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new ClassStudentSelectPresenter(
                studentActivityModule.provideModel(appComponent), studentActivityModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StudentActivityModule studentActivityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder studentActivityModule(StudentActivityModule studentActivityModule) {
            this.studentActivityModule = studentActivityModule;
            return this;
        }

        public StudentComponent build() {
            return new StudentComponent(this);
        }
    }
}
