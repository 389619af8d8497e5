/*
 * Saves a banner title through the banner model, choosing add or edit by whether a banner was
 * passed, and tells the view once the request's success consumer runs.
 */
package vip.uptime.b.app.modules.cterminal.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.cterminal.contract.BannerAddContract;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class BannerAddPresenter extends BasePresenter<BannerAddContract.Model, BannerAddContract.View> {
    public BannerAddPresenter(BannerAddContract.Model model, BannerAddContract.View rootView) {
        super(model, rootView);
    }

    /** With no banner, adds one to the current store; else gives that banner the title. */
    public void saveBanner(BannerEntity banner, String title) {
        // The add body holds title and companyId, taken from shared preferences; the edit body
        // holds title and the banner's id and no companyId.
        Map<String, String> body = new HashMap<>();
        body.put("title", title);
        if (banner == null) {
            body.put("companyId", DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID"));
        } else {
            body.put("id", banner.getId());
        }
        // The same null test picks the endpoint. onSaveSuccess is reached only through this
        // consumer, so the view hears nothing unless the request completes.
        request(banner == null ? mModel.addBanner(body) : mModel.editBanner(body), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onSaveSuccess();
            }
        });
    }
}
