/*
 * Supplies the list screen's pieces: the constructor's view is returned unchanged, and each
 * provideModel call makes a fresh PreferentialModel bound to the given AppComponent, seen as
 * PreferentialContract.Model.
 */
package vip.uptime.b.app.modules.preferential.di.module;

import vip.uptime.b.app.modules.preferential.contract.PreferentialContract;
import vip.uptime.b.app.modules.preferential.model.PreferentialModel;
import vip.uptime.core.di.component.AppComponent;

public class PreferentialModule {
    private final PreferentialContract.View view;

    public PreferentialModule(PreferentialContract.View view) {
        this.view = view;
    }

    public PreferentialContract.View provideView() {
        return view;
    }

    public PreferentialContract.Model provideModel(AppComponent appComponent) {
        return new PreferentialModel(appComponent);
    }
}
