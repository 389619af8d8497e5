package vip.uptime.b.app.modules.preferential.di.module;

import vip.uptime.b.app.modules.preferential.contract.PreferentialContract;
import vip.uptime.b.app.modules.preferential.model.PreferentialModel;
import vip.uptime.core.di.component.AppComponent;

public class PreferentialModule {
    private final PreferentialContract.View2 view;

    public PreferentialModule(PreferentialContract.View2 view) {
        this.view = view;
    }

    public PreferentialContract.View2 provideView() {
        return view;
    }

    public PreferentialContract.Model provideModel(AppComponent appComponent) {
        return new PreferentialModel(appComponent);
    }
}
