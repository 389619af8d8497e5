/*
 * Returns its constructor's view from provideView and a fresh CourseModel over the given
 * AppComponent from each provideModel call, the model class shared with class details and new
 * courses.
 */
package vip.uptime.b.app.modules.course.di.module;

import vip.uptime.b.app.modules.course.contract.CourseContract;
import vip.uptime.b.app.modules.course.model.CourseModel;
import vip.uptime.core.di.component.AppComponent;

public class CourseModule {
    private final CourseContract.View view;

    public CourseModule(CourseContract.View view) {
        this.view = view;
    }

    public CourseContract.View provideView() {
        return view;
    }

    public CourseContract.Model provideModel(AppComponent appComponent) {
        return new CourseModel(appComponent);
    }
}
