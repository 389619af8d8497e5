package vip.uptime.b.app.modules.customer.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** Registering a customer of the store, whom the enrolment form can import later. */
public interface AddCustomerContract {
    interface View extends IView {
        void onAddSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> addCustomer(Map<String, String> customer);
    }
}
