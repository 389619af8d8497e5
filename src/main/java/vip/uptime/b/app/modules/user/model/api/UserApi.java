/*
 * Retrofit declarations of the user endpoints used here: a login POST carrying a key–value body
 * and a country-list POST, each wrapped in ResultData and returned as an RxJava Observable.
 */
package vip.uptime.b.app.modules.user.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;

public interface UserApi {
    @POST("user/login")
    Observable<ResultData<UserEntity>> login(@Body Map<String, String> body);

    /**
     * Sends no body; the path alone selects the list.
     */
    @POST("sms/countryList")
    Observable<ResultData<SmsCountryEntity>> loadSmsCountries();
}
