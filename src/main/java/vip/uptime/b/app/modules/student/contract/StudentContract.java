/*
 * Two views share one Model. ListView receives a List of StudentEntity, while getStudentList
 * returns a PageData of them, so the page has to be unwrapped before showStudents. DetailsView
 * receives the entity from getStudentDetails. Both calls take a free-form String map as the body.
 */
package vip.uptime.b.app.modules.student.contract;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The store's students (grouped by initial) and a student's details with their cards. */
public interface StudentContract {
    interface ListView extends IView {
        void showStudents(List<StudentEntity> students);
    }

    interface DetailsView extends IView {
        void showStudentDetails(StudentDetailsEntity details);
    }

    interface Model extends IModel {
        Observable<ResultData<PageData<StudentEntity>>> getStudentList(Map<String, String> body);

        Observable<ResultData<StudentDetailsEntity>> getStudentDetails(Map<String, String> body);
    }
}
