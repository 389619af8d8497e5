package vip.uptime.b.app.modules.firstlogin.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Ties the add-classroom screen to its model: the model sends the classroom fields as a string
 * map, and the view is told only that the add succeeded.
 */
public interface ClassroomAddContract {
    interface View extends IView {
        void onAddSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<RepeatEntity>> addClassroom(Map<String, String> classroom);
    }
}
