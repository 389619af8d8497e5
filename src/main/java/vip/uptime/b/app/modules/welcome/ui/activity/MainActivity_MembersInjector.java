package vip.uptime.b.app.modules.welcome.ui.activity;

import a.b;

import vip.uptime.b.app.modules.welcome.presenter.MainPresenter;

public final class MainActivity_MembersInjector implements b<MainActivity> {
    /**
     * Writes the field directly, so presenter must stay non-private.
     */
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
