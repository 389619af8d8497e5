/*
 * Injects MainActivity by taking one presenter from the provider per injectMembers call and
 * writing it straight into the activity's public presenter field.
 */
package vip.uptime.b.app.modules.welcome.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import vip.uptime.b.app.modules.welcome.presenter.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
