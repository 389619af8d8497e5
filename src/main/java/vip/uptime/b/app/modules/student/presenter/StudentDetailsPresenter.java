/*
 * Loads one student's details by user id and passes only the reply's data on to the view.
 */
package vip.uptime.b.app.modules.student.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.core.mvp.BasePresenter;

public class StudentDetailsPresenter extends BasePresenter<StudentContract.Model, StudentContract.DetailsView> {
    public StudentDetailsPresenter(StudentContract.Model model, StudentContract.DetailsView rootView) {
        super(model, rootView);
    }

    public void loadStudentDetails(String userId) {
        Map<String, String> body = new HashMap<>();
        // userId is the only field sent, and it is put into the map even when it is null.
        body.put("userId", userId);
        request(mModel.getStudentDetails(body), new Consumer<ResultData<StudentDetailsEntity>>() {
            @Override
            public void accept(ResultData<StudentDetailsEntity> resultData) {
                // Only the data part goes on; the view reads the name, the mobile and the card
                // list from it.
                mRootView.showStudentDetails(resultData.getData());
            }
        });
    }
}
