package vip.uptime.b.app.modules.setmeal.di.module;

import vip.uptime.b.app.modules.setmeal.contract.SetmealContract2;
import vip.uptime.b.app.modules.setmeal.model.SetmealModel;
import vip.uptime.core.di.component.AppComponent;

public class SetmealModule2 {
    private final SetmealContract2.SetmealView view;

    public SetmealModule2(SetmealContract2.SetmealView view) {
        this.view = view;
    }

    public SetmealContract2.SetmealView provideView() {
        return view;
    }

    public SetmealContract2.SetmealModel provideModel(AppComponent appComponent) {
        return new SetmealModel(appComponent);
    }
}
