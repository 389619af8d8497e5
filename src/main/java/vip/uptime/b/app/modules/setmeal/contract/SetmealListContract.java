/*
 * Drives the setmeal list screen. SetmealPresenter loads the page with the stored company id,
 * switches entries on or off, deletes them and reports through the three view callbacks. The
 * SetmealModel class implements this model and shares its deleteSetmeal with the add and edit
 * contract.
 */
package vip.uptime.b.app.modules.setmeal.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The store's setmeal list: load, switch on / off, delete. */
public interface SetmealListContract {
    interface SetmealView extends IView {
        void onEmptyCallback();

        void showSetmealList(PageData<SetmealEntity> pageData);

        /**
         * Receives the same entity object the delete was started with, so the view can find that
         * row in its list.
         */
        void removeEntity(SetmealEntity entity);
    }

    interface SetmealModel extends IModel {
        Observable<ResultData<PageData<SetmealEntity>>> loadSetmealList(String companyId);

        Observable<ResultData<Object>> enableSetmeal(EnableSetmealQo qo);

        Observable<ResultData<Object>> deleteSetmeal(DelSetmealQo qo);
    }
}
