package vip.uptime.b.app.modules.cterminal.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** A banner's form: a new banner of the store, or the title of one it holds. */
public interface BannerAddContract {
    interface View extends IView {
        void onSaveSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> addBanner(Map<String, String> banner);

        Observable<ResultData<Object>> editBanner(Map<String, String> banner);
    }
}
