package vip.uptime.b.app.modules.setmeal.presenter;

import javax.a.a_2;

import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;

/**
 * Builds {@link SetmealEditPresenter} instances from the injected model and view providers.
 */
public final class SetmealEditPresenterFactory implements a.a.b {
    private final a_2<SetmealEditContract.SetmealEditModel> modelProvider;

    private final a_2<SetmealEditContract.SetmealEditView> viewProvider;

    public SetmealEditPresenterFactory(a_2<SetmealEditContract.SetmealEditModel> modelProvider, a_2<SetmealEditContract.SetmealEditView> viewProvider) {

        this.modelProvider = modelProvider;

        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Each call builds a new presenter and resolves the model and view providers at that moment,
     * not when the factory is constructed.
     */
    public SetmealEditPresenter create() {
        return new SetmealEditPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * This only stores the two providers. Nothing is resolved until get() or create() is called.
     */
    public static SetmealEditPresenterFactory create(a_2<SetmealEditContract.SetmealEditModel> modelProvider, a_2<SetmealEditContract.SetmealEditView> viewProvider) {
        return new SetmealEditPresenterFactory(modelProvider, viewProvider);
    }
}
