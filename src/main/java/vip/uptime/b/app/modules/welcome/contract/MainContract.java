/*
 * Declares the main screen's MVP pair: Model returns Observables for the notice counts, the
 * version check and the scan login, and MainView receives each outcome from MainPresenter.
 */
package vip.uptime.b.app.modules.welcome.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.model.entity.AppVersionEntity;
import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MainContract {
    interface MainView extends IView {
        void onNoticeCountLoaded(ResultData<NoticeCountEntity> resultData);

        /**
         * Takes no argument: the scan login reply carries nothing the view is given.
         */
        void showScanLoginSuccess();

        void onVersionChecked(ResultData<AppVersionEntity> resultData);
    }

    interface Model extends IModel {
        Observable<ResultData<NoticeCountEntity>> loadNoticeCount();

        Observable<ResultData<AppVersionEntity>> checkVersion();

        Observable<ResultData<Object>> scanLogin(String code);
    }
}
