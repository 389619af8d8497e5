/*
 * Builds an OfficeManageAddPresenter from an OfficeManageAddModule and the app's AppComponent and
 * hands it to an OfficeManageAddActivity. Both builder setters must be called before build,
 * because inject dereferences the module and passes the component on. Each inject call makes a new
 * model and a new presenter.
 */
package vip.uptime.b.app.modules.firstlogin.di.component;

import vip.uptime.b.app.modules.firstlogin.di.module.OfficeManageAddModule;
import vip.uptime.b.app.modules.firstlogin.presenter.OfficeManageAddPresenter;
import vip.uptime.b.app.modules.firstlogin.ui.activity.OfficeManageAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerOfficeManageAddComponent {
    private final AppComponent appComponent;
    private final OfficeManageAddModule officeManageAddModule;

    private DaggerOfficeManageAddComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.officeManageAddModule = builder.officeManageAddModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(OfficeManageAddActivity activity) {
        // The view comes from the module rather than from the activity argument, so the presenter
        // reports to whatever view the module was constructed with.
        BaseActivity_MembersInjector.injectMPresenter(activity, new OfficeManageAddPresenter(
                officeManageAddModule.provideModel(appComponent), officeManageAddModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private OfficeManageAddModule officeManageAddModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder officeManageAddModule(OfficeManageAddModule officeManageAddModule) {
            this.officeManageAddModule = officeManageAddModule;
            return this;
        }

        public DaggerOfficeManageAddComponent build() {
            return new DaggerOfficeManageAddComponent(this);
        }
    }
}
