/*
 * Serves both banner screens from one class: every method asks BaseModel's service for BannerApi
 * and returns that call's Observable unchanged. Nothing subscribes, maps or handles errors here;
 * the presenter does that with the Observable it gets. Only removeBanner reshapes its input.
 */
package vip.uptime.b.app.modules.cterminal.model;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.cterminal.contract.BannerAddContract;
import vip.uptime.b.app.modules.cterminal.contract.BannerListContract;
import vip.uptime.b.app.modules.cterminal.model.api.BannerApi;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The calls of the banner list and of the banner form. */
public class BannerListModel extends BaseModel implements BannerListContract.Model, BannerAddContract.Model {
    public BannerListModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<PageData<BannerEntity>>> loadBanners(Map<String, Object> query) {
        return service(BannerApi.class).loadBanners(query);
    }

    @Override
    public Observable<ResultData<Object>> removeBanner(String id) {
        // The bare id becomes a one-entry map, so id "7" goes out as {"id": "7"}.
        return service(BannerApi.class).removeBanner(Collections.singletonMap("id", id));
    }

    @Override
    public Observable<ResultData<Object>> syncBanners(Map<String, Object> query) {
        return service(BannerApi.class).syncBanners(query);
    }

    @Override
    public Observable<ResultData<Object>> addBanner(Map<String, String> banner) {
        return service(BannerApi.class).addBanner(banner);
    }

    @Override
    public Observable<ResultData<Object>> editBanner(Map<String, String> banner) {
        return service(BannerApi.class).editBanner(banner);
    }
}
