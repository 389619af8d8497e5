/*
 * Builds the request bodies for the three home calls and returns HomeApi's Observables unchanged;
 * nothing is sent until they are subscribed.
 */
package vip.uptime.b.app.modules.home.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.home.contract.HomeContract;
import vip.uptime.b.app.modules.home.model.api.HomeApi;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;
import vip.uptime.b.app.modules.welcome.model.entity.HomeManagerEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class HomeModel extends BaseModel implements HomeContract.Model {
    public HomeModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<HomeEntity>> loadTimetable(String companyId) {
        // singletonMap gives a fixed one-key body; a null companyId is kept as a null value rather
        // than rejected.
        return service(HomeApi.class).loadTimetable(Collections.singletonMap("companyId", companyId));
    }

    @Override
    public Observable<ResultData<HomeManagerEntity>> loadDataAnalyze(String companyId) {
        return service(HomeApi.class).loadDataAnalyze(Collections.singletonMap("companyId", companyId));
    }

    @Override
    public Observable<ResultData<Object>> updateStudentStatus(String scheduleId, String studentId, String status, String useClock) {
        // Each argument goes in under its own key as given; status and useClock are passed through
        // without checking.
        Map<String, String> body = new HashMap<>();
        body.put("scheduleId", scheduleId);
        body.put("studentId", studentId);
        body.put("status", status);
        body.put("useClock", useClock);
        return service(HomeApi.class).updateStudentStatus(body);
    }
}
