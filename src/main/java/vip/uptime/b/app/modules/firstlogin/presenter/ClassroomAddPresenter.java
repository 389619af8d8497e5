/*
 * Turns the add-classroom form values into a request body, sends it through the model and tells
 * the view on success. It reads the current store from COMPANY_ID through the view's activity, so
 * the view must have an activity when addClassroom runs.
 */
package vip.uptime.b.app.modules.firstlogin.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.firstlogin.contract.ClassroomAddContract;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class ClassroomAddPresenter extends BasePresenter<ClassroomAddContract.Model, ClassroomAddContract.View> {
    public ClassroomAddPresenter(ClassroomAddContract.Model model, ClassroomAddContract.View rootView) {
        super(model, rootView);
    }

    /** A classroom of the current store (COMPANY_ID): its name, how many it holds, remarks. */
    public void addClassroom(String name, String num, String remarks) {
        Map<String, String> classroom = new HashMap<>();
        classroom.put("name", name);
        classroom.put("maxNumber", num);
        classroom.put("remarks", remarks);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // With no stored store the key is left out rather than sent as null; the other three
        // values go in as given, null included.
        if (companyId != null) {
            classroom.put("companyId", companyId);
        }
        // Any successful reply counts as success; its RepeatEntity is not inspected here.
        request(mModel.addClassroom(classroom), new Consumer<ResultData<RepeatEntity>>() {
            @Override
            public void accept(ResultData<RepeatEntity> resultData) {
                mRootView.onAddSuccess();
            }
        });
    }
}
