/*
 * Binds the views of TeacherAddActivity by id when the binding is constructed and releases them in
 * unbind. Each findRequired call throws if source lacks the id, and its message includes the
 * description string, so a layout that drops a view fails as soon as the screen opens. Each click
 * goes through DebouncingOnClickListener, which ignores taps that come too close after one
 * another, and then into a no-argument method on the activity. unbind works only once: a second
 * call throws IllegalStateException.
 */
package vip.uptime.b.app.modules.teacher.ui.activity;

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

/**
 * Assigns each annotated field of TeacherAddActivity and wires its six click handlers. The clickable
 * views are kept in fields so unbind() can detach their listeners.
 */
public class TeacherAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields. unbind sets it to null, and that null
   * marks the binding as spent.
   */
  private TeacherAddActivity target;

  /**
   * Each of the six view fields below holds one clickable view, so unbind can remove exactly the
   * listener set here.
   */
  private View viewWorkType;

  private View viewCourse;

  private View viewBirthday;

  private View viewSubmit;

  private View viewSmsCountry;

  private View viewTeacherKsf;

  /**
   * Must run on the UI thread, and source must already contain every listed id, because each
   * lookup is required and throws if the id is missing.
   */
  @UiThread
  public TeacherAddActivity_ViewBinding(final TeacherAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast for the field
    // and kept for the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
    target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.et_work_type, "field 'mEtWorkType' and method 'onClickWorkType'");
    // castView throws with a message naming the field if the found view is not a TextView.
    target.mEtWorkType = Utils.castView(view, R.id.et_work_type, "field 'mEtWorkType'", TextView.class);
    viewWorkType = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWorkType();
      }
    });
    target.mEtBasicSalary = Utils.findRequiredViewAsType(source, R.id.et_basic_salary, "field 'mEtBasicSalary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_course, "field 'mEtCourse' and method 'onClickCourse'");
    target.mEtCourse = Utils.castView(view, R.id.et_course, "field 'mEtCourse'", TextView.class);
    viewCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCourse();
      }
    });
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
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.llBasicSalary = Utils.findRequiredViewAsType(source, R.id.ll_basic_salary, "field 'llBasicSalary'", LinearLayout.class);
    // Bound as a plain View without a cast, so any view type under view_basic_salary is accepted.
    target.viewBasicSalary = Utils.findRequiredView(source, R.id.view_basic_salary, "field 'viewBasicSalary'");
    target.mEtRoyaltyRatePercent = Utils.findRequiredViewAsType(source, R.id.et_royalty_rate_percent, "field 'mEtRoyaltyRatePercent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    viewSmsCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
    // Last binding: it follows the same find, cast, store and listen steps as the five clickable
    // views before it.
    view = Utils.findRequiredView(source, R.id.tv_teacher_ksf, "field 'tvTeacherKsf' and method 'onClickTeacherKsf'");
    target.tvTeacherKsf = Utils.castView(view, R.id.tv_teacher_ksf, "field 'tvTeacherKsf'", TextView.class);
    viewTeacherKsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTeacherKsf();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, because the field is cleared before the activity's views are.
    TeacherAddActivity target = this.target;
    // A repeated unbind stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call hits the check above.
    this.target = null;

    // Nulling these fields lets go of the views; any activity code that uses them after unbind
    // gets a NullPointerException.
    target.tvTitle = null;
    target.mEtName = null;
    target.rbSex1 = null;
    target.rbSex0 = null;
    target.mEtWorkType = null;
    target.mEtBasicSalary = null;
    target.mEtCourse = null;
    target.mEtRemarks = null;
    target.mTvBirthday = null;
    target.mEtMobile = null;
    target.mEtEmergencyPhone = null;
    target.tvSubmit = null;
    target.llBasicSalary = null;
    target.viewBasicSalary = null;
    target.mEtRoyaltyRatePercent = null;
    target.tvSmsCountry = null;
    target.tvTeacherKsf = null;

    // Removing each listener drops the listener's hold on the activity; the field is nulled only
    // after the call, because the call needs it.
    viewWorkType.setOnClickListener(null);
    viewWorkType = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSmsCountry.setOnClickListener(null);
    viewSmsCountry = null;
    viewTeacherKsf.setOnClickListener(null);
    viewTeacherKsf = null;
  }
}
