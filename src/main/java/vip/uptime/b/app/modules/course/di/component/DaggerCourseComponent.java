/*
 * Hands CourseActivity its presenter. builder(), appComponent(), courseModule() and build() must
 * run before inject(), and build() copies both values into final fields without checking them.
 * inject() gives the factory a model provider, which asks the module for a new CourseModel over
 * the AppComponent on each get, and a view provider, which returns the module's one view.
 */
package vip.uptime.b.app.modules.course.di.component;

import javax.inject.Provider;
import vip.uptime.app.modules.course.presenter.CoursePresenterFactory;
import vip.uptime.b.app.modules.course.contract.CourseContract;
import vip.uptime.b.app.modules.course.di.module.CourseModule;
import vip.uptime.b.app.modules.course.ui.activity.CourseActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerCourseComponent {
    private final AppComponent appComponent;
    private final CourseModule courseModule;

    /**
     * Later changes to the Builder do not reach a built component, since both values are copied
     * here at construction.
     */
    private DaggerCourseComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.courseModule = builder.courseModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CourseActivity activity) {
        // One presenter per inject call: the factory's get() runs once here and its result goes,
        // with the activity, to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, CoursePresenterFactory.create(
                new Provider<CourseContract.Model>() {
                    @Override
                    public CourseContract.Model get() {
                        return courseModule.provideModel(appComponent);
                    }
                }, new Provider<CourseContract.View>() {
                    @Override
                    public CourseContract.View get() {
                        return courseModule.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CourseModule courseModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder courseModule(CourseModule courseModule) {
            this.courseModule = courseModule;
            return this;
        }

        public DaggerCourseComponent build() {
            return new DaggerCourseComponent(this);
        }
    }
}
