/*
 * Retrofit endpoints for a store's banners. Each one is a POST whose body is the given map, and
 * each reply comes wrapped in ResultData on an RxJava Observable.
 */
package vip.uptime.b.app.modules.cterminal.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;

public interface BannerApi {
    /**
     * Only the list call has a typed payload, a PageData page of BannerEntity; add, edit, remove
     * and sync reply with ResultData<Object>.
     */
    @POST("banner/list")
    Observable<ResultData<PageData<BannerEntity>>> loadBanners(@Body Map<String, Object> query);

    @POST("banner/remove")
    Observable<ResultData<Object>> removeBanner(@Body Map<String, String> banner);

    @POST("banner/add")
    Observable<ResultData<Object>> addBanner(@Body Map<String, String> banner);

    @POST("banner/edit")
    Observable<ResultData<Object>> editBanner(@Body Map<String, String> banner);

    @POST("banner/sync")
    Observable<ResultData<Object>> syncBanners(@Body Map<String, Object> query);
}
