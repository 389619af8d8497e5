/*
 * The banner list's contract: the view gets pages of banners, one removed banner or a sync notice,
 * and the model returns one Observable per backend call. The view gets a flag with each page
 * telling whether it is the first one.
 */
package vip.uptime.b.app.modules.cterminal.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface BannerListContract {
    interface View extends IView {
        void showBanners(PageData<BannerEntity> pageData, boolean firstPage);

        void onBannerRemoved(BannerEntity banner);

        void onSyncSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<PageData<BannerEntity>>> loadBanners(Map<String, Object> query);

        Observable<ResultData<Object>> removeBanner(String id);

        Observable<ResultData<Object>> syncBanners(Map<String, Object> query);
    }
}
