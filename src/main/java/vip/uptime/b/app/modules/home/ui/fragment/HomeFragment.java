/*
 * Wires the home tab by hand. onCreateView creates the presenter over a new HomeModel together
 * with the two list adapters. onResume asks the presenter to load, and the presenter answers
 * through showTimetable and showDataAnalyze. A student action from the timetable adapter arrives
 * as onStudentAction and goes to the presenter, whose success triggers a full reload.
 */
package vip.uptime.b.app.modules.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.ui.helper.ClockInHelper;
import vip.uptime.b.app.modules.home.contract.HomeContract;
import vip.uptime.b.app.modules.home.model.HomeModel;
import vip.uptime.b.app.modules.home.presenter.HomePresenter;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;
import vip.uptime.b.app.modules.welcome.model.entity.HomeManagerEntity;
import vip.uptime.core.base.BaseApplication;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.teaching.app.modules.home.ui.adapter.DataAnalyzeAdapter;
import vip.uptime.teaching.app.modules.home.ui.adapter.HomeTimetableAdapter;

/**
 * The home tab: today's lessons (a pending student can be clocked in from here) and the data
 * analysis of the store, both reloaded whenever the page comes back.
 */
public class HomeFragment extends Fragment implements HomeContract.View, ClockInHelper.ClockInCallback {
    private HomePresenter presenter;
    private HomeTimetableAdapter timetableAdapter;
    private DataAnalyzeAdapter dataAnalyzeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Created here rather than injected; this fragment is passed as the view, so the
        // presenter's results come back to it.
        presenter = new HomePresenter(new HomeModel(BaseApplication.getInstance().getAppComponent()), this);
        timetableAdapter = new HomeTimetableAdapter(getActivity(), null);
        // Registers this fragment as the adapter's ClockInCallback, which is how onStudentAction
        // is reached.
        timetableAdapter.setCallback(this);
        dataAnalyzeAdapter = new DataAnalyzeAdapter(getActivity(), null);
        RecyclerView rvTimetable = view.findViewById(R.id.rv_timetable);
        rvTimetable.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTimetable.setAdapter(timetableAdapter);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(dataAnalyzeAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreateView, so the presenter exists here; loading on every
        // resume refreshes both lists after returning from another screen.
        presenter.loadHome();
    }

    @Override
    public void showTimetable(List<HomeEntity.KebiaoResultListBean> lessons) {
        timetableAdapter.setNewData(lessons);
    }

    @Override
    public void showDataAnalyze(List<HomeManagerEntity.DataAnalyzeListBean> rows) {
        dataAnalyzeAdapter.setNewData(rows);
    }

    @Override
    public void onStudentAction(DaokeDetailEntity.StuListBean student, String status, String clock) {
        // The lesson and student ids come from the student row itself; status and clock are
        // forwarded unchanged.
        presenter.updateStudentStatus(student.getScheduleId(), student.getStudentId(), status, clock);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown through AppUtils.makeText against the host activity.
        AppUtils.makeText(getActivity(), message);
    }
}
