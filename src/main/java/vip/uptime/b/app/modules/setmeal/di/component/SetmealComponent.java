/*
 * Wires SetmealAddActivity without a factory. The Builder takes an AppComponent and a
 * SetmealModule. inject constructs a SetmealAddPresenter from the module's model and view and
 * hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package vip.uptime.b.app.modules.setmeal.di.component;

import vip.uptime.b.app.modules.setmeal.di.module.SetmealModule;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealAddPresenter;
import vip.uptime.b.app.modules.setmeal.ui.activity.SetmealAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class SetmealComponent {
    private final AppComponent appComponent;
    private final SetmealModule setmealModule;

    private SetmealComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.setmealModule = builder.setmealModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SetmealAddActivity activity) {
        // Each inject call makes a new SetmealModel, so a second injection gives the activity a
        // fresh presenter and model.
        BaseActivity_MembersInjector.injectMPresenter(activity, new SetmealAddPresenter(
                setmealModule.provideModel(appComponent), setmealModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SetmealModule setmealModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder setmealModule(SetmealModule setmealModule) {
            this.setmealModule = setmealModule;
            return this;
        }

        /**
         * build checks nothing. If the module was never set, inject throws a NullPointerException
         * when it calls provideModel.
         */
        public SetmealComponent build() {
            return new SetmealComponent(this);
        }
    }
}
