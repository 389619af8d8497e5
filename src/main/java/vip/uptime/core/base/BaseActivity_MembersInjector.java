package vip.uptime.core.base;

public final class BaseActivity_MembersInjector {
    /**
     * Sets the presenter field of a BaseActivity from outside the class.
     */
    public static <P> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
