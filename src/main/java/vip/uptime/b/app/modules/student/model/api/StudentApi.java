/*
 * Declares the student module's backend endpoints for Retrofit. Each method is a POST whose
 * argument the Retrofit converter turns into the request body, and whose reply is parsed into a
 * ResultData of the stated type inside an RxJava Observable. Paths are relative to the base URL of
 * the Retrofit instance that creates this API.
 */
package vip.uptime.b.app.modules.student.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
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

public interface StudentApi {
    /**
     * Map bodies send their entries as given; nothing here checks the key names.
     */
    @POST("student/list")
    Observable<ResultData<PageData<StudentEntity>>> getStudentList(@Body Map<String, String> body);

    @POST("student/details")
    Observable<ResultData<StudentDetailsEntity>> getStudentDetails(@Body Map<String, String> body);

    @POST("class/students")
    Observable<ResultData<ClassStudentSelectListEntity>> getClassStudentList(@Body Map<String, String> body);

    /**
     * Two methods are named changeClass but post to different paths, class/changeStudents here and
     * card/changeClass below; the argument type decides which one is called.
     */
    @POST("class/changeStudents")
    Observable<ResultData<TipsEntity>> changeClass(@Body ChangeClassQo qo);

    /**
     * Object values let this body hold non-string data, unlike every other map body here.
     */
    @POST("class/removeStudents")
    Observable<ResultData<Object>> removeStudents(@Body Map<String, Object> body);

    @POST("card/add")
    Observable<ResultData<Object>> addCard(@Body StudentAddCardQo qo);

    @POST("card/edit")
    Observable<ResultData<Object>> editCard(@Body StudentEditSetmealQo qo);

    @POST("card/detail")
    Observable<ResultData<StudentCardDetaileEntity>> getCardDetail(@Body Map<String, String> body);

    /**
     * Both stop endpoints reply with the card's CardListBean, not the whole student.
     */
    @POST("card/stop")
    Observable<ResultData<StudentDetailsEntity.CardListBean>> stopCard(@Body Map<String, String> body);

    @POST("card/cancelStop")
    Observable<ResultData<StudentDetailsEntity.CardListBean>> cancelStopCard(@Body Map<String, String> body);

    @POST("card/refund")
    Observable<ResultData<Object>> refundCard(@Body Map<String, String> body);

    @POST("card/delete")
    Observable<ResultData<Object>> deleteCard(@Body Map<String, String> body);

    @POST("card/dropCourse")
    Observable<ResultData<Object>> dropCourse(@Body Map<String, String> body);

    /**
     * These four card endpoints reply with TipsEntity, as class/changeStudents does.
     */
    @POST("card/addCourse")
    Observable<ResultData<TipsEntity>> addCourse(@Body SetmealAddCourseQo qo);

    @POST("card/selectClass")
    Observable<ResultData<TipsEntity>> selectClass(@Body SetmealChangeClassQo qo);

    @POST("card/changeClass")
    Observable<ResultData<TipsEntity>> changeClass(@Body SetmealChangeClassQo qo);

    @POST("card/changeCourse")
    Observable<ResultData<TipsEntity>> changeCourse(@Body SetmealChangeCourseQo qo);
}
