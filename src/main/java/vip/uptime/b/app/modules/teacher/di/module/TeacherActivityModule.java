/*
 * Supplies the add/edit teacher screen's view, fixed at construction, and a new TeacherAddModel
 * built on the given AppComponent on each provideModel call; TeacherAddComponent uses both to make
 * the presenter.
 */
package vip.uptime.b.app.modules.teacher.di.module;

import vip.uptime.b.app.modules.teacher.contract.TeacherAddContract;
import vip.uptime.b.app.modules.teacher.model.TeacherAddModel;
import vip.uptime.core.di.component.AppComponent;

public class TeacherActivityModule {
    private final TeacherAddContract.TeacherAddView view;

    public TeacherActivityModule(TeacherAddContract.TeacherAddView view) {
        this.view = view;
    }

    public TeacherAddContract.TeacherAddView provideView() {
        return view;
    }

    public TeacherAddContract.Model provideModel(AppComponent appComponent) {
        return new TeacherAddModel(appComponent);
    }
}
