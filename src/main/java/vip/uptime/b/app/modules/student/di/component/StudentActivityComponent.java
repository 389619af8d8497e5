package vip.uptime.b.app.modules.student.di.component;

import vip.uptime.b.app.modules.student.di.module.StudentActivityModule2;
import vip.uptime.b.app.modules.student.presenter.StudentAddSetmealPresenter;
import vip.uptime.b.app.modules.student.ui.activity.StudentAddSetmealActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class StudentActivityComponent {
    private final AppComponent appComponent;
    private final StudentActivityModule2 studentActivityModule2;

    private StudentActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.studentActivityModule2 = builder.studentActivityModule2;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(StudentAddSetmealActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new StudentAddSetmealPresenter(
                studentActivityModule2.provideModel(appComponent), studentActivityModule2.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StudentActivityModule2 studentActivityModule2;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder studentActivityModule2(StudentActivityModule2 studentActivityModule2) {
            this.studentActivityModule2 = studentActivityModule2;
            return this;
        }

        public StudentActivityComponent build() {
            return new StudentActivityComponent(this);
        }
    }
}
