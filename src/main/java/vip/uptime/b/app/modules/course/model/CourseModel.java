/*
 * Serves the model side of the course list, class details and new course screens from one class.
 * Each method asks BaseModel's service for a CourseApi and returns its Observable as is, with the
 * caller's map as the request body and no change to the answer.
 */
package vip.uptime.b.app.modules.course.model;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.ClassDetailsContract;
import vip.uptime.b.app.modules.course.contract.CourseContract;
import vip.uptime.b.app.modules.course.contract.CourseEditContract;
import vip.uptime.b.app.modules.course.model.api.CourseApi;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The course module's calls to the backend. */
public class CourseModel extends BaseModel implements CourseContract.Model, ClassDetailsContract.Model,
        CourseEditContract.Model {
    public CourseModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<PageData<CourseEntity>>> getCourseList(Map<String, String> body) {
        return service(CourseApi.class).getCourseList(body);
    }

    @Override
    public Observable<ResultData<ClassDetailsEntity>> getClassDetails(Map<String, String> body) {
        return service(CourseApi.class).getClassDetails(body);
    }

    /**
     * Only this call takes Object values, so its body can carry nested data such as a list; the
     * other two take strings only.
     */
    @Override
    public Observable<ResultData<Object>> addCourse(Map<String, Object> body) {
        return service(CourseApi.class).addCourse(body);
    }
}
