/*
 * Sends the employee form's add, edit and delete requests through the model and maps each
 * successful reply to a view callback. An add whose reply flags a repeat goes to showRepeatTips
 * instead of onAddSuccess.
 */
package vip.uptime.b.app.modules.employee.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.contract.EmployeeAddContract;
import vip.uptime.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import vip.uptime.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import vip.uptime.core.mvp.BasePresenter;

public class EmployeeAddPresenter extends BasePresenter<EmployeeAddContract.Model, EmployeeAddContract.EmployeeAddView> {
    public EmployeeAddPresenter(EmployeeAddContract.Model model, EmployeeAddContract.EmployeeAddView rootView) {
        super(model, rootView);
    }

    /** A mobile the store already holds comes back as a repeat: the SMS code sent to it confirms the resubmit. */
    public void addEmployee(final AddEmployeeQo qo) {
        request(mModel.addEmployee(qo), new Consumer<ResultData<RepeatEntity>>() {
            @Override
            public void accept(ResultData<RepeatEntity> resultData) {
                // Null data counts as success; only a non-null RepeatEntity with isRepeat true
                // diverts. Example: data null, or isRepeat false, both reach onAddSuccess.
                if (resultData.getData() != null && resultData.getData().isRepeat()) {
                    // The same qo is handed back with the getFuzzySms value, so the resubmit keeps
                    // every field the user entered.
                    mRootView.showRepeatTips(qo, resultData.getData().getFuzzySms());
                    return;
                }
                mRootView.onAddSuccess();
            }
        });
    }

    /**
     * Edit returns no payload to the view; reaching the consumer is itself the success signal.
     */
    public void editEmployee(EditEmployeeQo qo) {
        request(mModel.editEmployee(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onEditSuccess();
            }
        });
    }

    /**
     * isDeleteAll is passed to the model unchanged; as with edit, only the consumer running tells
     * the view that the delete succeeded.
     */
    public void deleteEmployee(String employeeId, String isDeleteAll) {
        request(mModel.deleteEmployee(employeeId, isDeleteAll), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onDeleteSuccess();
            }
        });
    }
}
