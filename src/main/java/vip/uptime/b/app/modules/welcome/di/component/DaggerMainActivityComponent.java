/*
 * Wires MainActivity by hand. The Builder collects an AppComponent and a MainActivityModule, and
 * build() copies both into the component. inject() then creates a fresh MainPresenter from the
 * module's model and view and stores it in the activity.
 */
package vip.uptime.b.app.modules.welcome.di.component;

import vip.uptime.b.app.modules.welcome.di.module.MainActivityModule;
import vip.uptime.b.app.modules.welcome.presenter.MainPresenter;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerMainActivityComponent {
    private final AppComponent appComponent;
    private final MainActivityModule mainActivityModule;

    private DaggerMainActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.mainActivityModule = builder.mainActivityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new MainPresenter and, through the module, a new MainModel; nothing is
     * kept between injections.
     */
    public void inject(MainActivity activity) {
        MainActivity_MembersInjector.injectPresenter(activity, new MainPresenter(
                mainActivityModule.provideMainModel(appComponent), mainActivityModule.provideMainView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MainActivityModule mainActivityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder mainActivityModule(MainActivityModule mainActivityModule) {
            this.mainActivityModule = mainActivityModule;
            return this;
        }

        /**
         * Inputs are not checked here: if mainActivityModule was never set, inject() throws
         * NullPointerException, and a missing appComponent is handed on to MainModel as null.
         */
        public DaggerMainActivityComponent build() {
            return new DaggerMainActivityComponent(this);
        }
    }
}
