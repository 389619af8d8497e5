/*
 * One injector for two kinds of presenter. ScheduleTimeActivity gets a ScheduleTimePresenter from
 * scheduleTimeModule. Any BaseActivity<TimetablePresenter> gets a TimetablePresenter from
 * timetableModule. A caller has to set appComponent and only the module that its inject overload
 * reads; the other module can stay null, because each overload uses just its own.
 */
package vip.uptime.b.app.modules.timetable.di.component;

import vip.uptime.b.app.modules.timetable.di.module.ScheduleTimeModule;
import vip.uptime.b.app.modules.timetable.di.module.TimetableModule;
import vip.uptime.b.app.modules.timetable.presenter.ScheduleTimePresenter;
import vip.uptime.b.app.modules.timetable.presenter.TimetablePresenter;
import vip.uptime.b.app.modules.timetable.ui.activity.ScheduleTimeActivity;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

/** Gives the time-slot screen (scheduleTimeModule) and the timetable's lists and pickers (timetableModule) their presenters. */
public final class TimetableComponent {
    private final AppComponent appComponent;
    private final ScheduleTimeModule scheduleTimeModule;
    private final TimetableModule timetableModule;

    private TimetableComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.scheduleTimeModule = builder.scheduleTimeModule;
        this.timetableModule = builder.timetableModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads only scheduleTimeModule, so this path works when timetableModule was never set.
     */
    public void inject(ScheduleTimeActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new ScheduleTimePresenter(
                scheduleTimeModule.provideModel(appComponent), scheduleTimeModule.provideView()));
    }

    /**
     * Takes the base type so every timetable list or picker activity can share it. It reads only
     * timetableModule and builds a new presenter and model on each call.
     */
    public void inject(BaseActivity<TimetablePresenter> activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new TimetablePresenter(
                timetableModule.provideModel(appComponent), timetableModule.provideView()));
    }

    /**
     * Modules left unset stay null; build accepts that and copies whatever was given.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private ScheduleTimeModule scheduleTimeModule;
        private TimetableModule timetableModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder scheduleTimeModule(ScheduleTimeModule scheduleTimeModule) {
            this.scheduleTimeModule = scheduleTimeModule;
            return this;
        }

        public Builder timetableModule(TimetableModule timetableModule) {
            this.timetableModule = timetableModule;
            return this;
        }

        public TimetableComponent build() {
            return new TimetableComponent(this);
        }
    }
}
