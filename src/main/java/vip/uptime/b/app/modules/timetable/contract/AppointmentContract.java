/*
 * Links the appointment screen to its model: the model sends one edit request, and the view is
 * told once it is saved. The response is typed Object and is not read through this contract.
 */
package vip.uptime.b.app.modules.timetable.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface AppointmentContract {
    interface View extends IView {
        void onAppointmentSaved();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> editAppointment(AppointmentEditQo qo);
    }
}
