/*
 * Pairs the employee list view, which receives the whole list at once, with a model that fetches
 * it by companyId.
 */
package vip.uptime.b.app.modules.employee.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The store's employees. */
public interface EmployeeListContract {
    interface View extends IView {
        void showEmployeeList(List<EmployeeEntity> employees);
    }

    interface Model extends IModel {
        /**
         * One call returns the whole list; the signature has no page parameter.
         */
        Observable<ResultData<List<EmployeeEntity>>> loadEmployeeList(String companyId);
    }
}
