/*
 * Fetches the students of the current store and hands the view the reply's list of groups. The
 * store is the value saved under COMPANY_ID, and it is read through the view's activity.
 */
package vip.uptime.b.app.modules.student.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class StudentListPresenter extends BasePresenter<StudentContract.Model, StudentContract.ListView> {
    public StudentListPresenter(StudentContract.Model model, StudentContract.ListView rootView) {
        super(model, rootView);
    }

    /** The current store's students, grouped by initial. */
    public void loadStudents() {
        Map<String, String> body = new HashMap<>();
        // The company id is read again on each call, so a store change before a reload applies to
        // the next load.
        body.put("companyId", DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID"));
        request(mModel.getStudentList(body), new Consumer<ResultData<PageData<StudentEntity>>>() {
            @Override
            public void accept(ResultData<PageData<StudentEntity>> resultData) {
                // Each StudentEntity is one group holding a student list; callers flatten the
                // groups themselves, as both activities here do.
                mRootView.showStudents(resultData.getData().getList());
            }
        });
    }
}
