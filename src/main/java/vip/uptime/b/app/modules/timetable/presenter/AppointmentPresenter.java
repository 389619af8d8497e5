/*
 * Sends an appointment edit through the model and, once the reply succeeds, tells the view the
 * edit was saved; BasePresenter's request wrapper does the subscribing.
 */
package vip.uptime.b.app.modules.timetable.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.timetable.contract.AppointmentContract;
import vip.uptime.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import vip.uptime.core.mvp.BasePresenter;

public class AppointmentPresenter extends BasePresenter<AppointmentContract.Model, AppointmentContract.View> {
    public AppointmentPresenter(AppointmentContract.Model model, AppointmentContract.View rootView) {
        super(model, rootView);
    }

    public void editAppointment(AppointmentEditQo qo) {
        request(mModel.editAppointment(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // Called only from the success consumer, so the view hears nothing from this class
                // on failure; the reply's data is ignored.
                mRootView.onAppointmentSaved();
            }
        });
    }
}
