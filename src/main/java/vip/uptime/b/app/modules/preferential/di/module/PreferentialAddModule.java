package vip.uptime.b.app.modules.preferential.di.module;

import vip.uptime.b.app.modules.preferential.contract.PreferentialAddContract;
import vip.uptime.b.app.modules.preferential.model.PreferentialModel;
import vip.uptime.core.di.component.AppComponent;

public class PreferentialAddModule {
    private final PreferentialAddContract.View2 view;

    public PreferentialAddModule(PreferentialAddContract.View2 view) {
        this.view = view;
    }

    public PreferentialAddContract.View2 provideView() {
        return view;
    }

    public PreferentialAddContract.Model provideModel(AppComponent appComponent) {
        return new PreferentialModel(appComponent);
    }
}
