/*
 * Supplies the import list presenter's parts: the view given at construction, and for each
 * provideModel call a new EnrollModel, which implements ImportStudentContract.Model too.
 */
package vip.uptime.b.app.modules.enroll.di.module;

import vip.uptime.b.app.modules.enroll.contract.ImportStudentContract;
import vip.uptime.b.app.modules.enroll.model.EnrollModel;
import vip.uptime.core.di.component.AppComponent;

public class ImportStudentModule {
    private final ImportStudentContract.View view;

    public ImportStudentModule(ImportStudentContract.View view) {
        this.view = view;
    }

    public ImportStudentContract.View provideView() {
        return view;
    }

    public ImportStudentContract.Model provideModel(AppComponent appComponent) {
        return new EnrollModel(appComponent);
    }
}
