/*
 * Sends a new store to the backend and sorts the reply into repeat or success. On the first
 * success it also records the store locally as COMPANY_BEAN and COMPANY_ID. ClassroomAddPresenter,
 * HomePresenter and SelectDiscountActivity all read COMPANY_ID as the current store.
 */
package vip.uptime.b.app.modules.firstlogin.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.user.model.entity.qo.CompanyAddQo;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class OfficeManageAddPresenter extends BasePresenter<OfficeManageAddContract.Model, OfficeManageAddContract.View> {
    public OfficeManageAddPresenter(OfficeManageAddContract.Model model, OfficeManageAddContract.View rootView) {
        super(model, rootView);
    }

    /** A store the backend already holds comes back as a repeat; the first store added becomes the current one. */
    public void addCompany(final CompanyAddQo qo) {
        request(mModel.addCompany(qo), new Consumer<ResultData<RepeatEntity>>() {
            @Override
            public void accept(ResultData<RepeatEntity> resultData) {
                if (resultData.getData() != null && resultData.getData().isRepeat()) {
                    // The unchanged qo goes back with fuzzySms so the view can act on the same
                    // request; nothing is stored and onAddSuccess is not called.
                    mRootView.onRepeatCompany(qo, resultData.getData().getFuzzySms());
                    return;
                }
                // COMPANY_BEAN is checked, not COMPANY_ID. Example: with no stored bean, reply id
                // "c1" for name "A" stores that bean and sets COMPANY_ID to "c1"; a later store
                // leaves both alone.
                if (DataHelper.getDeviceData(mRootView.getActivity(), "COMPANY_BEAN") == null) {
                    String companyId = resultData.getData().getId();
                    DataHelper.saveDeviceData(mRootView.getActivity(), "COMPANY_BEAN",
                            new UserEntity.UserOfficeListBean.CompanyListBean(companyId, qo.getCompanyName()));
                    DataHelper.setStringSF(mRootView.getActivity(), "COMPANY_ID", companyId);
                }
                // Runs after the local save, so the view already sees the new current store when
                // it reacts.
                mRootView.onAddSuccess();
            }
        });
    }
}
