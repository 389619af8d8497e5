/*
 * Supplies MainPresenter's two collaborators: the view given at construction and a MainModel built
 * on the AppComponent passed to each call.
 */
package vip.uptime.b.app.modules.welcome.di.module;

import vip.uptime.b.app.modules.welcome.contract.MainContract;
import vip.uptime.b.app.modules.welcome.model.MainModel;
import vip.uptime.core.di.component.AppComponent;

public class MainActivityModule {
    private final MainContract.MainView view;

    public MainActivityModule(MainContract.MainView view) {
        this.view = view;
    }

    public MainContract.MainView provideMainView() {
        return view;
    }

    /**
     * Returns a new model on every call rather than a shared one.
     */
    public MainContract.Model provideMainModel(AppComponent appComponent) {
        return new MainModel(appComponent);
    }
}
