/*
 * Wires the discount add and edit screen by hand: the Builder collects the AppComponent and a
 * PreferentialAddModule, and inject puts a PreferentialAddPresenter, built from the module's model
 * and view, into the activity through BaseActivity_MembersInjector.
 */
package vip.uptime.b.app.modules.preferential.di.component;

import vip.uptime.b.app.modules.preferential.di.module.PreferentialAddModule;
import vip.uptime.b.app.modules.preferential.presenter.PreferentialAddPresenter;
import vip.uptime.b.app.modules.preferential.ui.activity.PreferentialAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class PreferentialAddComponent {
    private final AppComponent appComponent;
    private final PreferentialAddModule preferentialAddModule;

    private PreferentialAddComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.preferentialAddModule = builder.preferentialAddModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new PreferentialModel and a new presenter; here the model is seen only
     * through PreferentialAddContract.Model.
     */
    public void inject(PreferentialAddActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new PreferentialAddPresenter(
                preferentialAddModule.provideModel(appComponent), preferentialAddModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PreferentialAddModule preferentialAddModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder preferentialAddModule(PreferentialAddModule preferentialAddModule) {
            this.preferentialAddModule = preferentialAddModule;
            return this;
        }

        /**
         * No field is checked: with preferentialAddModule unset, inject throws a
         * NullPointerException, and the AppComponent is handed to the model as given.
         */
        public PreferentialAddComponent build() {
            return new PreferentialAddComponent(this);
        }
    }
}
