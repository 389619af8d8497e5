/*
 * Connects SetmealAddActivity's fields and click handlers to its inflated layout. The constructor
 * looks up every bound view by id, casts it and assigns it to the activity's field, and gives the
 * four clickable views listeners that call the matching onclick method. unbind undoes this exactly
 * once: it nulls the activity's fields and detaches those listeners, using the saved view
 * references and target as its only state.
 */
package vip.uptime.b.app.modules.setmeal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class SetmealAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses null to detect a second call.
     */
    private SetmealAddActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View classHourView;
    private View totalFrequencyView;
    private View courseTypeView;
    private View submitView;

    @UiThread
    public SetmealAddActivity_ViewBinding(final SetmealAddActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field when the id is missing or the view
        // has another type.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        // A view that is both a field and a click target is found once and then cast, so one
        // lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_classHour, "field 'mTvClassHour' and method 'onclickClassHour'");
        target.mTvClassHour = Utils.castView(view, R.id.tv_classHour, "field 'mTvClassHour'", TextView.class);
        classHourView = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables
        // clicking after the first one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickClassHour();
            }
        });
        target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type_1, "field 'rbType1'", RadioButton.class);
        target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type_2, "field 'rbType2'", RadioButton.class);
        target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rb_type_3, "field 'rbType3'", RadioButton.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mEtValidDays = Utils.findRequiredViewAsType(source, R.id.et_validDays, "field 'mEtValidDays'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_totalFrequency, "field 'mTvTotalFrequency' and method 'onclickTotalBuy'");
        target.mTvTotalFrequency = Utils.castView(view, R.id.tv_totalFrequency, "field 'mTvTotalFrequency'", TextView.class);
        totalFrequencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickTotalBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType' and method 'onclickSelectType'");
        target.mTvCourseType = Utils.castView(view, R.id.tv_courseType, "field 'mTvCourseType'", TextView.class);
        courseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSelectType();
            }
        });
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSubmit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetmealAddActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mTvClassHour = null;
        target.rbType1 = null;
        target.rbType2 = null;
        target.rbType3 = null;
        target.mEtPrice = null;
        target.mEtValidDays = null;
        target.mTvTotalFrequency = null;
        target.mTvCourseType = null;
        target.mEtRemarks = null;
        target.tvSubmit = null;
        target.tvTitle = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the activity.
        classHourView.setOnClickListener(null);
        classHourView = null;
        totalFrequencyView.setOnClickListener(null);
        totalFrequencyView = null;
        courseTypeView.setOnClickListener(null);
        courseTypeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
