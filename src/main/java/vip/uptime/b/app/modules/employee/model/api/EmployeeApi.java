package vip.uptime.b.app.modules.employee.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import vip.uptime.b.app.modules.employee.model.entity.qo.EditEmployeeQo;

public interface EmployeeApi {
    @POST("employee/add")
    Observable<ResultData<RepeatEntity>> addEmployee(@Body AddEmployeeQo qo);

    @POST("employee/edit")
    Observable<ResultData<Object>> editEmployee(@Body EditEmployeeQo qo);

    /** body employeeId, isDeleteAll ("1": thorough). */
    @POST("employee/delete")
    Observable<ResultData<Object>> deleteEmployee(@Body Map<String, String> body);
}
