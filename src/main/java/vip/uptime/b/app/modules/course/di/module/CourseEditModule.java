/*
 * Holds the view from its constructor for provideView; provideModel makes a fresh CourseModel over
 * the given AppComponent each time, the same model class the course list and class details use.
 */
package vip.uptime.b.app.modules.course.di.module;

import vip.uptime.b.app.modules.course.contract.CourseEditContract;
import vip.uptime.b.app.modules.course.model.CourseModel;
import vip.uptime.core.di.component.AppComponent;

public class CourseEditModule {
    private final CourseEditContract.View view;

    public CourseEditModule(CourseEditContract.View view) {
        this.view = view;
    }

    public CourseEditContract.View provideView() {
        return view;
    }

    public CourseEditContract.Model provideModel(AppComponent appComponent) {
        return new CourseModel(appComponent);
    }
}
