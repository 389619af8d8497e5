/*
 * Retrofit endpoints for the main screen, all POSTs relative to the client's base URL, each
 * returning an RxJava Observable that wraps the backend's ResultData.
 */
package vip.uptime.b.app.modules.welcome.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.model.entity.AppVersionEntity;
import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;

public interface MainApi {
    @POST("notice/count")
    Observable<ResultData<NoticeCountEntity>> loadNoticeCount();

    @POST("app/version")
    Observable<ResultData<AppVersionEntity>> checkVersion();

    /**
     * The body is the map built by MainModel.scanLogin, holding only "code".
     */
    @POST("user/scanLogin")
    Observable<ResultData<Object>> scanLogin(@Body Map<String, String> body);
}
