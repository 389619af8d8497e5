/*
 * Supplies the timetable screen's dependencies: the view kept from the constructor and a
 * TimetableModel created on each provideModel call.
 */
package vip.uptime.b.app.modules.timetable.di.module;

import vip.uptime.b.app.modules.timetable.contract.TimetableContract;
import vip.uptime.b.app.modules.timetable.model.TimetableModel;
import vip.uptime.core.di.component.AppComponent;

public class TimetableModule {
    private final TimetableContract.View view;

    public TimetableModule(TimetableContract.View view) {
        this.view = view;
    }

    public TimetableContract.View provideView() {
        return view;
    }

    /**
     * The same model class serves all four timetable contracts.
     */
    public TimetableContract.Model provideModel(AppComponent appComponent) {
        return new TimetableModel(appComponent);
    }
}
