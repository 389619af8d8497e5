/*
 * Drives the home tab. loadHome fetches the timetable and the data analysis for the stored store
 * and pushes each list to the view. updateStudentStatus sends one attendance change and then calls
 * loadHome again. The view's activity must be available, because COMPANY_ID is read through it.
 */
package vip.uptime.b.app.modules.home.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.home.contract.HomeContract;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;
import vip.uptime.b.app.modules.welcome.model.entity.HomeManagerEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /** Today's lessons and the data analysis of the stored store. */
    public void loadHome() {
        // Read once, so both requests ask about the same store.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadTimetable(companyId), false, new Consumer<ResultData<HomeEntity>>() {
            @Override
            public void accept(ResultData<HomeEntity> resultData) {
                mRootView.showTimetable(resultData.getData().getKebiaoResultList());
            }
        });
        // Started without waiting for the timetable; the two replies may arrive in either order,
        // and each fills only its own list.
        request(mModel.loadDataAnalyze(companyId), false, new Consumer<ResultData<HomeManagerEntity>>() {
            @Override
            public void accept(ResultData<HomeManagerEntity> resultData) {
                mRootView.showDataAnalyze(resultData.getData().getDataAnalyzeList());
            }
        });
    }

    /** Marks the student's attendance of the lesson, then reloads the page. */
    public void updateStudentStatus(String scheduleId, String studentId, String status, String useClock) {
        request(mModel.updateStudentStatus(scheduleId, studentId, status, useClock), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // Reloading both lists shows the new status; this runs only when the update
                // succeeds.
                loadHome();
            }
        });
    }
}
