/*
 * Holds the view a ClassroomAddPresenter reports to and creates its model on demand. provideModel
 * returns a new ClassroomAddModel on each call, built on the given AppComponent.
 */
package vip.uptime.b.app.modules.firstlogin.di.module;

import vip.uptime.b.app.modules.firstlogin.contract.ClassroomAddContract;
import vip.uptime.b.app.modules.firstlogin.model.ClassroomAddModel;
import vip.uptime.core.di.component.AppComponent;

public class ClassroomAddModule {
    private final ClassroomAddContract.View view;

    public ClassroomAddModule(ClassroomAddContract.View view) {
        this.view = view;
    }

    public ClassroomAddContract.View provideView() {
        return view;
    }

    public ClassroomAddContract.Model provideModel(AppComponent appComponent) {
        return new ClassroomAddModel(appComponent);
    }
}
