/*
 * Does the same wiring for the import-customer list. The builder takes the app component and an
 * ImportStudentModule. inject builds an ImportStudentPresenter from the module's model and view
 * and puts it in the activity's mPresenter, after which the activity can load the list.
 */
package vip.uptime.b.app.modules.enroll.di.component;

import vip.uptime.b.app.modules.enroll.di.module.ImportStudentModule;
import vip.uptime.b.app.modules.enroll.presenter.ImportStudentPresenter;
import vip.uptime.b.app.modules.enroll.ui.activity.ImportStudentActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerImportStudentComponent {
    private final AppComponent appComponent;
    private final ImportStudentModule importStudentModule;

    private DaggerImportStudentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.importStudentModule = builder.importStudentModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a fresh presenter and model per call. The model is an EnrollModel, which also serves
     * the enrolment form, used here through its ImportStudentContract side.
     */
    public void inject(ImportStudentActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new ImportStudentPresenter(
                importStudentModule.provideModel(appComponent), importStudentModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ImportStudentModule importStudentModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder importStudentModule(ImportStudentModule importStudentModule) {
            this.importStudentModule = importStudentModule;
            return this;
        }

        /**
         * Makes no checks: build succeeds with either value unset, and a missing module makes
         * inject fail on its first use.
         */
        public DaggerImportStudentComponent build() {
            return new DaggerImportStudentComponent(this);
        }
    }
}
