/*
 * Contract for the time-slot screen. The model lists slots, adds one from a start and an end time,
 * recolours one by id and deletes one by id. The view shows the list, learns when loading has
 * ended, and hears of each add and delete.
 */
package vip.uptime.b.app.modules.timetable.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ScheduleTimeContract {
    interface View extends IView {
        void showScheduleTimeList(List<ScheduleTimeListEntity> list);

        void onLoadFinished();

        void onAddSuccess();

        /**
         * Gets the deleted slot itself, not just its id, so the view can find its row without
         * reloading.
         */
        void onDeleteSuccess(ScheduleTimeListEntity scheduleTime);
    }

    interface Model extends IModel {
        Observable<ResultData<List<ScheduleTimeListEntity>>> getScheduleTimeList();

        Observable<ResultData<Object>> addScheduleTime(String startTime, String endTime);

        Observable<ResultData<Object>> updateScheduleTimeColor(String id, String color);

        Observable<ResultData<Object>> deleteScheduleTime(String id);
    }
}
