/*
 * Supplies the setmeal details screen: provideView returns the view handed to the constructor, and
 * each provideModel call makes a new StudentModel, seen through
 * StudentSetmealDetailsContract.Model.
 */
package vip.uptime.b.app.modules.student.di.module;

import vip.uptime.b.app.modules.student.contract.StudentSetmealDetailsContract;
import vip.uptime.b.app.modules.student.model.StudentModel;
import vip.uptime.core.di.component.AppComponent;

public class StudentSetmealDetailsModule {
    private final StudentSetmealDetailsContract.View view;

    public StudentSetmealDetailsModule(StudentSetmealDetailsContract.View view) {
        this.view = view;
    }

    public StudentSetmealDetailsContract.View provideView() {
        return view;
    }

    public StudentSetmealDetailsContract.Model provideModel(AppComponent appComponent) {
        return new StudentModel(appComponent);
    }
}
