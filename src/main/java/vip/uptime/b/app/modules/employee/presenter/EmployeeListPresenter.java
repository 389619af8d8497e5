/*
 * Reads the current store's id from the shared preferences under "COMPANY_ID" and asks the model
 * for that store's employees. It then hands the returned list to the view to display.
 */
package vip.uptime.b.app.modules.employee.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.contract.EmployeeListContract;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class EmployeeListPresenter extends BasePresenter<EmployeeListContract.Model, EmployeeListContract.View> {
    public EmployeeListPresenter(EmployeeListContract.Model model, EmployeeListContract.View rootView) {
        super(model, rootView);
    }

    /** The employees of the current store. */
    public void loadEmployeeList() {
        // The id is read again on each call, so a reload after the stored id changes asks for the
        // new store's employees. The view's activity is the context for the lookup.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadEmployeeList(companyId), new Consumer<ResultData<List<EmployeeEntity>>>() {
            @Override
            public void accept(ResultData<List<EmployeeEntity>> resultData) {
                // Only the payload of the result reaches the view, passed on as returned, without
                // sorting or filtering.
                mRootView.showEmployeeList(resultData.getData());
            }
        });
    }
}
