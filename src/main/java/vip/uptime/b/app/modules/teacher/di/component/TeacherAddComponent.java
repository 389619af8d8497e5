/*
 * Wires TeacherAddActivity by hand. A builder gathers the app component and the activity module,
 * and inject builds a TeacherAddPresenter from the module's model and view and stores it in the
 * activity through BaseActivity_MembersInjector.
 */
package vip.uptime.b.app.modules.teacher.di.component;

import vip.uptime.b.app.modules.teacher.di.module.TeacherActivityModule;
import vip.uptime.b.app.modules.teacher.presenter.TeacherAddPresenter;
import vip.uptime.b.app.modules.teacher.ui.activity.TeacherAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class TeacherAddComponent {
    private final AppComponent appComponent;
    private final TeacherActivityModule teacherActivityModule;

    private TeacherAddComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.teacherActivityModule = builder.teacherActivityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both builder setters must have run before this, since the module is dereferenced and the app
     * component is handed to the model. Each call makes a new presenter and a new model.
     */
    public void inject(TeacherAddActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new TeacherAddPresenter(
                teacherActivityModule.provideModel(appComponent), teacherActivityModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TeacherActivityModule teacherActivityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder teacherActivityModule(TeacherActivityModule teacherActivityModule) {
            this.teacherActivityModule = teacherActivityModule;
            return this;
        }

        public TeacherAddComponent build() {
            return new TeacherAddComponent(this);
        }
    }
}
