/*
 * Loads one class's details: the model's call returns the entity inside ResultData, while
 * showClassDetails takes the bare ClassDetailsEntity, so whoever subscribes must unwrap it before
 * the view sees it.
 */
package vip.uptime.b.app.modules.course.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** A class and its students. */
public interface ClassDetailsContract {
    interface View extends IView {
        void showClassDetails(ClassDetailsEntity details);
    }

    interface Model extends IModel {
        Observable<ResultData<ClassDetailsEntity>> getClassDetails(Map<String, String> body);
    }
}
