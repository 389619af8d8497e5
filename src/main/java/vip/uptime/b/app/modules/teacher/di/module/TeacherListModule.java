/*
 * Holds the teacher list view given at construction and hands it out. It builds a fresh
 * TeacherListModel from the AppComponent each time provideModel is called, for
 * TeacherListComponent.
 */
package vip.uptime.b.app.modules.teacher.di.module;

import vip.uptime.b.app.modules.teacher.contract.TeacherListContract;
import vip.uptime.b.app.modules.teacher.model.TeacherListModel;
import vip.uptime.core.di.component.AppComponent;

public class TeacherListModule {
    private final TeacherListContract.View view;

    public TeacherListModule(TeacherListContract.View view) {
        this.view = view;
    }

    public TeacherListContract.View provideView() {
        return view;
    }

    public TeacherListContract.Model provideModel(AppComponent appComponent) {
        return new TeacherListModel(appComponent);
    }
}
