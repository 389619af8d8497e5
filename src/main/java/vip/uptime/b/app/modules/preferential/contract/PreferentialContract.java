/*
 * Declares the list screen's MVP pair: the model loads the store's page of discounts by companyId
 * and sends switch and delete requests, while the view receives the page through showList, a
 * completion signal through onLoadComplete and a delete confirmation.
 */
package vip.uptime.b.app.modules.preferential.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The store's discount list: load, switch on / off, delete. */
public interface PreferentialContract {
    interface View extends IView {
        void onLoadComplete();

        void showList(PageData<PreferentialEntity> data);

        void onDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<PageData<PreferentialEntity>>> loadPreferentialList(String companyId);

        /**
         * No view callback pairs with this call, unlike load and delete.
         */
        Observable<ResultData<Object>> enablePreferential(EnablePreferentialQo qo);

        Observable<ResultData<Object>> deletePreferential(DelPreferentialQo qo);
    }
}
