/*
 * Supplies the time-slot screen's dependencies: the view handed to the constructor, returned as
 * is, and a model built over the app component.
 */
package vip.uptime.b.app.modules.timetable.di.module;

import vip.uptime.b.app.modules.timetable.contract.ScheduleTimeContract;
import vip.uptime.b.app.modules.timetable.model.TimetableModel;
import vip.uptime.core.di.component.AppComponent;

public class ScheduleTimeModule {
    private final ScheduleTimeContract.View view;

    public ScheduleTimeModule(ScheduleTimeContract.View view) {
        this.view = view;
    }

    public ScheduleTimeContract.View provideView() {
        return view;
    }

    /**
     * Each call builds a fresh TimetableModel; nothing is cached here.
     */
    public ScheduleTimeContract.Model provideModel(AppComponent appComponent) {
        return new TimetableModel(appComponent);
    }
}
