/*
 * Builds a ClassroomAddPresenter from a ClassroomAddModule and the app's AppComponent and hands it
 * to a ClassroomAddActivity. Both builder setters must be called before build, because inject
 * dereferences the module and passes the component on. Each inject call makes a new model and a
 * new presenter.
 */
package vip.uptime.b.app.modules.firstlogin.di.component;

import vip.uptime.b.app.modules.firstlogin.di.module.ClassroomAddModule;
import vip.uptime.b.app.modules.firstlogin.presenter.ClassroomAddPresenter;
import vip.uptime.b.app.modules.firstlogin.ui.activity.ClassroomAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerClassroomAddComponent {
    private final AppComponent appComponent;
    private final ClassroomAddModule classroomAddModule;

    private DaggerClassroomAddComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.classroomAddModule = builder.classroomAddModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The view comes from the module, not from the activity argument, so the presenter reports to
     * whatever view the module was built with.
     */
    public void inject(ClassroomAddActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new ClassroomAddPresenter(
                classroomAddModule.provideModel(appComponent), classroomAddModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ClassroomAddModule classroomAddModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder classroomAddModule(ClassroomAddModule classroomAddModule) {
            this.classroomAddModule = classroomAddModule;
            return this;
        }

        public DaggerClassroomAddComponent build() {
            return new DaggerClassroomAddComponent(this);
        }
    }
}
