/*
 * Handles the two backend steps of changing a lesson: loading the change form's initial data for a
 * schedule, then submitting the filled-in change. Both go through BasePresenter's request with a
 * consumer. The load hands the whole ResultData to the view, while the submit hands on only the id
 * and date of the lesson in the reply.
 */
package vip.uptime.app.modules.course.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseChangeContract;
import vip.uptime.b.app.modules.course.model.entity.CourseChangeInitEntity;
import vip.uptime.b.app.modules.course.model.entity.qo.CourseChangeQo;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.core.mvp.BasePresenter;

public class CourseChangePresenter extends BasePresenter<CourseChangeContract.Model, CourseChangeContract.View> {
    public CourseChangePresenter(CourseChangeContract.Model model, CourseChangeContract.View rootView) {
        super(model, rootView);
    }

    public void loadCourseChangeInit(String scheduleDate, String scheduleId) {
        // Only the schedule id is sent to the model. The view gets the whole reply, so it can read
        // the success flag and errMsg as well as the data.
        request(mModel.getCourseChangeInit(scheduleId), new Consumer<ResultData<CourseChangeInitEntity>>() {
            @Override
            public void accept(ResultData<CourseChangeInitEntity> resultData) {
                mRootView.onCourseChangeInit(resultData);
            }
        });
    }

    /** The changed lesson is a new one: its id and date go to the view. */
    public void submitCourseChange(CourseChangeQo qo) {
        request(mModel.submitCourseChange(qo), new Consumer<ResultData<TimetableListEntity.CourseListBean>>() {
            @Override
            public void accept(ResultData<TimetableListEntity.CourseListBean> resultData) {
                // Both values are read from the reply's data, so this consumer expects the reply
                // to carry a lesson.
                mRootView.onCourseChangeSuccess(resultData.getData().getScheduleId(), resultData.getData().getScheduDate());
            }
        });
    }
}
