/*
 * Supplies the add and edit screen's pieces: provideView returns the view given at construction,
 * and provideModel returns a new PreferentialModel, the same class the list screen's module makes,
 * typed as PreferentialAddContract.Model.
 */
package vip.uptime.b.app.modules.preferential.di.module;

import vip.uptime.b.app.modules.preferential.contract.PreferentialAddContract;
import vip.uptime.b.app.modules.preferential.model.PreferentialModel;
import vip.uptime.core.di.component.AppComponent;

public class PreferentialAddModule {
    private final PreferentialAddContract.View view;

    public PreferentialAddModule(PreferentialAddContract.View view) {
        this.view = view;
    }

    public PreferentialAddContract.View provideView() {
        return view;
    }

    public PreferentialAddContract.Model provideModel(AppComponent appComponent) {
        return new PreferentialModel(appComponent);
    }
}
