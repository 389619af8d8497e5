package vip.uptime.b.app.modules.setmeal.di.component;

import javax.inject.Provider;

import vip.uptime.b.app.modules.setmeal.contract.SetmealContract2;
import vip.uptime.b.app.modules.setmeal.di.module.SetmealModule2;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealPresenterFactory;
import vip.uptime.b.app.modules.setmeal.ui.activity.SetmealActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class SetmealComponent2 {
    private final AppComponent appComponent;
    private final SetmealModule2 setmealModule2;

    private SetmealComponent2(Builder builder) {
        this.appComponent = builder.appComponent;
        this.setmealModule2 = builder.setmealModule2;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SetmealActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, SetmealPresenterFactory.create(
                new Provider<SetmealContract2.SetmealModel>() {
                    @Override
                    public SetmealContract2.SetmealModel get() {
                        return setmealModule2.provideModel(appComponent);
                    }
                },
                new Provider<SetmealContract2.SetmealView>() {
                    @Override
                    public SetmealContract2.SetmealView get() {
                        return setmealModule2.provideView();
                    }
                }).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SetmealModule2 setmealModule2;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder setmealModule2(SetmealModule2 setmealModule2) {
            this.setmealModule2 = setmealModule2;
            return this;
        }

        public SetmealComponent2 build() {
            return new SetmealComponent2(this);
        }
    }
}
