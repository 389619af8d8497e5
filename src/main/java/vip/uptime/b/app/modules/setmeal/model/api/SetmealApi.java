/*
 * Declares the five setmeal endpoints for Retrofit. Each one is a POST whose argument becomes the
 * request body through the configured converter, and each reply arrives as an RxJava Observable of
 * ResultData. The paths have no leading slash, so they resolve against the base URL.
 */
package vip.uptime.b.app.modules.setmeal.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;

public interface SetmealApi {
    @POST("setmeal/list")
    Observable<ResultData<PageData<SetmealEntity>>> list(@Body Map<String, String> body);

    @POST("setmeal/add")
    Observable<ResultData<Object>> add(@Body AddSetmealQo qo);

    @POST("setmeal/edit")
    Observable<ResultData<Object>> edit(@Body EditSetmealQo qo);

    @POST("setmeal/enable")
    Observable<ResultData<Object>> enable(@Body EnableSetmealQo qo);

    @POST("setmeal/delete")
    Observable<ResultData<Object>> delete(@Body DelSetmealQo qo);
}
