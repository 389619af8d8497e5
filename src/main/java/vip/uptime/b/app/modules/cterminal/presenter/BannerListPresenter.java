/*
 * Loads the current store's banners page by page, removes one, and syncs the store's banners
 * outward, reporting each result to the list view. The store is COMPANY_ID from shared
 * preferences, read again on every call through storeQuery. The page field links successive
 * loadBanners calls.
 */
package vip.uptime.b.app.modules.cterminal.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.cterminal.contract.BannerListContract;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class BannerListPresenter extends BasePresenter<BannerListContract.Model, BannerListContract.View> {
    /** The last page shown. */
    private int page;

    public BannerListPresenter(BannerListContract.Model model, BannerListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds a new mutable map on each call so that loadBanners can add pageNo to it; when no
     * COMPANY_ID is stored, the key is left out rather than sent as null.
     */
    private Map<String, Object> storeQuery() {
        Map<String, Object> query = new HashMap<>();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            query.put("companyId", companyId);
        }
        return query;
    }

    /** The store's banners: the first page again, or the page after the last one shown. */
    public void loadBanners(boolean loading, final boolean firstPage) {
        // Example: after pages 1 and 2 have been shown, page is 2, so a next-page call asks for 3
        // while a refresh asks for 1.
        final int pageNo = firstPage ? 1 : page + 1;
        Map<String, Object> query = storeQuery();
        query.put("pageNo", pageNo);
        request(mModel.loadBanners(query), loading, new Consumer<ResultData<PageData<BannerEntity>>>() {
            @Override
            public void accept(ResultData<PageData<BannerEntity>> resultData) {
                // page moves only when a reply arrives, so after a failed next-page request the
                // next call asks for the same page again.
                page = pageNo;
                mRootView.showBanners(resultData.getData(), firstPage);
            }
        });
    }

    public void removeBanner(final BannerEntity banner) {
        // The view gets back the same BannerEntity object it passed in, so it can drop that row
        // without reloading the list.
        request(mModel.removeBanner(banner.getId()), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onBannerRemoved(banner);
            }
        });
    }

    /** Overwrites the banners of every store of the office with this store's. */
    public void syncBanners() {
        request(mModel.syncBanners(storeQuery()), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onSyncSuccess();
            }
        });
    }
}
