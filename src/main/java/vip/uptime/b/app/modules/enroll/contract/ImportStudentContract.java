package vip.uptime.b.app.modules.enroll.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The store's registered customers who are not students yet, whose details the enrolment form can import, grouped by initial. */
public interface ImportStudentContract {
    interface View extends IView {
        void showStudents(PageData<StudentEntity> data);
    }

    interface Model extends IModel {
        Observable<ResultData<PageData<StudentEntity>>> loadStudents(String companyId);
    }
}
