/*
 * Pairs a view that has one callback, onAddCardSuccess, with a model whose addCard sends a
 * StudentAddCardQo and returns a ResultData with an Object body.
 */
package vip.uptime.b.app.modules.student.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface StudentAddSetmealContract {
    interface View extends IView {
        void onAddCardSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> addCard(StudentAddCardQo qo);
    }
}
