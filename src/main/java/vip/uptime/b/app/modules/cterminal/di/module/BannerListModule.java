package vip.uptime.b.app.modules.cterminal.di.module;

import vip.uptime.b.app.modules.cterminal.contract.BannerListView;
import vip.uptime.b.app.modules.cterminal.model.BannerListModel;
import vip.uptime.core.di.component.AppComponent;

public class BannerListModule {
    private final BannerListView.BannerListViewCallback view;

    public BannerListModule(BannerListView.BannerListViewCallback view) {
        this.view = view;
    }

    public BannerListView.BannerListViewCallback provideView() {
        return view;
    }

    public BannerListView.Model provideModel(AppComponent appComponent) {
        return new BannerListModel(appComponent);
    }
}
