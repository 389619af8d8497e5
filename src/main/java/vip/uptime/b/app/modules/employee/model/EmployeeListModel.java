/*
 * Fetches the store's employees by wrapping the companyId in a one-entry body for
 * EmployeeApi.loadEmployeeList.
 */
package vip.uptime.b.app.modules.employee.model;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.contract.EmployeeListContract;
import vip.uptime.b.app.modules.employee.model.api.EmployeeApi;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class EmployeeListModel extends BaseModel implements EmployeeListContract.Model {
    public EmployeeListModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<List<EmployeeEntity>>> loadEmployeeList(String companyId) {
        // singletonMap gives an immutable map whose only key is companyId; it accepts a null
        // companyId as the value.
        return service(EmployeeApi.class).loadEmployeeList(Collections.singletonMap("companyId", companyId));
    }
}
