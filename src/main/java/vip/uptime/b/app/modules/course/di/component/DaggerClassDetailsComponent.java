/*
 * Builds and injects the presenter of ClassDetailsActivity. The Builder takes an AppComponent and
 * a ClassDetailsModule, build() copies them into final fields, and inject() passes the factory
 * three providers: a model one that gets a new CourseModel from the module on each call, a view
 * one that returns the module's single view, and a Gson one that reads appComponent.gson() each
 * time it is asked.
 */
package vip.uptime.b.app.modules.course.di.component;

import com.google.gson.Gson;
import javax.inject.Provider;
import vip.uptime.app.modules.course.presenter.ClassDetailsPresenterFactory;
import vip.uptime.b.app.modules.course.contract.ClassDetailsContract;
import vip.uptime.b.app.modules.course.di.module.ClassDetailsModule;
import vip.uptime.b.app.modules.course.ui.activity.ClassDetailsActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerClassDetailsComponent {
    private final AppComponent appComponent;
    private final ClassDetailsModule classDetailsModule;

    private DaggerClassDetailsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.classDetailsModule = builder.classDetailsModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ClassDetailsActivity activity) {
        // get() runs once per inject, so each call makes one presenter, which goes with the
        // activity to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, ClassDetailsPresenterFactory.create(
                new Provider<ClassDetailsContract.Model>() {
                    @Override
                    public ClassDetailsContract.Model get() {
                        return classDetailsModule.provideModel(appComponent);
                    }
                }, new Provider<ClassDetailsContract.View>() {
                    @Override
                    public ClassDetailsContract.View get() {
                        return classDetailsModule.provideView();
                    }
                }, new Provider<Gson>() {
                    @Override
                    public Gson get() {
                        return appComponent.gson();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ClassDetailsModule classDetailsModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder classDetailsModule(ClassDetailsModule classDetailsModule) {
            this.classDetailsModule = classDetailsModule;
            return this;
        }

        /**
         * No field is checked here; the AppComponent must be set as well as the module, since the
         * Gson provider calls it directly.
         */
        public DaggerClassDetailsComponent build() {
            return new DaggerClassDetailsComponent(this);
        }
    }
}
