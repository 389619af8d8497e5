/*
 * Supplies the enrolment presenter's parts: the view it was built with, and a new EnrollModel over
 * the app component for each provideModel call.
 */
package vip.uptime.b.app.modules.enroll.di.module;

import vip.uptime.b.app.modules.enroll.contract.EnrollContract;
import vip.uptime.b.app.modules.enroll.model.EnrollModel;
import vip.uptime.core.di.component.AppComponent;

public class EnrollModule {
    private final EnrollContract.View view;

    public EnrollModule(EnrollContract.View view) {
        this.view = view;
    }

    public EnrollContract.View provideView() {
        return view;
    }

    public EnrollContract.Model provideModel(AppComponent appComponent) {
        return new EnrollModel(appComponent);
    }
}
