/*
 * Turns the add-customer form into a request body, sends it through the model, and calls the
 * view's onAddSuccess once the success consumer runs.
 */
package vip.uptime.b.app.modules.customer.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.customer.contract.AddCustomerContract;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class AddCustomerPresenter extends BasePresenter<AddCustomerContract.Model, AddCustomerContract.View> {
    public AddCustomerPresenter(AddCustomerContract.Model model, AddCustomerContract.View rootView) {
        super(model, rootView);
    }

    /** A customer of the current store (COMPANY_ID) with the fields the enrolment form imports. */
    public void addCustomer(String name, String mobile, String emergencyPhone, String remarks) {
        // Every key is always present. The optional fields come from the activity already trimmed
        // and may be empty strings, which are sent as they are.
        Map<String, String> customer = new HashMap<>();
        customer.put("name", name);
        customer.put("mobile", mobile);
        customer.put("emergencyPhone", emergencyPhone);
        customer.put("remarks", remarks);
        // Read from shared preferences on each call rather than passed in, so the customer goes to
        // whichever store is current at that moment.
        customer.put("companyId", DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID"));
        request(mModel.addCustomer(customer), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onAddSuccess();
            }
        });
    }
}
