/*
 * Pairs the login model, which turns a mobile and password into a backend call yielding the user,
 * with the view, which is told once the session is saved where to go next.
 */
package vip.uptime.b.app.modules.user.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface LoginContract {
    interface View extends IView {
        /**
         * True means the main screen; LoginActivity sends false to adding a store.
         */
        void onLoginSuccess(boolean toMain);
    }

    interface Model extends IModel {
        Observable<ResultData<UserEntity>> login(String mobile, String password);
    }
}
