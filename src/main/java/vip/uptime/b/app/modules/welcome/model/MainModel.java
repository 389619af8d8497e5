/*
 * Implements MainContract.Model by forwarding each call to the MainApi service obtained through
 * BaseModel.service. Every method returns that service's Observable as it is, so subscribing and
 * threading are left to the caller.
 */
package vip.uptime.b.app.modules.welcome.model;

import java.util.Collections;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.contract.MainContract;
import vip.uptime.b.app.modules.welcome.model.api.MainApi;
import vip.uptime.b.app.modules.welcome.model.entity.AppVersionEntity;
import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class MainModel extends BaseModel implements MainContract.Model {
    public MainModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<NoticeCountEntity>> loadNoticeCount() {
        return service(MainApi.class).loadNoticeCount();
    }

    @Override
    public Observable<ResultData<AppVersionEntity>> checkVersion() {
        return service(MainApi.class).checkVersion();
    }

    @Override
    public Observable<ResultData<Object>> scanLogin(String code) {
        // The code is wrapped in a one-entry map so the request body carries it under the single
        // key "code"; singletonMap is immutable, which suits a map that is only serialised.
        return service(MainApi.class).scanLogin(Collections.singletonMap("code", code));
    }
}
