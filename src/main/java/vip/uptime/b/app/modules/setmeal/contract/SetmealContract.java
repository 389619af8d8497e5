/*
 * Links the add and edit screen to the server. SetmealAddPresenter calls one of the three
 * SetmealModel methods and, when the reply comes, the matching SetmealView callback. The
 * SetmealModel class implements this model together with the list contract.
 */
package vip.uptime.b.app.modules.setmeal.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** Adding, editing and deleting one setmeal. */
public interface SetmealContract {
    interface SetmealView extends IView {
        void onAddSuccess();

        void onEditSuccess();

        void onDeleteSuccess();
    }

    /**
     * Each call returns a ResultData with an Object body, and the presenter does not read that
     * body.
     */
    interface SetmealModel extends IModel {
        Observable<ResultData<Object>> addSetmeal(AddSetmealQo qo);

        Observable<ResultData<Object>> editSetmeal(EditSetmealQo qo);

        Observable<ResultData<Object>> deleteSetmeal(DelSetmealQo qo);
    }
}
