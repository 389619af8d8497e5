package vip.uptime.core.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import vip.uptime.b.app.base.ResultData;

/**
 * A presenter takes (model, view). request() runs a backend call on Schedulers.io() and hands the
 * reply to onSuccess on the main thread; a reply with success false, or a failed call, shows its
 * message. showLoading / stopLoading frame the call when loading is asked for.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    protected <T extends ResultData> void request(Observable<T> call, boolean loading, Consumer<T> onSuccess) {
        request(call, loading, mRootView, onSuccess);
    }

    /** The same for a screen that reaches the backend with no presenter of its own. */
    public static <T extends ResultData> void request(Observable<T> call, boolean loading, final IView view, final Consumer<T> onSuccess) {
        if (loading) view.showLoading();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T resultData) throws Exception {
                        view.stopLoading();
                        if (resultData.isSuccess()) {
                            onSuccess.accept(resultData);
                        } else {
                            view.showMessage(resultData.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.stopLoading();
                        view.showMessage("网络请求失败");
                    }
                });
    }

    protected <T extends ResultData> void request(Observable<T> call, Consumer<T> onSuccess) {
        request(call, true, onSuccess);
    }
}
