/*
 * Shows the primary and secondary workbench menus as two four-column grids and opens a screen for
 * the tapped item. Both grids use this fragment as their click listener. The target is chosen by
 * the item's id rather than by its position, so one switch serves both grids and whatever items
 * WorkbenchMenu returns.
 */
package vip.uptime.b.app.modules.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.app.modules.workbench.menu.WorkbenchMenu;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.ui.activity.CourseActivity;
import vip.uptime.b.app.modules.cterminal.ui.activity.CTerminalActivity;
import vip.uptime.b.app.modules.employee.ui.activity.EmployeeListActivity;
import vip.uptime.b.app.modules.firstlogin.ui.activity.ClassroomAddActivity;
import vip.uptime.b.app.modules.home.ui.adapter.WorkbenchMenuAdapter;
import vip.uptime.b.app.modules.preferential.ui.activity.PreferentialActivity;
import vip.uptime.b.app.modules.setmeal.ui.activity.SetmealActivity;
import vip.uptime.b.app.modules.teacher.ui.activity.TeacherListActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableAddActivity;
import vip.uptime.b.app.modules.workbench.model.entity.MenuItemEntity;
import vip.uptime.core.utils.AppUtils;

/** The workbench tab: the primary and secondary items the stored user may see; a tap opens the item's screen. */
public class WorkbenchFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workbench, container, false);
        showMenu(view.findViewById(R.id.rv_primary), WorkbenchMenu.getPrimaryMenu());
        showMenu(view.findViewById(R.id.rv_secondary), WorkbenchMenu.getSecondaryMenu());
        return view;
    }

    private void showMenu(RecyclerView recyclerView, List<MenuItemEntity> items) {
        // Four items per row, wrapping onto as many rows as the list needs.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter gets its own copy of the list, so changes to the adapter's data do not reach
        // the list WorkbenchMenu returned.
        WorkbenchMenuAdapter adapter = new WorkbenchMenuAdapter(new ArrayList<>(items));
        // This one listener serves both grids; the adapter argument of onItemClick tells which
        // grid's data to read.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: tapping an item with id 8, in either grid, opens ClassroomAddActivity. Id 2,
        // and any id not listed, falls to default and opens nothing.
        switch (((MenuItemEntity) adapter.getData().get(position)).getId()) {
            case 1:
                AppUtils.startActivity(getActivity(), TimetableAddActivity.class);
                break;
            case 3:
                AppUtils.startActivity(getActivity(), TeacherListActivity.class);
                break;
            case 4:
                AppUtils.startActivity(getActivity(), EmployeeListActivity.class);
                break;
            case 5:
                AppUtils.startActivity(getActivity(), CourseActivity.class);
                break;
            case 6:
                AppUtils.startActivity(getActivity(), SetmealActivity.class);
                break;
            case 7:
                AppUtils.startActivity(getActivity(), PreferentialActivity.class);
                break;
            case 8:
                AppUtils.startActivity(getActivity(), ClassroomAddActivity.class);
                break;
            case 9:
                AppUtils.startActivity(getActivity(), CTerminalActivity.class);
                break;
            default:
                // 财务 and 视频仓库 have no screen.
                break;
        }
    }
}
