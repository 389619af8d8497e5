/*
 * Links the approver-picking screen's model and view through BasePresenter and adds no requests of
 * its own.
 */
package vip.uptime.app.modules.course.presenter;

import vip.uptime.b.app.modules.course.contract.SelectApproverContract;
import vip.uptime.core.mvp.BasePresenter;

public class SelectApproverPresenter extends BasePresenter<SelectApproverContract.Model, SelectApproverContract.View> {
    public SelectApproverPresenter(SelectApproverContract.Model model, SelectApproverContract.View rootView) {
        super(model, rootView);
    }
}
