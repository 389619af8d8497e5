/*
 * Changing a lesson takes two calls in order: getCourseChangeInit loads the rooms, teachers and
 * fees for the lesson's id, then submitCourseChange sends the edited CourseChangeQo and is
 * answered with the lesson as it now stands.
 */
package vip.uptime.b.app.modules.course.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.CourseChangeInitEntity;
import vip.uptime.b.app.modules.course.model.entity.qo.CourseChangeQo;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CourseChangeContract {
    interface View extends IView {
        void onCourseChangeInit(ResultData<CourseChangeInitEntity> data);

        /**
         * The id and date given here are those of the lesson that stands after the change, taken
         * from that answer.
         */
        void onCourseChangeSuccess(String newScheduleId, String scheduleDate);
    }

    interface Model extends IModel {
        Observable<ResultData<CourseChangeInitEntity>> getCourseChangeInit(String scheduleId);

        Observable<ResultData<TimetableListEntity.CourseListBean>> submitCourseChange(CourseChangeQo qo);
    }
}
