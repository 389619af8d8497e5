/*
 * Runs the add and edit screen's three server calls. Each method passes the model's Observable and
 * a Consumer to the inherited request, and the Consumer calls the one view callback that matches
 * the operation. The reply's content is never read, so the view only learns that a reply arrived.
 */
package vip.uptime.b.app.modules.setmeal.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.contract.SetmealContract;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import vip.uptime.core.mvp.BasePresenter;

public class SetmealAddPresenter extends BasePresenter<SetmealContract.SetmealModel, SetmealContract.SetmealView> {
    public SetmealAddPresenter(SetmealContract.SetmealModel model, SetmealContract.SetmealView rootView) {
        super(model, rootView);
    }

    public void addSetmeal(AddSetmealQo qo) {
        request(mModel.addSetmeal(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onAddSuccess();
            }
        });
    }

    public void editSetmeal(EditSetmealQo qo) {
        request(mModel.editSetmeal(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onEditSuccess();
            }
        });
    }

    /**
     * The delete goes by the id inside the DelSetmealQo alone. Here the caller builds that object,
     * whereas the list presenter builds it from an entity.
     */
    public void deleteSetmeal(DelSetmealQo qo) {
        request(mModel.deleteSetmeal(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onDeleteSuccess();
            }
        });
    }
}
