/*
 * Wraps the mobile and password into a map and sends it through the UserApi login call, returning
 * the Observable unchanged for the presenter to subscribe to.
 */
package vip.uptime.b.app.modules.user.model;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.contract.LoginContract;
import vip.uptime.b.app.modules.user.model.api.UserApi;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class LoginModel extends BaseModel implements LoginContract.Model {
    public LoginModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<UserEntity>> login(String mobile, String password) {
        // Exactly two keys, named as the backend call expects them.
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("password", password);
        // service() from BaseModel supplies the Retrofit implementation of UserApi.
        return service(UserApi.class).login(body);
    }
}
