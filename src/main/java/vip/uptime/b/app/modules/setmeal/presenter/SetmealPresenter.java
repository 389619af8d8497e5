/*
 * Backs the setmeal list. Loading reads the stored company id and shows the reply's page, and
 * enabling sends the switch and ignores the reply. Deleting removes the row once the server
 * replies. Each call passes the model's Observable and a Consumer to the inherited request.
 */
package vip.uptime.b.app.modules.setmeal.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.contract.SetmealListContract;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class SetmealPresenter extends BasePresenter<SetmealListContract.SetmealModel, SetmealListContract.SetmealView> {
    public SetmealPresenter(SetmealListContract.SetmealModel model, SetmealListContract.SetmealView rootView) {
        super(model, rootView);
    }

    /** The current store's setmeals; a reply without data goes to onEmptyCallback. */
    public void loadSetmealList(boolean loading) {
        // Reads the "COMPANY_ID" value through DataHelper using the view's activity, so the view
        // must be attached to one. The value goes to the model as it is.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadSetmealList(companyId), loading, new Consumer<ResultData<PageData<SetmealEntity>>>() {
            @Override
            public void accept(ResultData<PageData<SetmealEntity>> resultData) {
                // Only a null data field counts as empty, so a page with no entries still goes to
                // showSetmealList.
                if (resultData.getData() == null) {
                    mRootView.onEmptyCallback();
                } else {
                    mRootView.showSetmealList(resultData.getData());
                }
            }
        });
    }

    public void enableSetmeal(EnableSetmealQo qo) {
        request(mModel.enableSetmeal(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
            }
        });
    }

    public void deleteSetmeal(final SetmealEntity entity) {
        // The DelSetmealQo is built from the entity's id. The Consumer keeps the entity itself, so
        // removeEntity gets the same row object.
        request(mModel.deleteSetmeal(new DelSetmealQo(entity.getId())), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.removeEntity(entity);
            }
        });
    }
}
