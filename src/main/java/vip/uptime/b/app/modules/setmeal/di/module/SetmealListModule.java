/*
 * Supplies SetmealListComponent with the list screen's view, which is fixed at construction, and
 * with a new SetmealModel built from the given AppComponent on every provideModel call.
 */
package vip.uptime.b.app.modules.setmeal.di.module;

import vip.uptime.b.app.modules.setmeal.contract.SetmealListContract;
import vip.uptime.b.app.modules.setmeal.model.SetmealModel;
import vip.uptime.core.di.component.AppComponent;

public class SetmealListModule {
    private final SetmealListContract.SetmealView view;

    public SetmealListModule(SetmealListContract.SetmealView view) {
        this.view = view;
    }

    public SetmealListContract.SetmealView provideView() {
        return view;
    }

    public SetmealListContract.SetmealModel provideModel(AppComponent appComponent) {
        return new SetmealModel(appComponent);
    }
}
