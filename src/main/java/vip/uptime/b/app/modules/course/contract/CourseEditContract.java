/*
 * addCourse posts one body map to course/add through CourseModel; its answer carries no typed
 * data, so onSaveSuccess takes no arguments.
 */
package vip.uptime.b.app.modules.course.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** A new course with its classes. */
public interface CourseEditContract {
    interface View extends IView {
        void onSaveSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> addCourse(Map<String, Object> body);
    }
}
