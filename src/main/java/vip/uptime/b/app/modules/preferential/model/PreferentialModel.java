/*
 * Maps both discount contracts onto PreferentialApi, each method making one POST through the
 * Retrofit service that BaseModel's service lookup returns. Because the class implements both
 * PreferentialContract.Model and PreferentialAddContract.Model, the list and the add and edit
 * modules share it. The single deletePreferential satisfies both interfaces, so the delete from
 * either screen reaches preferential/delete.
 */
package vip.uptime.b.app.modules.preferential.model;

import java.util.Collections;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.preferential.contract.PreferentialAddContract;
import vip.uptime.b.app.modules.preferential.contract.PreferentialContract;
import vip.uptime.b.app.modules.preferential.model.api.PreferentialApi;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The discount calls of both the list and the add / edit screen. */
public class PreferentialModel extends BaseModel implements PreferentialContract.Model, PreferentialAddContract.Model {
    public PreferentialModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<PageData<PreferentialEntity>>> loadPreferentialList(String companyId) {
        // Sends only companyId, so store "7" posts {"companyId": "7"}; isOn, the list endpoint's
        // optional filter, is left out.
        return service(PreferentialApi.class).list(Collections.singletonMap("companyId", companyId));
    }

    @Override
    public Observable<ResultData<Object>> enablePreferential(EnablePreferentialQo qo) {
        // The add, edit, enable and delete request objects pass through untouched; building them,
        // ids and companyId included, is up to the caller.
        return service(PreferentialApi.class).enable(qo);
    }

    @Override
    public Observable<ResultData<Object>> addPreferential(AddPreferentialQo qo) {
        return service(PreferentialApi.class).add(qo);
    }

    @Override
    public Observable<ResultData<Object>> editPreferential(EditPreferentialQo qo) {
        return service(PreferentialApi.class).edit(qo);
    }

    @Override
    public Observable<ResultData<Object>> deletePreferential(DelPreferentialQo qo) {
        return service(PreferentialApi.class).delete(qo);
    }
}
