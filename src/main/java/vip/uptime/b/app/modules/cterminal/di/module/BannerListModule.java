/*
 * Supplies the banner list's view and model to DaggerBannerListComponent.
 */
package vip.uptime.b.app.modules.cterminal.di.module;

import vip.uptime.b.app.modules.cterminal.contract.BannerListContract;
import vip.uptime.b.app.modules.cterminal.model.BannerListModel;
import vip.uptime.core.di.component.AppComponent;

public class BannerListModule {
    private final BannerListContract.View view;

    public BannerListModule(BannerListContract.View view) {
        this.view = view;
    }

    public BannerListContract.View provideView() {
        return view;
    }

    /**
     * Each call makes a new model bound to the given AppComponent.
     */
    public BannerListContract.Model provideModel(AppComponent appComponent) {
        return new BannerListModel(appComponent);
    }
}
