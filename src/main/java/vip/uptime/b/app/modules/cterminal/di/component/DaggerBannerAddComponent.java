/*
 * Builds BannerAddActivity's presenter by hand. The builder collects the AppComponent and the
 * module; inject asks the module for the model and the view and sets a new BannerAddPresenter as
 * the activity's mPresenter. build checks nothing, so a missing module fails only at inject, with
 * NullPointerException.
 */
package vip.uptime.b.app.modules.cterminal.di.component;

import vip.uptime.b.app.modules.cterminal.di.module.BannerAddModule;
import vip.uptime.b.app.modules.cterminal.presenter.BannerAddPresenter;
import vip.uptime.b.app.modules.cterminal.ui.activity.BannerAddActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerBannerAddComponent {
    private final AppComponent appComponent;
    private final BannerAddModule bannerAddModule;

    private DaggerBannerAddComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.bannerAddModule = builder.bannerAddModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new presenter and a new model.
     */
    public void inject(BannerAddActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new BannerAddPresenter(
                bannerAddModule.provideModel(appComponent), bannerAddModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BannerAddModule bannerAddModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder bannerAddModule(BannerAddModule bannerAddModule) {
            this.bannerAddModule = bannerAddModule;
            return this;
        }

        /**
         * Copies the two references as they stand; setting them later on the builder does not
         * change this component.
         */
        public DaggerBannerAddComponent build() {
            return new DaggerBannerAddComponent(this);
        }
    }
}
