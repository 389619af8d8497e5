/*
 * Builds the presenter for StudentSetmealEditActivity by hand. The Builder collects an
 * AppComponent and a SetmealEditModule. inject wraps the module's model and view in Providers,
 * passes them to SetmealEditPresenterFactory, takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity. Call the builder setters before
 * build, and build before inject.
 */
package vip.uptime.b.app.modules.setmeal.di.component;

import javax.inject.Provider;
import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;
import vip.uptime.b.app.modules.setmeal.di.module.SetmealEditModule;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealEditPresenterFactory;
import vip.uptime.b.app.modules.student.ui.activity.StudentSetmealEditActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerSetmealEditComponent {
    private final AppComponent appComponent;
    private final SetmealEditModule setmealEditModule;

    private DaggerSetmealEditComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.setmealEditModule = builder.setmealEditModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(StudentSetmealEditActivity activity) {
        // Each Provider calls the module again on every get. A model Provider therefore yields a
        // new StudentModel each time, while the view Provider returns the one view the module was
        // built with.
        BaseActivity_MembersInjector.injectMPresenter(activity, SetmealEditPresenterFactory.create(
                new Provider<SetmealEditContract.SetmealEditModel>() {
                    @Override
                    public SetmealEditContract.SetmealEditModel get() {
                        return setmealEditModule.provideModel(appComponent);
                    }
                }, new Provider<SetmealEditContract.SetmealEditView>() {
                    @Override
                    public SetmealEditContract.SetmealEditView get() {
                        return setmealEditModule.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SetmealEditModule setmealEditModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder setmealEditModule(SetmealEditModule setmealEditModule) {
            this.setmealEditModule = setmealEditModule;
            return this;
        }

        /**
         * Nothing is checked here: a field left unset stays null and is passed on as it is.
         */
        public DaggerSetmealEditComponent build() {
            return new DaggerSetmealEditComponent(this);
        }
    }
}
