/*
 * Ties the home tab to its model: three calls keyed by string ids, and a view that receives the
 * timetable and the data analysis as separate lists.
 */
package vip.uptime.b.app.modules.home.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;
import vip.uptime.b.app.modules.welcome.model.entity.HomeManagerEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface HomeContract {
    interface View extends IView {
        void showTimetable(List<HomeEntity.KebiaoResultListBean> lessons);

        void showDataAnalyze(List<HomeManagerEntity.DataAnalyzeListBean> rows);
    }

    interface Model extends IModel {
        Observable<ResultData<HomeEntity>> loadTimetable(String companyId);

        Observable<ResultData<HomeManagerEntity>> loadDataAnalyze(String companyId);

        Observable<ResultData<Object>> updateStudentStatus(String scheduleId, String studentId, String status, String useClock);
    }
}
