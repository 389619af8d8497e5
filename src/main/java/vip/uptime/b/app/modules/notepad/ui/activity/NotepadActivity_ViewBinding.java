/*
 * Connects NotepadActivity's view fields to views found by id under a source view, and routes
 * clicks on the student, type, submit and time views to the matching handler methods. A required
 * id that is missing makes the constructor throw, so it must run after the layout is in place. The
 * four clickable views are kept in fields so unbind can detach their listeners, and unbind clears
 * every bound field on the activity. unbind works once; a second call throws.
 */
package vip.uptime.b.app.modules.notepad.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class NotepadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a repeated unbind is detected.
     */
    private NotepadActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View selectStudentView;
    private View selectTypeView;
    private View submitView;
    private View selectTimeView;

    @UiThread
    public NotepadActivity_ViewBinding(NotepadActivity target, View source) {
        this.target = target;

        // Throws with this description if the id is absent, naming both the field and the click
        // method that depend on it.
        View view = Utils.findRequiredView(source, R.id.tv_sel_student, "field 'mTvSelStudent' and method 'onClickSelectStudent'");
        // Checks that the found view is a TextView before assigning it to the activity's field.
        target.mTvSelStudent = Utils.castView(view, R.id.tv_sel_student, "field 'mTvSelStudent'", TextView.class);
        selectStudentView = view;
        // Each click goes through a debouncing listener before it reaches the activity's handler
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectStudent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_type, "field 'mTvSelType' and method 'onClickSelectType'");
        target.mTvSelType = Utils.castView(view, R.id.tv_sel_type, "field 'mTvSelType'", TextView.class);
        selectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectType();
            }
        });
        // Views that have no click handler are found and type-checked in one step.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickSubmit'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'mTvSelTime' and method 'onClickSelectTime'");
        target.mTvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'mTvSelTime'", TextView.class);
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectTime();
            }
        });
        target.mEtEvent = Utils.findRequiredViewAsType(source, R.id.et_event, "field 'mEtEvent'", EditText.class);
        target.llNextTime = Utils.findRequiredViewAsType(source, R.id.ll_next_time, "field 'llNextTime'", LinearLayout.class);
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
        target.ivSelUser = Utils.findRequiredViewAsType(source, R.id.iv_sel_user, "field 'ivSelUser'", ImageView.class);
        target.ivSelType = Utils.findRequiredViewAsType(source, R.id.iv_sel_type, "field 'ivSelType'", ImageView.class);
        target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_sel_time, "field 'ivSelTime'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotepadActivity target = this.target;
        // Prevents clearing twice; the exception signals a second unbind call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, so a later call finds it null even though clearing the views
        // follows.
        this.target = null;

        target.mTvSelStudent = null;
        target.mTvSelType = null;
        target.mEtContent = null;
        target.mTvRemind = null;
        target.mTvSubmit = null;
        target.mTvSelTime = null;
        target.mEtEvent = null;
        target.llNextTime = null;
        target.switch1 = null;
        target.tvEvent = null;
        target.ivSelUser = null;
        target.ivSelType = null;
        target.ivSelTime = null;

        // Removing the listeners drops the anonymous objects that hold the activity, so views that
        // outlive it do not keep it alive.
        selectStudentView.setOnClickListener(null);
        selectStudentView = null;
        selectTypeView.setOnClickListener(null);
        selectTypeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
    }
}
