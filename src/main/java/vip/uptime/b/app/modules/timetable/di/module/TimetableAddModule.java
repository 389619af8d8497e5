/*
 * Supplies the scheduling form's dependencies: the view given at construction, returned unchanged,
 * and a TimetableModel built over the app component.
 */
package vip.uptime.b.app.modules.timetable.di.module;

import vip.uptime.b.app.modules.timetable.contract.TimetableAddContract;
import vip.uptime.b.app.modules.timetable.model.TimetableModel;
import vip.uptime.core.di.component.AppComponent;

public class TimetableAddModule {
    private final TimetableAddContract.View view;

    public TimetableAddModule(TimetableAddContract.View view) {
        this.view = view;
    }

    public TimetableAddContract.View provideView() {
        return view;
    }

    /**
     * Each call returns a new model, since this class keeps no model instance.
     */
    public TimetableAddContract.Model provideModel(AppComponent appComponent) {
        return new TimetableModel(appComponent);
    }
}
