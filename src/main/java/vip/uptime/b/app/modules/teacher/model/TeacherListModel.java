/*
 * Fetches the store's teachers: it wraps the company id in a one-entry body and returns
 * TeacherApi's list call as an Observable for the presenter to subscribe to.
 */
package vip.uptime.b.app.modules.teacher.model;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.contract.TeacherListContract;
import vip.uptime.b.app.modules.teacher.model.api.TeacherApi;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class TeacherListModel extends BaseModel implements TeacherListContract.Model {
    public TeacherListModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<List<TeacherListEntity>>> loadTeacherList(String companyId) {
        // singletonMap is immutable, so the body can't be changed after it is built.
        return service(TeacherApi.class).loadTeacherList(Collections.singletonMap("companyId", companyId));
    }
}
