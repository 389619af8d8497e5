/*
 * Supplies SetmealEditPresenter objects for dependency injection. Both get() and create() build a
 * new presenter on every call, pulling a model and a view from the two providers each time, so
 * nothing is cached here. The static create only wraps the providers in a new factory and
 * constructs no presenter.
 */
package vip.uptime.b.app.modules.setmeal.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;

/**
 * Builds {@link SetmealEditPresenter} instances from the injected model and view providers.
 */
public final class SetmealEditPresenterFactory implements Factory<SetmealEditPresenter> {
    private final Provider<SetmealEditContract.SetmealEditModel> modelProvider;

    private final Provider<SetmealEditContract.SetmealEditView> viewProvider;

    /**
     * The providers are only stored here; nothing is fetched from them until get() or create()
     * runs.
     */
    public SetmealEditPresenterFactory(Provider<SetmealEditContract.SetmealEditModel> modelProvider, Provider<SetmealEditContract.SetmealEditView> viewProvider) {

        this.modelProvider = modelProvider;

        this.viewProvider = viewProvider;
    }

    @Override
    public SetmealEditPresenter get() {
        return create();
    }

    public SetmealEditPresenter create() {
        return new SetmealEditPresenter(modelProvider.get(), viewProvider.get());
    }

    public static SetmealEditPresenterFactory create(Provider<SetmealEditContract.SetmealEditModel> modelProvider, Provider<SetmealEditContract.SetmealEditView> viewProvider) {
        return new SetmealEditPresenterFactory(modelProvider, viewProvider);
    }
}
