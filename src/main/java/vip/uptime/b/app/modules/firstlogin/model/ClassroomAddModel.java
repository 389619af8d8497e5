/*
 * Forwards the add-classroom call to ClassroomApi through BaseModel.service. The returned
 * Observable is a Retrofit call, so nothing is sent until the presenter subscribes.
 */
package vip.uptime.b.app.modules.firstlogin.model;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.firstlogin.contract.ClassroomAddContract;
import vip.uptime.b.app.modules.firstlogin.model.api.ClassroomApi;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class ClassroomAddModel extends BaseModel implements ClassroomAddContract.Model {
    public ClassroomAddModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<RepeatEntity>> addClassroom(Map<String, String> classroom) {
        // The map goes out exactly as given, with the keys the presenter put in it.
        return service(ClassroomApi.class).addClassroom(classroom);
    }
}
