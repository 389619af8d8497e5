/*
 * Supplies SetmealPresenter objects for the list screen. Each get() or create() call asks the list
 * contract's model and view providers for fresh values and returns a new presenter built from
 * them. The static create builds only the factory itself.
 */
package vip.uptime.b.app.modules.setmeal.presenter;

import javax.inject.Provider;

import vip.uptime.b.app.modules.setmeal.contract.SetmealListContract;

/**
 * Builds {@link SetmealPresenter} instances from the injected model and view providers.
 */
public final class SetmealPresenterFactory implements dagger.internal.Factory<SetmealPresenter> {
    private final Provider<SetmealListContract.SetmealModel> modelProvider;

    private final Provider<SetmealListContract.SetmealView> viewProvider;

    public SetmealPresenterFactory(Provider<SetmealListContract.SetmealModel> modelProvider, Provider<SetmealListContract.SetmealView> viewProvider) {

        this.modelProvider = modelProvider;

        this.viewProvider = viewProvider;
    }

    @Override
    public SetmealPresenter get() {
        return create();
    }

    /**
     * Provider values are read at this point, not when the factory is constructed.
     */
    public SetmealPresenter create() {
        return new SetmealPresenter(modelProvider.get(), viewProvider.get());
    }

    public static SetmealPresenterFactory create(Provider<SetmealListContract.SetmealModel> modelProvider, Provider<SetmealListContract.SetmealView> viewProvider) {
        return new SetmealPresenterFactory(modelProvider, viewProvider);
    }
}
