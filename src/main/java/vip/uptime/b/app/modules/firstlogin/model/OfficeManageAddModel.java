/*
 * Forwards the add-store call to FirstLoginApi through BaseModel.service. The returned Observable
 * is a Retrofit call, so nothing is sent until the presenter subscribes to it.
 */
package vip.uptime.b.app.modules.firstlogin.model;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import vip.uptime.b.app.modules.firstlogin.model.api.FirstLoginApi;
import vip.uptime.b.app.modules.user.model.entity.qo.CompanyAddQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class OfficeManageAddModel extends BaseModel implements OfficeManageAddContract.Model {
    public OfficeManageAddModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<RepeatEntity>> addCompany(CompanyAddQo qo) {
        // The CompanyAddQo is passed on untouched and becomes the request body.
        return service(FirstLoginApi.class).addCompany(qo);
    }
}
