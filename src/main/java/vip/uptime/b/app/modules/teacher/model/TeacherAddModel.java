/*
 * Turns the add/edit teacher requests into TeacherApi calls fetched through BaseModel's service
 * lookup. Plain arguments are shaped into the request bodies the api takes, and qo objects go
 * through unchanged. Each method only returns the Observable, so nothing is sent until the caller
 * subscribes.
 */
package vip.uptime.b.app.modules.teacher.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.contract.TeacherAddContract;
import vip.uptime.b.app.modules.teacher.model.api.TeacherApi;
import vip.uptime.b.app.modules.teacher.model.entity.CourseEntity;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class TeacherAddModel extends BaseModel implements TeacherAddContract.Model {
    public TeacherAddModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<List<CourseEntity>>> loadCourseList(String companyId) {
        // Collections.singletonMap gives an immutable one-entry body holding companyId.
        return service(TeacherApi.class).loadCourseList(Collections.singletonMap("companyId", companyId));
    }

    @Override
    public Observable<ResultData<RepeatEntity>> addTeacher(TeacheAddQo qo) {
        return service(TeacherApi.class).addTeacher(qo);
    }

    @Override
    public Observable<ResultData<String>> editTeacher(TeacheEditQo qo) {
        return service(TeacherApi.class).editTeacher(qo);
    }

    @Override
    public Observable<ResultData<Object>> deleteTeacher(String teacherId, String isDeleteAll) {
        // Both keys go into every delete body; for example, teacherId "t1" with isDeleteAll "1"
        // sends teacherId t1 and isDeleteAll 1.
        Map<String, String> body = new HashMap<>();
        body.put("teacherId", teacherId);
        body.put("isDeleteAll", isDeleteAll);
        return service(TeacherApi.class).deleteTeacher(body);
    }
}
