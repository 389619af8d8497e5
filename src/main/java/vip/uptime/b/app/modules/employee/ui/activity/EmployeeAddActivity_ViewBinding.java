/*
 * Connects EmployeeAddActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id in source and stores the typed view in the activity's field. For
 * the four clickable views it also installs a DebouncingOnClickListener that calls the matching
 * activity method, and it keeps those views in fields so unbind can detach them. unbind clears
 * every reference and can run only once.
 */
package vip.uptime.b.app.modules.employee.ui.activity;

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

public class EmployeeAddActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private EmployeeAddActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewSmsCountry;

  private View viewBirthday;

  private View viewSubmit;

  private View viewWorkType;

  @UiThread
  public EmployeeAddActivity_ViewBinding(final EmployeeAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source; the quoted text names the field
    // or method in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, stored and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.et_work_type, "field 'mEtWorkType' and method 'onClickWorkType'");
    target.mEtWorkType = Utils.castView(view, R.id.et_work_type, "field 'mEtWorkType'", EditText.class);
    viewWorkType = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a rapid double tap
    // opens the work-type dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWorkType();
      }
    });
    target.mEtBasicSalary = Utils.findRequiredViewAsType(source, R.id.et_basic_salary, "field 'mEtBasicSalary'", EditText.class);
    target.mEtRoyaltyRatePercent = Utils.findRequiredViewAsType(source, R.id.et_royalty_rate_percent, "field 'mEtRoyaltyRatePercent'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectBirthday();
      }
    });
    target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
    target.llBasicSalary = Utils.findRequiredViewAsType(source, R.id.ll_basic_salary, "field 'llBasicSalary'", LinearLayout.class);
    // This field is a plain View, so no cast is needed.
    target.viewBasicSalary = Utils.findRequiredView(source, R.id.view_basic_salary, "field 'viewBasicSalary'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    viewSmsCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAddActivity target = this.target;
    // A second call throws IllegalStateException instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind fails.
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtEmergencyPhone = null;
    target.mEtWorkType = null;
    target.mEtBasicSalary = null;
    target.mEtRoyaltyRatePercent = null;
    target.mEtRemarks = null;
    target.mTvBirthday = null;
    target.rbSex0 = null;
    target.rbSex1 = null;
    target.llBasicSalary = null;
    target.viewBasicSalary = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvSmsCountry = null;

    // Removing the listeners stops these views from calling into the activity.
    viewWorkType.setOnClickListener(null);
    viewWorkType = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSmsCountry.setOnClickListener(null);
    viewSmsCountry = null;
  }
}
