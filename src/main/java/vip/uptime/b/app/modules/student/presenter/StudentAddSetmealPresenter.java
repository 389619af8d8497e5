/*
 * Sends a new card to the model through BasePresenter.request and, when the consumer runs, tells
 * the view that the card was added. The reply's data is never read.
 */
package vip.uptime.b.app.modules.student.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.contract.StudentAddSetmealContract;
import vip.uptime.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import vip.uptime.core.mvp.BasePresenter;

public class StudentAddSetmealPresenter extends BasePresenter<StudentAddSetmealContract.Model, StudentAddSetmealContract.View> {
    public StudentAddSetmealPresenter(StudentAddSetmealContract.Model model, StudentAddSetmealContract.View rootView) {
        super(model, rootView);
    }

    public void addCard(StudentAddCardQo qo) {
        // The qo is passed through unchanged, so any check on its fields has to happen in the view
        // before this call.
        request(mModel.addCard(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onAddCardSuccess();
            }
        });
    }
}
