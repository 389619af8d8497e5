/*
 * Supplies StudentAddSetmealPresenter's dependencies: provideView hands back the view given at
 * construction, and every provideModel call creates a new StudentModel, which implements
 * StudentAddSetmealContract.Model.
 */
package vip.uptime.b.app.modules.student.di.module;

import vip.uptime.b.app.modules.student.contract.StudentAddSetmealContract;
import vip.uptime.b.app.modules.student.model.StudentModel;
import vip.uptime.core.di.component.AppComponent;

public class StudentAddSetmealModule {
    private final StudentAddSetmealContract.View view;

    public StudentAddSetmealModule(StudentAddSetmealContract.View view) {
        this.view = view;
    }

    public StudentAddSetmealContract.View provideView() {
        return view;
    }

    public StudentAddSetmealContract.Model provideModel(AppComponent appComponent) {
        return new StudentModel(appComponent);
    }
}
