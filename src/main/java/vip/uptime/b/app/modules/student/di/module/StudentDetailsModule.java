/*
 * Supplies the student details screen: provideView returns the DetailsView passed in at
 * construction, and each provideModel call builds a new StudentModel, seen as
 * StudentContract.Model.
 */
package vip.uptime.b.app.modules.student.di.module;

import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.model.StudentModel;
import vip.uptime.core.di.component.AppComponent;

public class StudentDetailsModule {
    private final StudentContract.DetailsView view;

    public StudentDetailsModule(StudentContract.DetailsView view) {
        this.view = view;
    }

    public StudentContract.DetailsView provideView() {
        return view;
    }

    public StudentContract.Model provideModel(AppComponent appComponent) {
        return new StudentModel(appComponent);
    }
}
