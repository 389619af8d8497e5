/*
 * Connects ScheduleTimeActivity to its layout by looking up the list and the count label and by
 * sending add-button clicks to onClickAddTime through a debouncing listener. The add view is kept
 * so that unbind can detach its listener after nulling the activity's fields, and a second unbind
 * throws.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class ScheduleTimeActivity_ViewBinding implements Unbinder {

    private ScheduleTimeActivity target;

    @UiThread
    public ScheduleTimeActivity_ViewBinding(final ScheduleTimeActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // Has no activity field; it is kept here only for unbind.
        View addTime = Utils.findRequiredView(source, R.id.tv_add_time, "method 'onClickAddTime'");
        addTimeView = addTime;
        addTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddTime();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleTimeActivity target = this.target;
        // Fails on a second call, because the constructor's target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.tvCount = null;
        // Removing the listener releases the activity that it calls.
        addTimeView.setOnClickListener(null);
        addTimeView = null;

    }
    private View addTimeView;
}
