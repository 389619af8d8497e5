/*
 * Holds the edit screen's view and makes its model. provideView returns the stored view, and
 * provideModel returns a new StudentModel on each call, so StudentModel must implement
 * SetmealEditContract.SetmealEditModel.
 */
package vip.uptime.b.app.modules.setmeal.di.module;

import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;
import vip.uptime.b.app.modules.student.model.StudentModel;
import vip.uptime.core.di.component.AppComponent;

public class SetmealEditModule {
    private final SetmealEditContract.SetmealEditView view;

    public SetmealEditModule(SetmealEditContract.SetmealEditView view) {
        this.view = view;
    }

    public SetmealEditContract.SetmealEditView provideView() {
        return view;
    }

    public SetmealEditContract.SetmealEditModel provideModel(AppComponent appComponent) {
        return new StudentModel(appComponent);
    }
}
