/*
 * Gives SetmealActivity its presenter. The Builder collects an AppComponent and a
 * SetmealListModule. inject passes two Providers over the module to SetmealPresenterFactory, takes
 * one presenter with get and hands it to BaseActivity_MembersInjector.injectMPresenter. Call the
 * builder setters before build, and build before inject.
 */
package vip.uptime.b.app.modules.setmeal.di.component;

import javax.inject.Provider;

import vip.uptime.b.app.modules.setmeal.contract.SetmealListContract;
import vip.uptime.b.app.modules.setmeal.di.module.SetmealListModule;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealPresenterFactory;
import vip.uptime.b.app.modules.setmeal.ui.activity.SetmealActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class SetmealListComponent {
    private final AppComponent appComponent;
    private final SetmealListModule setmealListModule;

    private SetmealListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.setmealListModule = builder.setmealListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SetmealActivity activity) {
        // The Providers call into the module on each get. A model Provider yields a new
        // SetmealModel every time, and the view Provider always returns the view the module holds.
        BaseActivity_MembersInjector.injectMPresenter(activity, SetmealPresenterFactory.create(
                new Provider<SetmealListContract.SetmealModel>() {
                    @Override
                    public SetmealListContract.SetmealModel get() {
                        return setmealListModule.provideModel(appComponent);
                    }
                },
                new Provider<SetmealListContract.SetmealView>() {
                    @Override
                    public SetmealListContract.SetmealView get() {
                        return setmealListModule.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SetmealListModule setmealListModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder setmealListModule(SetmealListModule setmealListModule) {
            this.setmealListModule = setmealListModule;
            return this;
        }

        /**
         * build copies the two fields without checks, so a missing one stays null.
         */
        public SetmealListComponent build() {
            return new SetmealListComponent(this);
        }
    }
}
