/*
 * Connects the activity's views and click handlers after inflation and clears them again on
 * unbind. The constructor looks up each view by id, stores it in the activity's fields, and
 * attaches debounced click listeners that call the matching activity method. The clickable views
 * are also kept here so unbind can detach their listeners. unbind may run only once, and it nulls
 * both the activity's fields and its own.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private AppointmentActivity target;
    /**
     * These view fields exist only so unbind can remove the click listeners.
     */
    private View viewAppointmentDeadline;
    private View viewCancelAppointmentLimit;
    private View viewScheduleableTimePeriod;
    private View viewScopeStudent;
    private View viewSubmit;

    @UiThread
    public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
        this.target = target;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, rather than leaving the field null.
        View view = Utils.findRequiredView(source, R.id.tv_ScopeStudent, "field 'tvScopeStudent' and method 'onClickScopeStudent'");
        target.tvScopeStudent = Utils.castView(view, R.id.tv_ScopeStudent, "field 'tvScopeStudent'", TextView.class);
        this.viewScopeStudent = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so the dialog or
        // restriction screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickScopeStudent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ScheduleableTimePeriod, "field 'tvScheduleableTimePeriod' and method 'onClickScheduleableTimePeriod'");
        target.tvScheduleableTimePeriod = Utils.castView(view, R.id.tv_ScheduleableTimePeriod, "field 'tvScheduleableTimePeriod'", TextView.class);
        this.viewScheduleableTimePeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickScheduleableTimePeriod();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_AppointmentDeadline, "field 'tvAppointmentDeadline' and method 'onClickAppointmentDeadline'");
        target.tvAppointmentDeadline = Utils.castView(view, R.id.tv_AppointmentDeadline, "field 'tvAppointmentDeadline'", TextView.class);
        this.viewAppointmentDeadline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAppointmentDeadline();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_CancelAppointmentLimit, "field 'tvCancelAppointmentLimit' and method 'onClickCancelAppointmentLimit'");
        target.tvCancelAppointmentLimit = Utils.castView(view, R.id.tv_CancelAppointmentLimit, "field 'tvCancelAppointmentLimit'", TextView.class);
        this.viewCancelAppointmentLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelAppointmentLimit();
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept in
        // this class.
        target.etMinPeople = Utils.findRequiredViewAsType(source, R.id.et_incrementFee, "field 'etMinPeople'", EditText.class);
        target.etMaxPeople = Utils.findRequiredViewAsType(source, R.id.et_MaxPeople, "field 'etMaxPeople'", EditText.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'mSwitch'", Switch.class);
        target.llAdvancedSettings = Utils.findRequiredViewAsType(source, R.id.ll_advanced_settings, "field 'llAdvancedSettings'", LinearLayout.class);
        // The submit button is bound only for its click and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        this.viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentActivity target = this.target;
        // Guards against a second unbind after the fields were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvScopeStudent = null;
        target.tvScheduleableTimePeriod = null;
        target.tvAppointmentDeadline = null;
        target.tvCancelAppointmentLimit = null;
        target.etMinPeople = null;
        target.etMaxPeople = null;
        target.mSwitch = null;
        target.llAdvancedSettings = null;
        // Removing the listeners drops the references from the views back to the activity.
        this.viewScopeStudent.setOnClickListener(null);
        this.viewScopeStudent = null;
        this.viewScheduleableTimePeriod.setOnClickListener(null);
        this.viewScheduleableTimePeriod = null;
        this.viewAppointmentDeadline.setOnClickListener(null);
        this.viewAppointmentDeadline = null;
        this.viewCancelAppointmentLimit.setOnClickListener(null);
        this.viewCancelAppointmentLimit = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
    }
}
