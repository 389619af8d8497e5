/*
 * Declares the employee form's view callbacks and model calls for adding, editing and deleting. An
 * add may answer with a repeat instead of a success.
 */
package vip.uptime.b.app.modules.employee.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import vip.uptime.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface EmployeeAddContract {
    interface EmployeeAddView extends IView {
        void onAddSuccess();

        void onEditSuccess();

        void onDeleteSuccess();

        /**
         * Receives the body that was sent, so the view can set twiceSure and smsCode on that same
         * object and resubmit it.
         */
        void showRepeatTips(AddEmployeeQo body, String fuzzySms);
    }

    interface Model extends IModel {
        Observable<ResultData<RepeatEntity>> addEmployee(AddEmployeeQo qo);

        Observable<ResultData<Object>> editEmployee(EditEmployeeQo qo);

        Observable<ResultData<Object>> deleteEmployee(String employeeId, String isDeleteAll);
    }
}
