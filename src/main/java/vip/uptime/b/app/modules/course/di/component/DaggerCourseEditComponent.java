/*
 * Wires CourseEditActivity's presenter. A Builder holds the AppComponent and a CourseEditModule
 * until build() copies them into the component's final fields; inject() then makes the presenter
 * from two providers and passes it with the activity to injectMPresenter. The model provider calls
 * provideModel on each get, making a new CourseModel, and the view provider returns the view the
 * module was made with.
 */
package vip.uptime.b.app.modules.course.di.component;

import javax.inject.Provider;
import vip.uptime.app.modules.course.presenter.CourseEditPresenterFactory;
import vip.uptime.b.app.modules.course.contract.CourseEditContract;
import vip.uptime.b.app.modules.course.di.module.CourseEditModule;
import vip.uptime.b.app.modules.course.ui.activity.CourseEditActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerCourseEditComponent {
    private final AppComponent appComponent;
    private final CourseEditModule courseEditModule;

    private DaggerCourseEditComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.courseEditModule = builder.courseEditModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CourseEditActivity activity) {
        // The factory's get() is called once here, so each inject builds a single presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, CourseEditPresenterFactory.create(
                new Provider<CourseEditContract.Model>() {
                    @Override
                    public CourseEditContract.Model get() {
                        return courseEditModule.provideModel(appComponent);
                    }
                }, new Provider<CourseEditContract.View>() {
                    @Override
                    public CourseEditContract.View get() {
                        return courseEditModule.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CourseEditModule courseEditModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder courseEditModule(CourseEditModule courseEditModule) {
            this.courseEditModule = courseEditModule;
            return this;
        }

        /**
         * Nothing is validated here: an unset module fails only when a provider's get runs.
         */
        public DaggerCourseEditComponent build() {
            return new DaggerCourseEditComponent(this);
        }
    }
}
