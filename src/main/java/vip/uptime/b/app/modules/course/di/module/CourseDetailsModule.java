/*
 * Returns the view passed at construction from every provideView call, and a new ScheduleModel
 * over the given AppComponent from every provideModel call; ScheduleModel serves both this page
 * and the lesson-change page.
 */
package vip.uptime.b.app.modules.course.di.module;

import vip.uptime.b.app.modules.course.contract.CourseDetailsContract;
import vip.uptime.b.app.modules.course.model.ScheduleModel;
import vip.uptime.core.di.component.AppComponent;

public class CourseDetailsModule {
    private final CourseDetailsContract.View view;

    public CourseDetailsModule(CourseDetailsContract.View view) {
        this.view = view;
    }

    public CourseDetailsContract.View provideView() {
        return view;
    }

    public CourseDetailsContract.Model provideModel(AppComponent appComponent) {
        return new ScheduleModel(appComponent);
    }
}
