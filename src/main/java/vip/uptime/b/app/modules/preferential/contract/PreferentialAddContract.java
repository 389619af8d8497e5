/*
 * Declares the add and edit screen's MVP pair: the model sends one of three request objects, each
 * returning the server's ResultData, and the view gets a separate success callback for add, edit
 * and delete, so the screen can tell which operation finished.
 */
package vip.uptime.b.app.modules.preferential.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** Adding, editing and deleting one discount. */
public interface PreferentialAddContract {
    interface View extends IView {
        void onAddSuccess();

        void onEditSuccess();

        void onDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> addPreferential(AddPreferentialQo qo);

        Observable<ResultData<Object>> editPreferential(EditPreferentialQo qo);

        Observable<ResultData<Object>> deletePreferential(DelPreferentialQo qo);
    }
}
