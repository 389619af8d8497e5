/*
 * Supplies the appointment screen's view and model. provideView returns the view given to the
 * constructor, and each provideModel call builds a new TimetableModel that serves as
 * AppointmentContract.Model.
 */
package vip.uptime.b.app.modules.timetable.di.module;

import vip.uptime.b.app.modules.timetable.contract.AppointmentContract;
import vip.uptime.b.app.modules.timetable.model.TimetableModel;
import vip.uptime.core.di.component.AppComponent;

public class AppointmentModule {
    private final AppointmentContract.View view;

    public AppointmentModule(AppointmentContract.View view) {
        this.view = view;
    }

    public AppointmentContract.View provideView() {
        return view;
    }

    public AppointmentContract.Model provideModel(AppComponent appComponent) {
        // TimetableModel implements AppointmentContract.Model, as this return requires, so one
        // model class serves this screen too.
        return new TimetableModel(appComponent);
    }
}
