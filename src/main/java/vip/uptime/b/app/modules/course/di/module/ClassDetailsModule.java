/*
 * Keeps the view it was made with and returns that same instance from provideView; provideModel
 * builds a new CourseModel over the given AppComponent on each call, as CourseModel also serves
 * ClassDetailsContract.Model.
 */
package vip.uptime.b.app.modules.course.di.module;

import vip.uptime.b.app.modules.course.contract.ClassDetailsContract;
import vip.uptime.b.app.modules.course.model.CourseModel;
import vip.uptime.core.di.component.AppComponent;

public class ClassDetailsModule {
    private final ClassDetailsContract.View view;

    public ClassDetailsModule(ClassDetailsContract.View view) {
        this.view = view;
    }

    public ClassDetailsContract.View provideView() {
        return view;
    }

    public ClassDetailsContract.Model provideModel(AppComponent appComponent) {
        return new CourseModel(appComponent);
    }
}
