/*
 * Runs the main screen's three requests through BasePresenter.request and hands each reply to
 * MainView. loadNoticeCount and checkVersion pass false as the second argument, while scanLogin
 * uses the overload without that flag.
 */
package vip.uptime.b.app.modules.welcome.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.contract.MainContract;
import vip.uptime.b.app.modules.welcome.model.entity.AppVersionEntity;
import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;
import vip.uptime.core.mvp.BasePresenter;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.MainView> {
    public MainPresenter(MainContract.Model model, MainContract.MainView rootView) {
        super(model, rootView);
    }

    public void loadNoticeCount() {
        request(mModel.loadNoticeCount(), false, new Consumer<ResultData<NoticeCountEntity>>() {
            @Override
            public void accept(ResultData<NoticeCountEntity> resultData) {
                // The whole ResultData is forwarded, so the view decides how to read the counts.
                mRootView.onNoticeCountLoaded(resultData);
            }
        });
    }

    public void checkVersion() {
        request(mModel.checkVersion(), false, new Consumer<ResultData<AppVersionEntity>>() {
            @Override
            public void accept(ResultData<AppVersionEntity> resultData) {
                mRootView.onVersionChecked(resultData);
            }
        });
    }

    public void scanLogin(String code) {
        request(mModel.scanLogin(code), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The reply's payload is dropped; reaching this consumer is the only signal the
                // view receives.
                mRootView.showScanLoginSuccess();
            }
        });
    }
}
