/*
 * Saves a student's edited card. editStudentSetmeal passes the model's Observable and a Consumer
 * to the inherited request, and the Consumer returns the sent StudentEditSetmealQo to the view.
 */
package vip.uptime.b.app.modules.setmeal.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import vip.uptime.core.mvp.BasePresenter;

public class SetmealEditPresenter extends BasePresenter<SetmealEditContract.SetmealEditModel, SetmealEditContract.SetmealEditView> {
    public SetmealEditPresenter(SetmealEditContract.SetmealEditModel model, SetmealEditContract.SetmealEditView rootView) {
        super(model, rootView);
    }

    /**
     * qo is final so the anonymous Consumer can capture it, and the view gets the same reference
     * rather than a copy.
     */
    public void editStudentSetmeal(final StudentEditSetmealQo qo) {
        request(mModel.editStudentSetmeal(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onSaveSuccess(qo);
            }
        });
    }
}
