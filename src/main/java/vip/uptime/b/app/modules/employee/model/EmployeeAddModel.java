/*
 * Implements the employee form's model. Add and edit post their query objects as they are through
 * EmployeeApi; delete first packs its two arguments into a body map.
 */
package vip.uptime.b.app.modules.employee.model;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.contract.EmployeeAddContract;
import vip.uptime.b.app.modules.employee.model.api.EmployeeApi;
import vip.uptime.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import vip.uptime.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class EmployeeAddModel extends BaseModel implements EmployeeAddContract.Model {
    public EmployeeAddModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<RepeatEntity>> addEmployee(AddEmployeeQo qo) {
        // The RepeatEntity in the reply is what the presenter reads to tell a repeat from a normal
        // add.
        return service(EmployeeApi.class).addEmployee(qo);
    }

    @Override
    public Observable<ResultData<Object>> editEmployee(EditEmployeeQo qo) {
        return service(EmployeeApi.class).editEmployee(qo);
    }

    @Override
    public Observable<ResultData<Object>> deleteEmployee(String employeeId, String isDeleteAll) {
        // A new HashMap per call with exactly the keys employeeId and isDeleteAll. Both values are
        // passed through untouched and get no default here.
        Map<String, String> body = new HashMap<>();
        body.put("employeeId", employeeId);
        body.put("isDeleteAll", isDeleteAll);
        return service(EmployeeApi.class).deleteEmployee(body);
    }
}
