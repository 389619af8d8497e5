/*
 * Drives the discount list screen: loadPreferentialList reads the stored COMPANY_ID through the
 * view's activity and fetches that store's page, enablePreferential sends a switch change, and
 * deletePreferential removes one discount. Each method subscribes through BasePresenter.request,
 * and the list load also passes its loading flag on.
 */
package vip.uptime.b.app.modules.preferential.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.preferential.contract.PreferentialContract;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class PreferentialPresenter extends BasePresenter<PreferentialContract.Model, PreferentialContract.View> {
    public PreferentialPresenter(PreferentialContract.Model model, PreferentialContract.View rootView) {
        super(model, rootView);
    }

    /** The current store's discounts. */
    public void loadPreferentialList(boolean loading) {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadPreferentialList(companyId), loading, new Consumer<ResultData<PageData<PreferentialEntity>>>() {
            @Override
            public void accept(ResultData<PageData<PreferentialEntity>> resultData) {
                // showList runs before onLoadComplete, so the view already has its new page when
                // it hears that the load has ended.
                mRootView.showList(resultData.getData());
                mRootView.onLoadComplete();
            }
        });
    }

    public void enablePreferential(EnablePreferentialQo qo) {
        // Nothing follows a switch: the view gets no callback and the list is not reloaded, so the
        // screen keeps whatever state it set itself.
        request(mModel.enablePreferential(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
            }
        });
    }

    public void deletePreferential(DelPreferentialQo qo) {
        request(mModel.deletePreferential(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The list is not reloaded here; any refresh after a delete is left to the view's
                // onDeleteSuccess.
                mRootView.onDeleteSuccess();
            }
        });
    }
}
