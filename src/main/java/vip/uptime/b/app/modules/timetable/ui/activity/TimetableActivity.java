/*
 * Shows one day of lessons and lets the user step between days. The day field is the only state
 * that changes. The arrow buttons shift it by one day and call load, which writes the label and
 * asks the presenter for that day's lessons. The lessons return through the inherited showList.
 * initData loads once, onRestart loads again each time the screen comes back, item clicks open a
 * lesson's details, and the options menu opens a dialog leading to the other timetable lists.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

import vip.uptime.app.modules.timetable.ui.dialog.TimetableMoreDialog;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.ui.activity.CourseDetailsActivity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.b.app.modules.timetable.ui.adapter.TimetableListAdapter;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

/**
 * The store's lessons of a day (today first; tv_prev / tv_next move a day). A lesson opens its
 * page; the more menu opens the scheduled courses, the delete list and the stop list; tv_schedule_time
 * opens the store's time slots.
 */
public class TimetableActivity extends BaseTimetableListActivity<TimetableListEntity.CourseListBean> {
    /**
     * Starts at the moment the screen is created, and only its date part is used, through the
     * yyyy-MM-dd format.
     */
    private Date day = new Date();
    private TextView tvDate;

    public static void start(Activity activity) {
        AppUtils.startActivity(activity, TimetableActivity.class);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // This layout replaces the base one, so besides the date and navigation views it must
        // still hold a recyclerView.
        return R.layout.activity_timetable;
    }

    @Override
    protected BaseQuickAdapter<TimetableListEntity.CourseListBean, BaseViewHolder> createAdapter() {
        // Starts empty until load fills it.
        return new TimetableListAdapter(null);
    }

    @Override
    public void initView() {
        super.initView();
        tvDate = findViewById(R.id.tv_date);
        findViewById(R.id.tv_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one day and reloads, so the label and the list keep showing the same
                // day.
                day = DateUtils.addDays(day, -1);
                load();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one day the same way.
                day = DateUtils.addDays(day, 1);
                load();
            }
        });
        findViewById(R.id.tv_schedule_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is passed to the time-slot screen.
                AppUtils.startActivity(TimetableActivity.this, ScheduleTimeActivity.class);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        load();
    }

    /** Back from a lesson's page or a list, the day may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        load();
    }

    private void load() {
        // The label and the request use the same yyyy-MM-dd text, the label adding the weekday, so
        // the list shown matches the date shown.
        tvDate.setText(DateUtils.getString(day, "yyyy-MM-dd") + " " + DateUtils.getStrWeek(day));
        mPresenter.getTimetableList(DateUtils.getString(day, "yyyy-MM-dd"));
    }

    @Override
    protected void onItemClick(TimetableListEntity.CourseListBean item, int position) {
        // The details screen gets the lesson as separate extras under these keys, rather than as
        // one object.
        Intent intent = new Intent(this, CourseDetailsActivity.class);
        intent.putExtra("courseName", item.getCourseName());
        intent.putExtra("scheduleId", item.getScheduleId());
        intent.putExtra("scheduDate", item.getScheduDate());
        intent.putExtra("classId", item.getClassId());
        AppUtils.startActivity(this, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // A new dialog is built on each tap, and each of its three callbacks starts a screen.
            TimetableMoreDialog dialog = new TimetableMoreDialog(this);
            dialog.setListener(new TimetableMoreDialog.TimetableMoreListener() {
                @Override
                public void onScheduledCourse() {
                    AppUtils.startActivity(TimetableActivity.this, ScheduledCourseListActivity.class);
                }

                @Override
                public void onDelete() {
                    AppUtils.startActivity(TimetableActivity.this, TimetableAllListDelActivity.class);
                }

                @Override
                public void onClose() {
                    Intent intent = new Intent(TimetableActivity.this, TimetableAllListDelActivity.class);
                    // Deleting and stopping open the same list screen; here only this isStop
                    // extra, set to true, tells the two apart.
                    intent.putExtra("isStop", true);
                    AppUtils.startActivity(TimetableActivity.this, intent);
                }
            });
            dialog.show();
            return true;
        }
        // All other menu items go to the base handling.
        return super.onOptionsItemSelected(item);
    }
}
