/*
 * One class implements the model side of five contracts, so the student screens and the setmeal
 * edit screen share one implementation. Each method gets a Retrofit API from service(), inherited
 * from BaseModel, and returns that API call's Observable unchanged. It adds no threading, caching
 * or error handling. Callers subscribe to start the request and read ResultData for the backend's
 * answer.
 */
package vip.uptime.b.app.modules.student.model;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.api.CourseApi;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import vip.uptime.b.app.modules.student.contract.StudentAddSetmealContract;
import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.contract.StudentSetmealDetailsContract;
import vip.uptime.b.app.modules.student.contract.model.ClassStudentSelectModel;
import vip.uptime.b.app.modules.student.model.api.StudentApi;
import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.student.model.entity.TipsEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.ChangeClassQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import vip.uptime.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

/** The student module's calls to the backend: students, a class's students, a student's cards. */
public class StudentModel extends BaseModel implements StudentContract.Model, ClassStudentSelectModel,
        StudentAddSetmealContract.Model, StudentSetmealDetailsContract.Model, SetmealEditContract.SetmealEditModel {
    /**
     * The AppComponent goes to BaseModel's constructor; the service() call in every method comes
     * from BaseModel.
     */
    public StudentModel(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * The map is sent unchanged as the request body, so its keys must match what student/list
     * expects.
     */
    @Override
    public Observable<ResultData<PageData<StudentEntity>>> getStudentList(Map<String, String> body) {
        return service(StudentApi.class).getStudentList(body);
    }

    @Override
    public Observable<ResultData<StudentDetailsEntity>> getStudentDetails(Map<String, String> body) {
        return service(StudentApi.class).getStudentDetails(body);
    }

    @Override
    public Observable<ResultData<ClassStudentSelectListEntity>> getClassStudentList(Map<String, String> body) {
        return service(StudentApi.class).getClassStudentList(body);
    }

    /**
     * This overload takes ChangeClassQo and posts to class/changeStudents; the
     * SetmealChangeClassQo overload below posts to card/changeClass. Java picks between them by
     * the argument's declared type, so passing a bare null would not compile without a cast.
     */
    @Override
    public Observable<ResultData<TipsEntity>> changeClass(ChangeClassQo qo) {
        return service(StudentApi.class).changeClass(qo);
    }

    /**
     * This is the only method whose body map takes Object values, so it can carry a list alongside
     * string fields.
     */
    @Override
    public Observable<ResultData<Object>> removeStudents(Map<String, Object> body) {
        return service(StudentApi.class).removeStudents(body);
    }

    @Override
    public Observable<ResultData<Object>> addCard(StudentAddCardQo qo) {
        return service(StudentApi.class).addCard(qo);
    }

    /**
     * This satisfies SetmealEditContract.SetmealEditModel, and the API method it calls is
     * editCard.
     */
    @Override
    public Observable<ResultData<Object>> editStudentSetmeal(StudentEditSetmealQo qo) {
        return service(StudentApi.class).editCard(qo);
    }

    @Override
    public Observable<ResultData<StudentCardDetaileEntity>> getCardDetail(Map<String, String> body) {
        return service(StudentApi.class).getCardDetail(body);
    }

    /**
     * The reply carries the card itself as a CardListBean, so a caller can read the new stop state
     * from it without reloading the student.
     */
    @Override
    public Observable<ResultData<StudentDetailsEntity.CardListBean>> stopCard(Map<String, String> body) {
        return service(StudentApi.class).stopCard(body);
    }

    @Override
    public Observable<ResultData<StudentDetailsEntity.CardListBean>> cancelStopCard(Map<String, String> body) {
        return service(StudentApi.class).cancelStopCard(body);
    }

    @Override
    public Observable<ResultData<Object>> refundCard(Map<String, String> body) {
        return service(StudentApi.class).refundCard(body);
    }

    @Override
    public Observable<ResultData<Object>> deleteCard(Map<String, String> body) {
        return service(StudentApi.class).deleteCard(body);
    }

    @Override
    public Observable<ResultData<Object>> dropCourse(Map<String, String> body) {
        return service(StudentApi.class).dropCourse(body);
    }

    /**
     * addCourse, selectClass, changeCourse and both changeClass overloads reply with TipsEntity.
     * removeStudents, addCard, the edit, refund, delete and dropCourse reply with Object.
     */
    @Override
    public Observable<ResultData<TipsEntity>> addCourse(SetmealAddCourseQo qo) {
        return service(StudentApi.class).addCourse(qo);
    }

    @Override
    public Observable<ResultData<TipsEntity>> selectClass(SetmealChangeClassQo qo) {
        return service(StudentApi.class).selectClass(qo);
    }

    @Override
    public Observable<ResultData<TipsEntity>> changeClass(SetmealChangeClassQo qo) {
        return service(StudentApi.class).changeClass(qo);
    }

    @Override
    public Observable<ResultData<TipsEntity>> changeCourse(SetmealChangeCourseQo qo) {
        return service(StudentApi.class).changeCourse(qo);
    }

    /**
     * This is the only method here that uses CourseApi rather than StudentApi.
     */
    @Override
    public Observable<ResultData<PageData<CourseEntity>>> getCourseList(Map<String, String> body) {
        return service(CourseApi.class).getCourseList(body);
    }
}
