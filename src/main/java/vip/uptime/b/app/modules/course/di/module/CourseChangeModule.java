/*
 * Keeps the view given to its constructor and hands back that instance from provideView; each
 * provideModel call makes a new ScheduleModel, which also implements CourseChangeContract.Model,
 * over the given AppComponent.
 */
package vip.uptime.b.app.modules.course.di.module;

import vip.uptime.b.app.modules.course.contract.CourseChangeContract;
import vip.uptime.b.app.modules.course.model.ScheduleModel;
import vip.uptime.core.di.component.AppComponent;

public class CourseChangeModule {
    private final CourseChangeContract.View view;

    public CourseChangeModule(CourseChangeContract.View view) {
        this.view = view;
    }

    public CourseChangeContract.View provideView() {
        return view;
    }

    public CourseChangeContract.Model provideModel(AppComponent appComponent) {
        return new ScheduleModel(appComponent);
    }
}
