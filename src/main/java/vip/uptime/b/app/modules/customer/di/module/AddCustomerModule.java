/*
 * Holds the AddCustomerContract view passed in and supplies it together with a CustomerModel: the
 * two parts the add-customer presenter is built from.
 */
package vip.uptime.b.app.modules.customer.di.module;

import vip.uptime.b.app.modules.customer.contract.AddCustomerContract;
import vip.uptime.b.app.modules.customer.model.CustomerModel;
import vip.uptime.core.di.component.AppComponent;

public class AddCustomerModule {
    private final AddCustomerContract.View view;

    public AddCustomerModule(AddCustomerContract.View view) {
        this.view = view;
    }

    public AddCustomerContract.View provideView() {
        return view;
    }

    /**
     * Makes a new CustomerModel on every call from the given AppComponent.
     */
    public AddCustomerContract.Model provideModel(AppComponent appComponent) {
        return new CustomerModel(appComponent);
    }
}
