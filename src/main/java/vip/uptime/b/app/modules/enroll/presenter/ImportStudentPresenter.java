/*
 * Loads the current store's importable customers. The store id is read from the "COMPANY_ID"
 * preference via the view's activity, the model posts it, and the view receives the page of
 * students.
 */
package vip.uptime.b.app.modules.enroll.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.enroll.contract.ImportStudentContract;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class ImportStudentPresenter extends BasePresenter<ImportStudentContract.Model, ImportStudentContract.View> {
    public ImportStudentPresenter(ImportStudentContract.Model model, ImportStudentContract.View rootView) {
        super(model, rootView);
    }

    public void loadStudents() {
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadStudents(companyId), new Consumer<ResultData<PageData<StudentEntity>>>() {
            @Override
            public void accept(ResultData<PageData<StudentEntity>> resultData) {
                // Only the PageData payload is forwarded; the ResultData wrapper goes no further.
                mRootView.showStudents(resultData.getData());
            }
        });
    }
}
