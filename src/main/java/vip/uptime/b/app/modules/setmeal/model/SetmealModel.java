/*
 * Turns each presenter request into one SetmealApi call. Every method asks the inherited service
 * for the SetmealApi and returns its Observable unchanged, so threading and error handling happen
 * wherever that Observable is subscribed. One class serves both the add and edit contract and the
 * list contract, and its single deleteSetmeal satisfies both.
 */
package vip.uptime.b.app.modules.setmeal.model;

import java.util.Collections;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.contract.SetmealContract;
import vip.uptime.b.app.modules.setmeal.contract.SetmealListContract;
import vip.uptime.b.app.modules.setmeal.model.api.SetmealApi;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The setmeal calls of both the list and the add / edit screen. */
public class SetmealModel extends BaseModel implements SetmealContract.SetmealModel, SetmealListContract.SetmealModel {
    public SetmealModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<PageData<SetmealEntity>>> loadSetmealList(String companyId) {
        // The body is a one-entry map with the key "companyId", so a company id of "42" becomes
        // the map companyId to "42". Collections.singletonMap makes this map immutable and accepts
        // a null id.
        return service(SetmealApi.class).list(Collections.singletonMap("companyId", companyId));
    }

    @Override
    public Observable<ResultData<Object>> enableSetmeal(EnableSetmealQo qo) {
        return service(SetmealApi.class).enable(qo);
    }

    @Override
    public Observable<ResultData<Object>> addSetmeal(AddSetmealQo qo) {
        return service(SetmealApi.class).add(qo);
    }

    @Override
    public Observable<ResultData<Object>> editSetmeal(EditSetmealQo qo) {
        return service(SetmealApi.class).edit(qo);
    }

    @Override
    public Observable<ResultData<Object>> deleteSetmeal(DelSetmealQo qo) {
        // SetmealPresenter and SetmealAddPresenter both reach this method, and each sends a
        // DelSetmealQo that holds only the id.
        return service(SetmealApi.class).delete(qo);
    }
}
