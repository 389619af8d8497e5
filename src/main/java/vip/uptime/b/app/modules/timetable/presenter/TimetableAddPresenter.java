/*
 * Sends the scheduling form's data to the model and passes the answers to the view. getInitData
 * loads the form's starting data through the shared request helper. addTimetable and
 * overwriteTimetable build their own Rx chain so they can tell success, clash and plain failure
 * apart. On a clash the same query object goes back to the view, which can pass it to
 * overwriteTimetable with cover set to send it again. The cover flag is written onto that object,
 * so it stays set on it afterwards.
 */
package vip.uptime.b.app.modules.timetable.presenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.timetable.contract.TimetableAddContract;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.core.mvp.BasePresenter;

public class TimetableAddPresenter extends BasePresenter<TimetableAddContract.Model, TimetableAddContract.View> {
    public TimetableAddPresenter(TimetableAddContract.Model model, TimetableAddContract.View rootView) {
        super(model, rootView);
    }

    public void getInitData() {
        // Only a success consumer is given here, and the view receives the whole ResultData rather
        // than just its data.
        request(mModel.getInitData(), false, new Consumer<ResultData<TimetableAddEntity>>() {
            @Override
            public void accept(ResultData<TimetableAddEntity> resultData) {
                mRootView.showInitData(resultData);
            }
        });
    }

    public void addTimetable(TimetableAddQo qo) {
        // A first attempt never replaces existing lessons; replacing them takes a later
        // overwriteTimetable(qo, true) after a clash.
        overwriteTimetable(qo, false);
    }

    /** Sends the batch; with cover the lessons it clashes with are replaced. A refusal with data is a clash. */
    public void overwriteTimetable(final TimetableAddQo qo, boolean cover) {
        // The flag travels inside the query object as the string "1" or "0", so this call changes
        // qo itself.
        qo.setCover(cover ? "1" : "0");
        mRootView.showLoading();
        // The request runs on an IO thread and its result is delivered on the main thread, because
        // every branch below touches the view.
        mModel.addTimetable(qo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultData<List<String>>>() {
                    @Override
                    public void accept(ResultData<List<String>> resultData) {
                        // Loading is stopped first in both consumers, so the indicator closes
                        // whatever the outcome.
                        mRootView.stopLoading();
                        if (resultData.isSuccess()) {
                            mRootView.onAddSuccess();
                        } else if (resultData.getData() != null) {
                            mRootView.onAddConflict(resultData, qo);
                        } else {
                            // A refusal without data shows the server's message, then reports
                            // failure with the query so the view can keep it or retry.
                            mRootView.showMessage(resultData.getErrMsg());
                            mRootView.onAddFailed(resultData, qo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mRootView.stopLoading();
                        mRootView.showMessage("网络请求失败");
                        // Transport errors pass null as the result, so onAddFailed receives a null
                        // ResultData in this case.
                        mRootView.onAddFailed(null, qo);
                    }
                });
    }
}
