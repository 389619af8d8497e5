/*
 * Wires a presenter into CourseChangeActivity by hand. The Builder collects an AppComponent and a
 * CourseChangeModule, build() copies both into final fields, and inject() passes the presenter
 * factory two providers: the model one asks the module for a new ScheduleModel over the
 * AppComponent on each get, and the view one returns the view the module holds. Calls run in the
 * order builder(), both setters, build(), then inject(activity).
 */
package vip.uptime.b.app.modules.course.di.component;

import javax.inject.Provider;

import vip.uptime.app.modules.course.presenter.CourseChangePresenterFactory;
import vip.uptime.b.app.modules.course.contract.CourseChangeContract;
import vip.uptime.b.app.modules.course.di.module.CourseChangeModule;
import vip.uptime.b.app.modules.course.ui.activity.CourseChangeActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class CourseChangeComponent {
    private final AppComponent appComponent;
    private final CourseChangeModule courseChangeModule;

    private CourseChangeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.courseChangeModule = builder.courseChangeModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CourseChangeActivity activity) {
        // get() runs once on what create returns, so each inject call makes one presenter and
        // hands it, with the activity, to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, CourseChangePresenterFactory.create(
                new Provider<CourseChangeContract.Model>() {
                    @Override
                    public CourseChangeContract.Model get() {
                        return courseChangeModule.provideModel(appComponent);
                    }
                },
                new Provider<CourseChangeContract.View>() {
                    @Override
                    public CourseChangeContract.View get() {
                        return courseChangeModule.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CourseChangeModule courseChangeModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder courseChangeModule(CourseChangeModule courseChangeModule) {
            this.courseChangeModule = courseChangeModule;
            return this;
        }

        /**
         * Nothing is checked here: an unset module stays null and fails only when a provider's get
         * runs.
         */
        public CourseChangeComponent build() {
            return new CourseChangeComponent(this);
        }
    }
}
