/*
 * Retrofit declaration of one POST to company/add whose body is the serialized CompanyAddQo,
 * answered with a RepeatEntity result.
 */
package vip.uptime.b.app.modules.firstlogin.model.api;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.model.entity.qo.CompanyAddQo;

public interface FirstLoginApi {
    @POST("company/add")
    Observable<ResultData<RepeatEntity>> addCompany(@Body CompanyAddQo qo);
}
