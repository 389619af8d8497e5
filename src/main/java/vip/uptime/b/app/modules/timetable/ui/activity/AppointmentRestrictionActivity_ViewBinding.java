/*
 * Connects AppointmentRestrictionActivity to its inflated layout. The constructor finds each view
 * by id under the source view, writes it into the activity's package-visible fields, and attaches
 * click listeners that call the activity's handler methods. Views that have listeners are also
 * kept in private fields so that unbind can detach those listeners and then clear every reference.
 * Construction must come before any handler or field use in the activity, and unbind must run at
 * most once.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

/**
 * A Unbinder, so the owner can release every view reference and click listener in one call.
 */
public class AppointmentRestrictionActivity_ViewBinding implements Unbinder {


    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private AppointmentRestrictionActivity target;

    /**
     * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is
     * missing from the layout or has the wrong class, and the quoted description names the field
     * or method in that error.
     */
    @UiThread
    public AppointmentRestrictionActivity_ViewBinding(final AppointmentRestrictionActivity target, View source) {
        this.target = target;

        // Plain fields are looked up and cast in one step, because nothing else needs the view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.radioGroup1_2 = Utils.findRequiredViewAsType(source, R.id.rg_1_2, "field 'radioGroup1_2'", RadioGroup.class);
        target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'radioGroup3'", RadioGroup.class);
        // Clickable buttons are found as a View first so the same object can be cast into the
        // field, kept for unbind and given a listener.
        View rbType1_0 = Utils.findRequiredView(source, R.id.rb_type1_0, "field 'rbType1_0' and method 'onClicktype1_0'");
        target.rbType1_0 = Utils.castView(rbType1_0, R.id.rb_type1_0, "field 'rbType1_0'", RadioButton.class);
        // Kept so that unbind can remove the listener after the activity's field has been nulled.
        rbType1_0View = rbType1_0;
        // The debouncing wrapper collapses rapid repeated clicks into one handler call. The
        // listener calls the final constructor parameter, not this.target, so it would still reach
        // the activity until unbind removes it.
        rbType1_0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicktype1_0();
            }
        });

        View rbType1_1 = Utils.findRequiredView(source, R.id.rb_type1_1, "field 'rbType1_1' and method 'onClicktype1_1'");
        target.rbType1_1 = Utils.castView(rbType1_1, R.id.rb_type1_1, "field 'rbType1_1'", RadioButton.class);
        rbType1_1View = rbType1_1;
        rbType1_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicktype1_1();
            }
        });

        View rbType1_2 = Utils.findRequiredView(source, R.id.rb_type1_2, "field 'rbType1_2' and method 'onClicktype1_2'");
        target.rbType1_2 = Utils.castView(rbType1_2, R.id.rb_type1_2, "field 'rbType1_2'", RadioButton.class);
        rbType1_2View = rbType1_2;
        rbType1_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicktype1_2();
            }
        });

        // Number rows and inputs get no listeners; the activity only toggles their visibility and
        // reads their text.
        target.ll1_1 = Utils.findRequiredViewAsType(source, R.id.ll_1_1, "field 'll1_1'", LinearLayout.class);
        target.ll1_2 = Utils.findRequiredViewAsType(source, R.id.ll_1_2, "field 'll1_2'", LinearLayout.class);


        target.etNumber1_1 = Utils.findRequiredViewAsType(source, R.id.et_number1_1, "field 'etNumber1_1'", EditText.class);
        target.etNumber1_2 = Utils.findRequiredViewAsType(source, R.id.et_number1_2, "field 'etNumber1_2'", EditText.class);


        // Type-3 buttons follow the same find, cast, keep and listen steps as the first group.
        View rbType3_0 = Utils.findRequiredView(source, R.id.rb_type3_0, "field 'rbType3_0' and method 'onClickType3_0'");
        target.rbType3_0 = Utils.castView(rbType3_0, R.id.rb_type3_0, "field 'rbType3_0'", RadioButton.class);
        rbType3_0View = rbType3_0;
        rbType3_0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickType3_0();
            }
        });

        View rbType3_1 = Utils.findRequiredView(source, R.id.rb_type3_1, "field 'rbType3_1' and method 'onClickType3_1'");
        target.rbType3_1 = Utils.castView(rbType3_1, R.id.rb_type3_1, "field 'rbType3_1'", RadioButton.class);
        rbType3_1View = rbType3_1;
        rbType3_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickType3_1();
            }
        });


        View rbType3_2 = Utils.findRequiredView(source, R.id.rb_type3_2, "field 'rbType3_2' and method 'onClicktype3_2'");
        target.rbType3_2 = Utils.castView(rbType3_2, R.id.rb_type3_2, "field 'rbType3_2'", RadioButton.class);
        rbType3_2View = rbType3_2;
        rbType3_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicktype3_2();
            }
        });


        View rbType3_3 = Utils.findRequiredView(source, R.id.rb_type3_3, "field 'rbType3_3' and method 'onClicktype3_3'");
        target.rbType3_3 = Utils.castView(rbType3_3, R.id.rb_type3_3, "field 'rbType3_3'", RadioButton.class);
        rbType3_3View = rbType3_3;
        rbType3_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicktype3_3();
            }
        });

        target.ll3_1 = Utils.findRequiredViewAsType(source, R.id.ll_3_1, "field 'll3_1'", LinearLayout.class);
        target.ll3_2 = Utils.findRequiredViewAsType(source, R.id.ll_3_2, "field 'll3_2'", LinearLayout.class);
        target.ll3_3 = Utils.findRequiredViewAsType(source, R.id.ll_3_3, "field 'll3_3'", LinearLayout.class);

        target.etNumber3_1 = Utils.findRequiredViewAsType(source, R.id.et_number3_1, "field 'etNumber3_1'", EditText.class);
        target.etNumber3_2 = Utils.findRequiredViewAsType(source, R.id.et_number3_2, "field 'etNumber3_2'", EditText.class);
        target.etNumber3_3 = Utils.findRequiredViewAsType(source, R.id.et_number3_3, "field 'etNumber3_3'", EditText.class);

        // The submit view has no field in the activity; it is bound only so that its click reaches
        // onClickSubmit.
        View submit = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentRestrictionActivity target = this.target;
        // A second call throws instead of running on a cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call fails the check above.
        this.target = null;

        // Nulls every view field in the activity, so any use of them after this point throws a
        // NullPointerException.
        target.tvTitle = null;
        target.radioGroup1_2 = null;
        target.radioGroup3 = null;

        target.rbType1_0 = null;
        target.rbType1_1 = null;
        target.rbType1_2 = null;
        target.ll1_1 = null;
        target.ll1_2 = null;
        target.etNumber1_1 = null;
        target.etNumber1_2 = null;

        target.rbType3_0 = null;
        target.rbType3_1 = null;
        target.rbType3_2 = null;
        target.rbType3_3 = null;
        target.ll3_1 = null;
        target.ll3_2 = null;
        target.ll3_3 = null;
        target.etNumber3_1 = null;
        target.etNumber3_2 = null;
        target.etNumber3_3 = null;

        // Detaches each stored listener, which breaks the listener's hold on the activity, and
        // then drops the stored view.
        rbType1_0View.setOnClickListener(null);
        rbType1_0View = null;
        rbType1_1View.setOnClickListener(null);
        rbType1_1View = null;
        rbType1_2View.setOnClickListener(null);
        rbType1_2View = null;
        rbType3_0View.setOnClickListener(null);
        rbType3_0View = null;
        rbType3_1View.setOnClickListener(null);
        rbType3_1View = null;
        rbType3_2View.setOnClickListener(null);
        rbType3_2View = null;
        rbType3_3View.setOnClickListener(null);
        rbType3_3View = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }

    /**
     * One saved view for each bound click target: seven radio buttons plus submit.
     */
    private View rbType1_0View;
    private View rbType1_1View;
    private View rbType1_2View;
    private View rbType3_0View;
    private View rbType3_1View;
    private View rbType3_2View;
    private View rbType3_3View;

    private View submitView;
}
