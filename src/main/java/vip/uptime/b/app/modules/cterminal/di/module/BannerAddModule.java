/*
 * Supplies the banner form's view and model to DaggerBannerAddComponent.
 */
package vip.uptime.b.app.modules.cterminal.di.module;

import vip.uptime.b.app.modules.cterminal.contract.BannerAddContract;
import vip.uptime.b.app.modules.cterminal.model.BannerListModel;
import vip.uptime.core.di.component.AppComponent;

public class BannerAddModule {
    private final BannerAddContract.View view;

    public BannerAddModule(BannerAddContract.View view) {
        this.view = view;
    }

    public BannerAddContract.View provideView() {
        return view;
    }

    /**
     * BannerListModel serves the form as well because it implements both contracts; each call
     * makes a new one.
     */
    public BannerAddContract.Model provideModel(AppComponent appComponent) {
        return new BannerListModel(appComponent);
    }
}
