package vip.uptime.b.app.modules.cterminal.di.module;

import vip.uptime.b.app.modules.cterminal.contract.BannerAddView;
import vip.uptime.b.app.modules.cterminal.model.BannerListModel;
import vip.uptime.core.di.component.AppComponent;

public class BannerAddModule {
    private final BannerAddView.BannerAddViewCallback view;

    public BannerAddModule(BannerAddView.BannerAddViewCallback view) {
        this.view = view;
    }

    public BannerAddView.BannerAddViewCallback provideView() {
        return view;
    }

    public BannerAddView.Model provideModel(AppComponent appComponent) {
        return new BannerListModel(appComponent);
    }
}
