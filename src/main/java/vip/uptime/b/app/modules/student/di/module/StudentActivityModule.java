/*
 * Supplies the class-student selection screen's view and model: provideView returns the one view
 * passed to the constructor, and each provideModel call returns a new StudentModel, typed as
 * ClassStudentSelectModel.
 */
package vip.uptime.b.app.modules.student.di.module;

import vip.uptime.b.app.modules.student.contract.model.ClassStudentSelectModel;
import vip.uptime.b.app.modules.student.contract.view.ClassStudentSelectView;
import vip.uptime.b.app.modules.student.model.StudentModel;
import vip.uptime.core.di.component.AppComponent;

public class StudentActivityModule {
    private final ClassStudentSelectView view;

    public StudentActivityModule(ClassStudentSelectView view) {
        this.view = view;
    }

    public ClassStudentSelectView provideView() {
        return view;
    }

    public ClassStudentSelectModel provideModel(AppComponent appComponent) {
        return new StudentModel(appComponent);
    }
}
