/*
 * Implements the add-customer model by forwarding to the CustomerApi endpoint obtained through
 * BaseModel.service.
 */
package vip.uptime.b.app.modules.customer.model;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.customer.contract.AddCustomerContract;
import vip.uptime.b.app.modules.customer.model.api.CustomerApi;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class CustomerModel extends BaseModel implements AddCustomerContract.Model {
    public CustomerModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<Object>> addCustomer(Map<String, String> customer) {
        // The map goes out unchanged as the request body. The returned Observable is cold, so
        // nothing is sent until the presenter's request subscribes to it.
        return service(CustomerApi.class).addCustomer(customer);
    }
}
