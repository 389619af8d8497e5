package vip.uptime.b.app.modules.timetable.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TimetableAddContract {
    interface View extends IView {
        void onAddSuccess();

        void showInitData(ResultData<TimetableAddEntity> value);

        /** The batch clashes with lessons the store holds; errMsg names them. */
        void onAddConflict(ResultData value, TimetableAddQo qo);

        /** The batch was refused (value null when the backend was not reached). */
        void onAddFailed(ResultData value, TimetableAddQo qo);
    }

    interface Model extends IModel {
        Observable<ResultData<TimetableAddEntity>> getInitData();

        Observable<ResultData<List<String>>> addTimetable(TimetableAddQo qo);
    }
}
