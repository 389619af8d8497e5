/*
 * Loads the current store's teachers for the list screen. The store id comes from DataHelper, the
 * model fetches the list, and showTeacherList receives the data unchanged, null included.
 */
package vip.uptime.b.app.modules.teacher.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.contract.TeacherListContract;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class TeacherListPresenter extends BasePresenter<TeacherListContract.Model, TeacherListContract.View> {
    public TeacherListPresenter(TeacherListContract.Model model, TeacherListContract.View rootView) {
        super(model, rootView);
    }

    /** The teachers of the current store. */
    public void loadTeacherList() {
        // Read on each load instead of once, so a reload after the store changes uses the new id.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadTeacherList(companyId), new Consumer<ResultData<List<TeacherListEntity>>>() {
            @Override
            public void accept(ResultData<List<TeacherListEntity>> resultData) {
                mRootView.showTeacherList(resultData.getData());
            }
        });
    }
}
