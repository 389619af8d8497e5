/*
 * Builds the dependencies of StudentDetailsActivity by hand and sets them on the activity. The
 * Builder collects an AppComponent and a StudentDetailsModule, and build() copies both into the
 * component. inject() then puts the module's model and view into a new StudentDetailsPresenter and
 * sets it on the activity, along with a new RxPermissions for that activity. Call the builder
 * setters, then build(), then inject(). Nothing is cached, so every inject creates a fresh
 * presenter and model.
 */
package vip.uptime.b.app.modules.student.di.component;

import com.tbruyelle.rxpermissions2.RxPermissions;
import vip.uptime.b.app.modules.student.di.module.StudentDetailsModule;
import vip.uptime.b.app.modules.student.presenter.StudentDetailsPresenter;
import vip.uptime.b.app.modules.student.ui.activity.StudentDetailsActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentDetailsActivityPermissionsInjector;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerStudentDetailsComponent {
    private final AppComponent appComponent;
    private final StudentDetailsModule studentDetailsModule;

    private DaggerStudentDetailsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.studentDetailsModule = builder.studentDetailsModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * provideModel runs on each inject, so each presenter gets its own StudentModel, while the
     * view is the one instance the module was constructed with.
     */
    public void inject(StudentDetailsActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new StudentDetailsPresenter(
                studentDetailsModule.provideModel(appComponent), studentDetailsModule.provideView()));
        StudentDetailsActivityPermissionsInjector.injectRxPermissions(activity, new RxPermissions(activity));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StudentDetailsModule studentDetailsModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder studentDetailsModule(StudentDetailsModule studentDetailsModule) {
            this.studentDetailsModule = studentDetailsModule;
            return this;
        }

        /**
         * build() checks nothing, so a module left unset makes inject throw NullPointerException.
         */
        public DaggerStudentDetailsComponent build() {
            return new DaggerStudentDetailsComponent(this);
        }
    }
}
