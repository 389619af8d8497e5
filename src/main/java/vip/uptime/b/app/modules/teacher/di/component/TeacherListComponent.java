/*
 * Wires TeacherListActivity by hand the same way: the builder collects the app component and
 * TeacherListModule, and inject creates a TeacherListPresenter from that module's model and view
 * and sets it on the activity via BaseActivity_MembersInjector.
 */
package vip.uptime.b.app.modules.teacher.di.component;

import vip.uptime.b.app.modules.teacher.di.module.TeacherListModule;
import vip.uptime.b.app.modules.teacher.presenter.TeacherListPresenter;
import vip.uptime.b.app.modules.teacher.ui.activity.TeacherListActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class TeacherListComponent {
    private final AppComponent appComponent;
    private final TeacherListModule teacherListModule;

    /**
     * The fields are read from the builder once, so builder calls made after build don't reach the
     * component.
     */
    private TeacherListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.teacherListModule = builder.teacherListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Requires teacherListModule to be set on the builder, or the call fails on the null module.
     * Every inject builds a fresh presenter and TeacherListModel.
     */
    public void inject(TeacherListActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new TeacherListPresenter(
                teacherListModule.provideModel(appComponent), teacherListModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TeacherListModule teacherListModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder teacherListModule(TeacherListModule teacherListModule) {
            this.teacherListModule = teacherListModule;
            return this;
        }

        public TeacherListComponent build() {
            return new TeacherListComponent(this);
        }
    }
}
