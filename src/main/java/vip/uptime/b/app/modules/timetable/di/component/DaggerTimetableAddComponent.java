/*
 * Injector shared by the scheduling form and its confirm list. Both inject overloads go through
 * one private helper typed on BaseActivity<TimetableAddPresenter>, and the helper builds a new
 * TimetableAddPresenter from the module's model and view on every call. The two screens therefore
 * get separate presenters, each wired to the view that provideView returns.
 */
package vip.uptime.b.app.modules.timetable.di.component;

import vip.uptime.b.app.modules.timetable.di.module.TimetableAddModule;
import vip.uptime.b.app.modules.timetable.presenter.TimetableAddPresenter;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddConfirmListActivity;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

/** Gives the scheduling form, and the confirm list that sends its batch, their presenter. */
public final class DaggerTimetableAddComponent {
    private final AppComponent appComponent;
    private final TimetableAddModule timetableAddModule;

    private DaggerTimetableAddComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.timetableAddModule = builder.timetableAddModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Accepts any activity whose presenter type is TimetableAddPresenter, which is why both public
     * overloads can share it.
     */
    private void injectPresenter(BaseActivity<TimetableAddPresenter> activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new TimetableAddPresenter(
                timetableAddModule.provideModel(appComponent), timetableAddModule.provideView()));
    }

    /**
     * The two overloads exist so callers can pass their concrete activity type; both do the same
     * work.
     */
    public void inject(TimetableAddActivity activity) {
        injectPresenter(activity);
    }

    public void inject(TimetableAddConfirmListActivity activity) {
        injectPresenter(activity);
    }

    /**
     * Both setters must be called before build; build only copies them, and nothing reads them
     * until inject runs.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private TimetableAddModule timetableAddModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder timetableAddModule(TimetableAddModule timetableAddModule) {
            this.timetableAddModule = timetableAddModule;
            return this;
        }

        public DaggerTimetableAddComponent build() {
            return new DaggerTimetableAddComponent(this);
        }
    }
}
