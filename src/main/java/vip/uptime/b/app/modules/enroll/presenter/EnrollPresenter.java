/*
 * Drives the enrolment form. loadData fetches the current store's choices and passes the whole
 * result to the view. enroll posts the filled request and branches on the reply: it either asks
 * the view to show the repeat prompt for that same request or reports success with the new
 * record's id.
 */
package vip.uptime.b.app.modules.enroll.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.enroll.contract.EnrollContract;
import vip.uptime.b.app.modules.enroll.model.entity.EnrollEntity;
import vip.uptime.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class EnrollPresenter extends BasePresenter<EnrollContract.Model, EnrollContract.View> {
    public EnrollPresenter(EnrollContract.Model model, EnrollContract.View rootView) {
        super(model, rootView);
    }

    /** The current store's setmeals by package type and its courses with their classes. */
    public void loadData() {
        // The store id comes from the "COMPANY_ID" preference, read through the view's activity.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadData(companyId), new Consumer<ResultData<EnrollEntity>>() {
            @Override
            public void accept(ResultData<EnrollEntity> resultData) {
                // The whole ResultData is passed on, not just its payload.
                mRootView.showEnrollData(resultData);
            }
        });
    }

    /** A mobile the store already holds comes back as a repeat, with the SMS code sent to it. */
    public void enroll(final EnrollAddQo qo) {
        // qo is final so the callback can hand the same request object back to the view.
        request(mModel.enroll(qo), new Consumer<ResultData<RepeatEntity>>() {
            @Override
            public void accept(ResultData<RepeatEntity> resultData) {
                // For example, repeat true with fuzzySms "xx" shows the prompt with that text, and
                // repeat false calls onEnrollSuccess with the returned id.
                if (resultData.getData().isRepeat()) {
                    mRootView.showRepeatTips(qo, resultData.getData().getFuzzySms());
                } else {
                    mRootView.onEnrollSuccess(resultData.getData().getId());
                }
            }
        });
    }
}
