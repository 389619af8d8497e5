/*
 * Loads the lists behind the timetable screens and pickers and runs the validate, delete and stop
 * actions, feeding all of them into one view interface. Plain list endpoints go through list(),
 * which hands the response data straight to showList. Teacher, day and week responses are wrapped
 * entities, so their own consumers unwrap the inner list first. Actions go through done(), which
 * hands the response data to onDone. The view cannot tell from showList alone which request a list
 * answers.
 */
package vip.uptime.b.app.modules.timetable.presenter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.timetable.contract.TimetableContract;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.core.mvp.BasePresenter;

/** The timetable's lists and pickers: lists go to showList, finished actions to onDone. */
@SuppressWarnings("unchecked")
public class TimetablePresenter extends BasePresenter<TimetableContract.Model, TimetableContract.View> {
    public TimetablePresenter(TimetableContract.Model model, TimetableContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Accepts any observable whose data is a list and casts it to the raw form that request takes.
     * The wildcard lets each model method keep its own element type while all of them share one
     * consumer.
     */
    private void list(Observable<? extends ResultData<? extends List>> call) {
        request((Observable<ResultData<List>>) call, new Consumer<ResultData<List>>() {
            @Override
            public void accept(ResultData<List> resultData) {
                mRootView.showList(resultData.getData());
            }
        });
    }

    /**
     * Does the same for actions: any ResultData is accepted and onDone gets its data untyped, so
     * the view has to know which action it started.
     */
    private void done(Observable<? extends ResultData> call) {
        request((Observable<ResultData>) call, new Consumer<ResultData>() {
            @Override
            public void accept(ResultData resultData) {
                mRootView.onDone(resultData.getData());
            }
        });
    }

    public void getClassroomList() {
        list(mModel.getClassroomList());
    }

    public void getCourseList() {
        list(mModel.getCourseList());
    }

    /**
     * Classes are fetched per course, so courseId chooses whose classes come back.
     */
    public void getClassList(String courseId) {
        list(mModel.getClassList(courseId));
    }

    public void getStudentList() {
        list(mModel.getStudentList());
    }

    public void getTeacherList() {
        request(mModel.getTeacherList(), new Consumer<ResultData<TeacherSelectListEntity>>() {
            @Override
            public void accept(ResultData<TeacherSelectListEntity> resultData) {
                // The response is an entity that holds the teachers, and only its teacher list
                // reaches showList.
                mRootView.showList(resultData.getData().getTeacherList());
            }
        });
    }

    public void getAllList() {
        list(mModel.getAllList());
    }

    /**
     * date is the yyyy-MM-dd text that TimetableActivity builds; the day's lessons are taken from
     * the entity's course list.
     */
    public void getTimetableList(String date) {
        request(mModel.getTimetableList(date), new Consumer<ResultData<TimetableListEntity>>() {
            @Override
            public void accept(ResultData<TimetableListEntity> resultData) {
                mRootView.showList(resultData.getData().getCourseList());
            }
        });
    }

    /**
     * All four filters go to the model together, and the week's slots are taken from the entity's
     * getKebiaoResultList.
     */
    public void getWeek(String weekDate, String classRoomId, String teacherId, String classId) {
        request(mModel.getWeek(weekDate, classRoomId, teacherId, classId), new Consumer<ResultData<TimetableSelectTimeEntity>>() {
            @Override
            public void accept(ResultData<TimetableSelectTimeEntity> resultData) {
                mRootView.showList(resultData.getData().getKebiaoResultList());
            }
        });
    }

    /**
     * Checks one entry of a batch, and the answer's data goes to onDone.
     */
    public void validate(TimetableAddQo.AddListBean bean) {
        done(mModel.validate(bean));
    }

    /**
     * Takes the ids of the chosen lessons and reports through onDone, as stopTimetable below also
     * does.
     */
    public void deleteTimetable(List<String> ids) {
        done(mModel.deleteTimetable(ids));
    }

    public void stopTimetable(List<String> ids) {
        done(mModel.stopTimetable(ids));
    }
}
