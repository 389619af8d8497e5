/*
 * Connects the activity's annotated fields and click methods to views in its layout using Butter
 * Knife helpers. The constructor looks up each required view in source and casts it to the field's
 * type. For the eight clickable views it also keeps the view in a field and installs a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind reverses this by
 * nulling every bound field on the target and detaching each stored listener, and it may run only
 * once per binding.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class StudentAddSetmealActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private StudentAddSetmealActivity target;

  /**
   * The eight view fields are kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewClassHour;

  private View viewRbType1;

  private View viewRbType2;

  private View viewStartDate;

  private View viewEndDate;

  private View viewCourseType;

  private View viewSubmit;

  private View viewShowDel;

  /**
   * Runs on the UI thread; a lookup fails with an exception whose message names the field and
   * method when the id is missing or the view has another type.
   */
  @UiThread
  public StudentAddSetmealActivity_ViewBinding(final StudentAddSetmealActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first found as plain View so one reference can be cast for the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_classHour, "field 'mTvClassHour' and method 'onclickTotalHours'");
    target.mTvClassHour = Utils.castView(view, R.id.tv_classHour, "field 'mTvClassHour'", TextView.class);
    viewClassHour = view;
    // The debouncing wrapper ignores a repeat click that arrives before the main thread has
    // finished with the first one, so a double tap opens one dialog or sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickTotalHours();
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference.
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    // Divider views are bound as plain View, so no cast is needed.
    target.vEndDate = Utils.findRequiredView(source, R.id.v_end_date, "field 'vEndDate'");
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.llValidDays = Utils.findRequiredViewAsType(source, R.id.ll_validDays, "field 'llValidDays'", LinearLayout.class);
    target.vValidDays = Utils.findRequiredView(source, R.id.v_validDays, "field 'vValidDays'");
    view = Utils.findRequiredView(source, R.id.rb_type_1, "field 'rbType1' and method 'onclickRbType1'");
    target.rbType1 = Utils.castView(view, R.id.rb_type_1, "field 'rbType1'", RadioButton.class);
    viewRbType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickRbType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_2, "field 'rbType2' and method 'onclickRbType2'");
    target.rbType2 = Utils.castView(view, R.id.rb_type_2, "field 'rbType2'", RadioButton.class);
    viewRbType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickRbType2();
      }
    });
    target.mEtValidDays = Utils.findRequiredViewAsType(source, R.id.et_validDays, "field 'mEtValidDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onclickStartDate'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onclickEndDate'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEndDate();
      }
    });
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType' and method 'onclickSelectType'");
    target.mTvCourseType = Utils.castView(view, R.id.tv_courseType, "field 'mTvCourseType'", TextView.class);
    viewCourseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelectType();
      }
    });
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_show_del, "field 'vShowDel' and method 'onclickShowDel'");
    target.vShowDel = Utils.castView(view, R.id.v_show_del, "field 'vShowDel'", ImageView.class);
    viewShowDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickShowDel();
      }
    });
    target.llCardData = Utils.findRequiredViewAsType(source, R.id.ll_card_data, "field 'llCardData'", LinearLayout.class);
    target.llCardDay = Utils.findRequiredViewAsType(source, R.id.ll_card_day, "field 'llCardDay'", LinearLayout.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAddSetmealActivity target = this.target;
    // A second unbind call fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.mTvClassHour = null;
    target.llEndDate = null;
    target.vEndDate = null;
    target.mEtPrice = null;
    target.llValidDays = null;
    target.vValidDays = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.mEtValidDays = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEffectiveDate = null;
    target.mTvCourseType = null;
    target.mEtRemarks = null;
    target.tvSubmit = null;
    target.vShowDel = null;
    target.llCardData = null;
    target.llCardDay = null;
    target.tvEffective = null;

    // Removing each listener releases the anonymous classes that hold the target, so these views
    // no longer call into the activity.
    viewClassHour.setOnClickListener(null);
    viewClassHour = null;
    viewRbType1.setOnClickListener(null);
    viewRbType1 = null;
    viewRbType2.setOnClickListener(null);
    viewRbType2 = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewCourseType.setOnClickListener(null);
    viewCourseType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewShowDel.setOnClickListener(null);
    viewShowDel = null;
  }
}
