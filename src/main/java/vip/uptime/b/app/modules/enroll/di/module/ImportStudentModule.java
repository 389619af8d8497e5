package vip.uptime.b.app.modules.enroll.di.module;

import vip.uptime.b.app.modules.enroll.contract.ImportStudentContract;
import vip.uptime.b.app.modules.enroll.model.EnrollModel;
import vip.uptime.core.di.component.AppComponent;

public class ImportStudentModule {
    private final ImportStudentContract.View2 view;

    public ImportStudentModule(ImportStudentContract.View2 view) {
        this.view = view;
    }

    public ImportStudentContract.View2 provideView() {
        return view;
    }

    public ImportStudentContract.Model provideModel(AppComponent appComponent) {
        return new EnrollModel(appComponent);
    }
}
