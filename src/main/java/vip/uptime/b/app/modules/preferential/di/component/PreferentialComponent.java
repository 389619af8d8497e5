/*
 * Wires the discount list screen the same way: the Builder holds an AppComponent and a
 * PreferentialModule, and inject hands the activity a PreferentialPresenter built from that
 * module's view and a model made from the AppComponent.
 */
package vip.uptime.b.app.modules.preferential.di.component;

import vip.uptime.b.app.modules.preferential.di.module.PreferentialModule;
import vip.uptime.b.app.modules.preferential.presenter.PreferentialPresenter;
import vip.uptime.b.app.modules.preferential.ui.activity.PreferentialActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class PreferentialComponent {
    private final AppComponent appComponent;
    private final PreferentialModule preferentialModule;

    private PreferentialComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.preferentialModule = builder.preferentialModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is created at injection, so the activity has its view and model pair only once
     * inject has run.
     */
    public void inject(PreferentialActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new PreferentialPresenter(
                preferentialModule.provideModel(appComponent), preferentialModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PreferentialModule preferentialModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder preferentialModule(PreferentialModule preferentialModule) {
            this.preferentialModule = preferentialModule;
            return this;
        }

        /**
         * build does no validation; both setters must be called first, or inject fails.
         */
        public PreferentialComponent build() {
            return new PreferentialComponent(this);
        }
    }
}
