/*
 * Loads one class's details: the class id goes into a one-entry request body, BasePresenter's
 * request runs the model's call, and the consumer hands the data of the reply to the view.
 */
package vip.uptime.app.modules.course.presenter;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.ClassDetailsContract;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;
import vip.uptime.core.mvp.BasePresenter;

public class ClassDetailsPresenter extends BasePresenter<ClassDetailsContract.Model, ClassDetailsContract.View> {
    /** Set by ClassDetailsPresenterMembersInjector once the presenter is built. */
    Gson gson;

    public ClassDetailsPresenter(ClassDetailsContract.Model model, ClassDetailsContract.View rootView) {
        super(model, rootView);
    }

    public void loadClassDetails(String classId) {
        // The body has the single key classId, and a null id is put into it as is, since HashMap
        // takes null values.
        Map<String, String> body = new HashMap<>();
        body.put("classId", classId);
        request(mModel.getClassDetails(body), new Consumer<ResultData<ClassDetailsEntity>>() {
            @Override
            public void accept(ResultData<ClassDetailsEntity> resultData) {
                // Only the data reaches the view; the reply's success flag and errMsg are not
                // passed on here.
                mRootView.showClassDetails(resultData.getData());
            }
        });
    }
}
