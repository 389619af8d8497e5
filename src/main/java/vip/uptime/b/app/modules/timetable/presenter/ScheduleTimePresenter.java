/*
 * Drives the store's time-slot list: it loads the list, adds and deletes slots and changes a
 * slot's colour, each through the model, with BasePresenter's request doing the subscription.
 * Adding reloads the list afterwards. Deleting hands the removed entity back to the view, and a
 * colour change reports nothing.
 */
package vip.uptime.b.app.modules.timetable.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.timetable.contract.ScheduleTimeContract;
import vip.uptime.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;
import vip.uptime.core.mvp.BasePresenter;

public class ScheduleTimePresenter extends BasePresenter<ScheduleTimeContract.Model, ScheduleTimeContract.View> {
    public ScheduleTimePresenter(ScheduleTimeContract.Model model, ScheduleTimeContract.View rootView) {
        super(model, rootView);
    }

    public void getScheduleTimeList(boolean loading) {
        request(mModel.getScheduleTimeList(), loading, new Consumer<ResultData<List<ScheduleTimeListEntity>>>() {
            @Override
            public void accept(ResultData<List<ScheduleTimeListEntity>> resultData) {
                mRootView.showScheduleTimeList(resultData.getData());
                mRootView.onLoadFinished();
            }
        });
    }

    /** The list is loaded again once the slot is added. */
    public void addScheduleTime(String startTime, String endTime) {
        request(mModel.addScheduleTime(startTime, endTime), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onAddSuccess();
                // Reloads with loading false after onAddSuccess, so the view gets the full list
                // again rather than inserting the new slot itself.
                getScheduleTimeList(false);
            }
        });
    }

    public void updateScheduleTimeColor(String id, String color) {
        // With loading false and an empty consumer, no reload and no view callback follow a colour
        // change.
        request(mModel.updateScheduleTimeColor(id, color), false, new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
            }
        });
    }

    /**
     * entity is final so the consumer can capture it, and the view gets back the same object it
     * passed in.
     */
    public void deleteScheduleTime(final ScheduleTimeListEntity entity) {
        request(mModel.deleteScheduleTime(entity.getId()), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onDeleteSuccess(entity);
            }
        });
    }
}
