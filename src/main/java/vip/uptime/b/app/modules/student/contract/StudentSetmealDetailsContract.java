/*
 * Declares the card page's calls and callbacks. Detail, course list, stop, cancel-stop, refund,
 * delete and course drop take String maps. Adding a course, selecting or changing a class and
 * changing a course take query objects and return a TipsEntity. Each operation has its own success
 * callback in View.
 */
package vip.uptime.b.app.modules.student.contract;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.model.entity.TipsEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** A card's page: its courses and every action on it. */
public interface StudentSetmealDetailsContract {
    interface View extends IView {
        void showCardDetail(StudentCardDetaileEntity data);

        void showCourses(PageData<CourseEntity> pageData);

        /**
         * Each confirm callback pairs a message with a query object of the type its model call
         * takes. confirmSelectClass and confirmChangeClass share SetmealChangeClassQo, just as
         * selectClass and changeClass do.
         */
        void confirmAddCourse(SetmealAddCourseQo qo, String msg);

        void confirmChangeClass(SetmealChangeClassQo qo, String msg);

        void confirmSelectClass(SetmealChangeClassQo qo, String msg);

        void confirmChangeCourse(SetmealChangeCourseQo qo, String msg);

        void onAddCourseSuccess();

        void onSelectClassSuccess();

        void onDropCourseSuccess();

        void onChangeClassSuccess();

        void onChangeCourseSuccess();

        void onCardRefunded();

        void onCardDeleted();

        /**
         * The arguments come in this order: the stop end date, then the stop start date, then the
         * card end date, and callers must keep it.
         */
        void onStopCardSuccess(String stopEndDate, String stopStartDate, String endDate);

        void onCancelStopSuccess(String endDate);
    }

    interface Model extends IModel {
        Observable<ResultData<StudentCardDetaileEntity>> getCardDetail(Map<String, String> body);

        Observable<ResultData<PageData<CourseEntity>>> getCourseList(Map<String, String> body);

        /**
         * Stop and cancel-stop reply with a card entry, whereas refund, delete and drop reply with
         * Object bodies that carry nothing typed.
         */
        Observable<ResultData<StudentDetailsEntity.CardListBean>> stopCard(Map<String, String> body);

        Observable<ResultData<StudentDetailsEntity.CardListBean>> cancelStopCard(Map<String, String> body);

        Observable<ResultData<Object>> refundCard(Map<String, String> body);

        Observable<ResultData<Object>> deleteCard(Map<String, String> body);

        Observable<ResultData<Object>> dropCourse(Map<String, String> body);

        Observable<ResultData<TipsEntity>> addCourse(SetmealAddCourseQo qo);

        Observable<ResultData<TipsEntity>> selectClass(SetmealChangeClassQo qo);

        Observable<ResultData<TipsEntity>> changeClass(SetmealChangeClassQo qo);

        Observable<ResultData<TipsEntity>> changeCourse(SetmealChangeCourseQo qo);
    }
}
