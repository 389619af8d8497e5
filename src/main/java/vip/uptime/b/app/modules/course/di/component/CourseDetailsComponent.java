/*
 * Gives CourseDetailsActivity its presenter. A Builder gathers the AppComponent and a
 * CourseDetailsModule, build() fixes them in final fields, and inject() hands the presenter
 * factory one provider for the model and one for the view. The model provider calls provideModel
 * on every get, which makes a fresh ScheduleModel, while the view provider returns the one view
 * the module was built with.
 */
package vip.uptime.b.app.modules.course.di.component;

import javax.inject.Provider;

import vip.uptime.app.modules.course.presenter.CourseDetailsPresenterFactory;
import vip.uptime.b.app.modules.course.contract.CourseDetailsContract;
import vip.uptime.b.app.modules.course.di.module.CourseDetailsModule;
import vip.uptime.b.app.modules.course.ui.activity.CourseDetailsActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class CourseDetailsComponent {
    private final AppComponent appComponent;
    private final CourseDetailsModule courseDetailsModule;

    private CourseDetailsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.courseDetailsModule = builder.courseDetailsModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CourseDetailsActivity activity) {
        // The factory's get() is called right away, once per inject, and the presenter goes with
        // the activity to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, CourseDetailsPresenterFactory.create(
                new Provider<CourseDetailsContract.Model>() {
                    @Override
                    public CourseDetailsContract.Model get() {
                        return courseDetailsModule.provideModel(appComponent);
                    }
                },
                new Provider<CourseDetailsContract.View>() {
                    @Override
                    public CourseDetailsContract.View get() {
                        return courseDetailsModule.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CourseDetailsModule courseDetailsModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder courseDetailsModule(CourseDetailsModule courseDetailsModule) {
            this.courseDetailsModule = courseDetailsModule;
            return this;
        }

        /**
         * Both setters must run before build(), as neither value is checked and the providers use
         * the module and AppComponent as given.
         */
        public CourseDetailsComponent build() {
            return new CourseDetailsComponent(this);
        }
    }
}
