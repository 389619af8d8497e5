/*
 * Declares the two sides of the add/edit teacher screen: the view callbacks the presenter drives,
 * and the model calls, each returning an Observable of a ResultData. showRepeatTips and
 * showDeleteConfirm carry the qo along with the server's text.
 */
package vip.uptime.b.app.modules.teacher.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.model.entity.CourseEntity;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TeacherAddContract {
    interface TeacherAddView extends IView {
        void onAddSuccess();

        void onEditSuccess();

        void onDeleteSuccess();

        void showCourseList(List<CourseEntity> courseList);

        void showRepeatTips(TeacheAddQo qo, String fuzzySms);

        void showDeleteConfirm(TeacheEditQo qo, String courseNames);
    }

    interface Model extends IModel {
        Observable<ResultData<List<CourseEntity>>> loadCourseList(String companyId);

        Observable<ResultData<RepeatEntity>> addTeacher(TeacheAddQo qo);

        Observable<ResultData<String>> editTeacher(TeacheEditQo qo);

        /**
         * isDeleteAll is passed through as given; per the api, "1" means a thorough delete.
         */
        Observable<ResultData<Object>> deleteTeacher(String teacherId, String isDeleteAll);
    }
}
