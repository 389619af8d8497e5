/*
 * Turns each contract call into one call on EnrollApi, obtained through BaseModel's service
 * lookup. The store id is wrapped as a one-entry body map, while the enrolment object is posted as
 * it is. One class serves both the form and its import list.
 */
package vip.uptime.b.app.modules.enroll.model;

import java.util.Collections;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.enroll.contract.EnrollContract;
import vip.uptime.b.app.modules.enroll.contract.ImportStudentContract;
import vip.uptime.b.app.modules.enroll.model.api.EnrollApi;
import vip.uptime.b.app.modules.enroll.model.entity.EnrollEntity;
import vip.uptime.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The calls of the enrolment form and of its import list. */
public class EnrollModel extends BaseModel implements EnrollContract.Model, ImportStudentContract.Model {
    public EnrollModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<EnrollEntity>> loadData(String companyId) {
        // singletonMap gives an immutable one-entry map, e.g. {"companyId": "c1"}. A null id is
        // kept as a null value rather than rejected.
        return service(EnrollApi.class).data(Collections.singletonMap("companyId", companyId));
    }

    @Override
    public Observable<ResultData<RepeatEntity>> enroll(EnrollAddQo qo) {
        // The reply is the repeat check's result, which the presenter branches on.
        return service(EnrollApi.class).add(qo);
    }

    @Override
    public Observable<ResultData<PageData<StudentEntity>>> loadStudents(String companyId) {
        // Uses the same body shape as loadData, sent to the customer list endpoint.
        return service(EnrollApi.class).customers(Collections.singletonMap("companyId", companyId));
    }
}
