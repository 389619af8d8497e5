/*
 * Supplies SetmealComponent with the add and edit screen's view, which is fixed at construction,
 * and with a new SetmealModel on each provideModel call. The list module creates the same model
 * class.
 */
package vip.uptime.b.app.modules.setmeal.di.module;

import vip.uptime.b.app.modules.setmeal.contract.SetmealContract;
import vip.uptime.b.app.modules.setmeal.model.SetmealModel;
import vip.uptime.core.di.component.AppComponent;

public class SetmealModule {
    private final SetmealContract.SetmealView view;

    public SetmealModule(SetmealContract.SetmealView view) {
        this.view = view;
    }

    public SetmealContract.SetmealView provideView() {
        return view;
    }

    public SetmealContract.SetmealModel provideModel(AppComponent appComponent) {
        return new SetmealModel(appComponent);
    }
}
