/*
 * Injector for the appointment screen, made by hand. A builder collects the app component and the
 * module. inject then builds a new AppointmentPresenter from the module's model and view and sets
 * it as the activity's mPresenter.
 */
package vip.uptime.b.app.modules.timetable.di.component;

import vip.uptime.b.app.modules.timetable.di.module.AppointmentModule;
import vip.uptime.b.app.modules.timetable.presenter.AppointmentPresenter;
import vip.uptime.b.app.modules.timetable.ui.activity.AppointmentActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class AppointmentComponent {
    private final AppComponent appComponent;
    private final AppointmentModule appointmentModule;

    private AppointmentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.appointmentModule = builder.appointmentModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both builder values must be set before build, because inject uses both. Each call creates a
     * new presenter and, through provideModel, a new model.
     */
    public void inject(AppointmentActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new AppointmentPresenter(
                appointmentModule.provideModel(appComponent), appointmentModule.provideView()));
    }

    /**
     * Each setter returns the builder for chaining; build copies whatever was set, nulls included.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private AppointmentModule appointmentModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder appointmentModule(AppointmentModule appointmentModule) {
            this.appointmentModule = appointmentModule;
            return this;
        }

        public AppointmentComponent build() {
            return new AppointmentComponent(this);
        }
    }
}
