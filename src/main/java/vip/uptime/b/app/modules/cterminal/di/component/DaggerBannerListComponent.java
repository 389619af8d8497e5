/*
 * Builds BannerListActivity's presenter by hand. The builder collects the AppComponent and the
 * module; inject asks the module for the model and the view and sets a new BannerListPresenter as
 * the activity's mPresenter. build checks nothing, so a missing module fails only at inject, with
 * NullPointerException.
 */
package vip.uptime.b.app.modules.cterminal.di.component;

import vip.uptime.b.app.modules.cterminal.di.module.BannerListModule;
import vip.uptime.b.app.modules.cterminal.presenter.BannerListPresenter;
import vip.uptime.b.app.modules.cterminal.ui.activity.BannerListActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class DaggerBannerListComponent {
    private final AppComponent appComponent;
    private final BannerListModule bannerListModule;

    private DaggerBannerListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.bannerListModule = builder.bannerListModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new presenter and a new model.
     */
    public void inject(BannerListActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new BannerListPresenter(
                bannerListModule.provideModel(appComponent), bannerListModule.provideView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BannerListModule bannerListModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder bannerListModule(BannerListModule bannerListModule) {
            this.bannerListModule = bannerListModule;
            return this;
        }

        /**
         * Copies the two references as they stand; setting them later on the builder does not
         * change this component.
         */
        public DaggerBannerListComponent build() {
            return new DaggerBannerListComponent(this);
        }
    }
}
