/*
 * Declares the discount endpoints as Retrofit POSTs, each sending its argument as the request body
 * and answering with ResultData; a request goes out only when the returned Observable is
 * subscribed.
 */
package vip.uptime.b.app.modules.preferential.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;

public interface PreferentialApi {
    /** companyId, and isOn to have only the discounts switched that way. */
    @POST("preferential/list")
    Observable<ResultData<PageData<PreferentialEntity>>> list(@Body Map<String, String> body);

    /**
     * Add and edit take the same name, type, value and companyId fields, and edit also takes the
     * discount's id, since EditPreferentialQo extends AddPreferentialQo.
     */
    @POST("preferential/add")
    Observable<ResultData<Object>> add(@Body AddPreferentialQo qo);

    @POST("preferential/edit")
    Observable<ResultData<Object>> edit(@Body EditPreferentialQo qo);

    @POST("preferential/enable")
    Observable<ResultData<Object>> enable(@Body EnablePreferentialQo qo);

    /**
     * Needs only the id.
     */
    @POST("preferential/delete")
    Observable<ResultData<Object>> delete(@Body DelPreferentialQo qo);
}
