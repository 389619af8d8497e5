/*
 * Runs the add and edit screen's three writes: each method subscribes to the matching model call
 * through BasePresenter.request and reports back through one view callback, so the view learns
 * which operation finished. No method reads the response body or reloads anything.
 */
package vip.uptime.b.app.modules.preferential.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.preferential.contract.PreferentialAddContract;
import vip.uptime.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import vip.uptime.core.mvp.BasePresenter;

public class PreferentialAddPresenter extends BasePresenter<PreferentialAddContract.Model, PreferentialAddContract.View> {
    public PreferentialAddPresenter(PreferentialAddContract.Model model, PreferentialAddContract.View rootView) {
        super(model, rootView);
    }

    public void addPreferential(AddPreferentialQo qo) {
        request(mModel.addPreferential(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onAddSuccess();
            }
        });
    }

    /**
     * Edit has its own endpoint rather than being an add with an id; the EditPreferentialQo's id
     * names the discount being changed.
     */
    public void editPreferential(EditPreferentialQo qo) {
        request(mModel.editPreferential(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onEditSuccess();
            }
        });
    }

    public void deletePreferential(DelPreferentialQo qo) {
        request(mModel.deletePreferential(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // Goes to the same endpoint as the list screen's delete, but is confirmed through
                // this screen's onDeleteSuccess.
                mRootView.onDeleteSuccess();
            }
        });
    }
}
