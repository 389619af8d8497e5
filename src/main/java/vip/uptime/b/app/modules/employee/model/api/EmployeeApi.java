/*
 * Retrofit endpoints for listing, adding, editing and deleting employees. Each is a POST with a
 * body, and each reply is wrapped in ResultData on an Observable.
 */
package vip.uptime.b.app.modules.employee.model.api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import vip.uptime.b.app.modules.employee.model.entity.qo.EditEmployeeQo;

public interface EmployeeApi {
    /** The store's employees (body companyId), deleted ones left out. */
    @POST("employee/list")
    Observable<ResultData<List<EmployeeEntity>>> loadEmployeeList(@Body Map<String, String> body);

    /**
     * The RepeatEntity in the reply separates a normal add from one whose mobile the store already
     * holds.
     */
    @POST("employee/add")
    Observable<ResultData<RepeatEntity>> addEmployee(@Body AddEmployeeQo qo);

    /**
     * Takes an EditEmployeeQo, which carries every AddEmployeeQo field plus employeeId.
     */
    @POST("employee/edit")
    Observable<ResultData<Object>> editEmployee(@Body EditEmployeeQo qo);

    /** body employeeId, isDeleteAll ("1": thorough). */
    @POST("employee/delete")
    Observable<ResultData<Object>> deleteEmployee(@Body Map<String, String> body);
}
