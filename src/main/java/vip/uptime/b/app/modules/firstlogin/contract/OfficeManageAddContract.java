package vip.uptime.b.app.modules.firstlogin.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.model.entity.qo.CompanyAddQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Ties the add-store screen to its model: the model sends a CompanyAddQo, and the view hears
 * either plain success or, for a repeat, the same request back with fuzzySms text.
 */
public interface OfficeManageAddContract {
    interface View extends IView {
        void onAddSuccess();

        void onRepeatCompany(CompanyAddQo companyAddQo, String fuzzySms);
    }

    interface Model extends IModel {
        Observable<ResultData<RepeatEntity>> addCompany(CompanyAddQo qo);
    }
}
