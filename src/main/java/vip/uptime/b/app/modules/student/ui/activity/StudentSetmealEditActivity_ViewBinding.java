/*
 * Connects StudentSetmealEditActivity to its layout. The constructor looks up each view by id,
 * casts it into the matching activity field and, for clickable views, installs a debouncing click
 * listener that calls the activity's handler. The clickable views are also kept in fields here so
 * that unbind can remove their listeners and drop every reference, which leaves the activity's
 * view fields null again. Both the class-hour text and the total-hours row call onclickTotalHours.
 * The radio buttons reach their handlers only through user clicks, not through setChecked.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class StudentSetmealEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StudentSetmealEditActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners.
   */
  private View viewClassHour;

  private View viewRbType1;

  private View viewRbType2;

  private View viewStartDate;

  private View viewEndDate;

  private View viewCourseType;

  private View viewTotalHours;

  private View viewSubmit;

  /**
   * Must run on the UI thread. findRequiredView throws, with the given description naming the
   * field or method, when an id is missing from the layout, so every id used here must exist in
   * the bound layout.
   */
  @UiThread
  public StudentSetmealEditActivity_ViewBinding(final StudentSetmealEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The class-hour text serves as both a field and a click target, sharing onclickTotalHours
    // with the ll_total_hours row bound further down.
    view = Utils.findRequiredView(source, R.id.tv_classHour, "field 'mTvClassHour' and method 'onclickTotalHours'");
    target.mTvClassHour = Utils.castView(view, R.id.tv_classHour, "field 'mTvClassHour'", TextView.class);
    viewClassHour = view;
    // DebouncingOnClickListener drops clicks that arrive before the main loop re-enables clicking,
    // so a fast double tap opens a dialog or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickTotalHours();
      }
    });
    // Views without a handler are only looked up and cast; vEndDate and vValidDays stay plain View
    // because the activity only changes their visibility.
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    target.vEndDate = Utils.findRequiredView(source, R.id.v_end_date, "field 'vEndDate'");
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
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_courseType, "field 'mTvCourseType' and method 'onclickSelectType'");
    target.mTvCourseType = Utils.castView(view, R.id.tv_courseType, "field 'mTvCourseType'", TextView.class);
    viewCourseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelectType();
      }
    });
    target.mEtTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mEtTotalPay'", EditText.class);
    // ll_total_hours and tv_submit have no activity field and are looked up only to carry their
    // click listeners.
    view = Utils.findRequiredView(source, R.id.ll_total_hours, "method 'onclickTotalHours'");
    viewTotalHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickTotalHours();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version so that these bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentSetmealEditActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled first, then listeners are detached from the kept views, so after
    // unbind no listener here still refers to the activity.
    target.mTvClassHour = null;
    target.llEndDate = null;
    target.vEndDate = null;
    target.llValidDays = null;
    target.vValidDays = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.mEtValidDays = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEffectiveDate = null;
    target.tvEffective = null;
    target.mTvCourseType = null;
    target.mEtTotalPay = null;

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
    viewTotalHours.setOnClickListener(null);
    viewTotalHours = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
