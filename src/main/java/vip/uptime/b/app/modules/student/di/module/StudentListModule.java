/*
 * Supplies the student list screens: provideView returns the single ListView given to the
 * constructor, and each provideModel call builds a fresh StudentModel, seen as
 * StudentContract.Model.
 */
package vip.uptime.b.app.modules.student.di.module;

import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.model.StudentModel;
import vip.uptime.core.di.component.AppComponent;

public class StudentListModule {
    private final StudentContract.ListView view;

    public StudentListModule(StudentContract.ListView view) {
        this.view = view;
    }

    public StudentContract.ListView provideView() {
        return view;
    }

    public StudentContract.Model provideModel(AppComponent appComponent) {
        return new StudentModel(appComponent);
    }
}
