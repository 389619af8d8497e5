/*
 * The model's getCourseList answers with a PageData page inside ResultData, while showCourseList
 * takes a plain list, so the page's items must be taken out before the view is given them.
 */
package vip.uptime.b.app.modules.course.contract;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The course list: the store's courses with their classes. */
public interface CourseContract {
    interface View extends IView {
        void showCourseList(List<CourseEntity> courses);
    }

    interface Model extends IModel {
        Observable<ResultData<PageData<CourseEntity>>> getCourseList(Map<String, String> body);
    }
}
