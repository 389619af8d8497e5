/*
 * Retrofit endpoint that posts a customer map as the body of customer/add and wraps the reply in
 * ResultData.
 */
package vip.uptime.b.app.modules.customer.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;

public interface CustomerApi {
    @POST("customer/add")
    Observable<ResultData<Object>> addCustomer(@Body Map<String, String> customer);
}
