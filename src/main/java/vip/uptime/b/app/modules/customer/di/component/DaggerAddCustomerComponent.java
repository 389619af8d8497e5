/*
 * Builds AddCustomerPresenter for AddCustomerActivity. Builder collects the AppComponent and the
 * AddCustomerModule, build copies them, and inject asks the module for the model and the view and
 * stores the new presenter in the activity.
 */
package vip.uptime.b.app.modules.customer.di.component;

import vip.uptime.b.app.modules.customer.di.module.AddCustomerModule;
import vip.uptime.b.app.modules.customer.presenter.AddCustomerPresenter;
import vip.uptime.b.app.modules.customer.ui.activity.AddCustomerActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerAddCustomerComponent {
    private final AppComponent appComponent;
    private final AddCustomerModule addCustomerModule;

    /**
     * Copies the builder's two references without checking them. Both setters must therefore be
     * called before build, or inject fails when it uses the missing one.
     */
    private DaggerAddCustomerComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.addCustomerModule = builder.addCustomerModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call creates a new presenter and a new CustomerModel, so injecting the same activity
     * twice sets a second presenter.
     */
    public void inject(AddCustomerActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new AddCustomerPresenter(
                addCustomerModule.provideModel(appComponent), addCustomerModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AddCustomerModule addCustomerModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder addCustomerModule(AddCustomerModule addCustomerModule) {
            this.addCustomerModule = addCustomerModule;
            return this;
        }

        public DaggerAddCustomerComponent build() {
            return new DaggerAddCustomerComponent(this);
        }
    }
}
