/*
 * Builds the dependencies of two screens, StudentActivity and ClassStudentInsertSelectActivity,
 * which share one StudentListModule. Each inject overload builds a new StudentListPresenter from
 * the module's model and view and sets it through BaseActivity_MembersInjector. It then sets a new
 * RxPermissions through that activity's own permissions injector. Set both builder fields, then
 * call build(), then inject; the component keeps only those two references.
 */
package vip.uptime.b.app.modules.student.di.component;

import com.tbruyelle.rxpermissions2.RxPermissions;
import vip.uptime.b.app.modules.student.di.module.StudentListModule;
import vip.uptime.b.app.modules.student.presenter.StudentListPresenter;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivityPermissionsInjector;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivityPermissionsInjector;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerStudentListComponent {
    private final AppComponent appComponent;
    private final StudentListModule studentListModule;

    private DaggerStudentListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.studentListModule = builder.studentListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The activity's declared type fixes at compile time which inject overload runs.
     */
    public void inject(StudentActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new StudentListPresenter(
                studentListModule.provideModel(appComponent), studentListModule.provideView()));
        StudentActivityPermissionsInjector.injectRxPermissions(activity, new RxPermissions(activity));
    }

    /**
     * This uses the same module as StudentActivity, so presenters injected by one component both
     * get the single ListView that module holds.
     */
    public void inject(ClassStudentInsertSelectActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new StudentListPresenter(
                studentListModule.provideModel(appComponent), studentListModule.provideView()));
        ClassStudentInsertSelectActivityPermissionsInjector.injectRxPermissions(activity, new RxPermissions(activity));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StudentListModule studentListModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder studentListModule(StudentListModule studentListModule) {
            this.studentListModule = studentListModule;
            return this;
        }

        /**
         * There are no null checks, so an unset module or AppComponent only surfaces when inject
         * runs.
         */
        public DaggerStudentListComponent build() {
            return new DaggerStudentListComponent(this);
        }
    }
}
