/*
 * Connects TimetableAddActivity's fields to the views of its layout and wires each clickable view
 * to the matching handler on the activity. The constructor looks up every view in source and
 * throws if a required one is missing or has the wrong type. It keeps each clickable view in its
 * own field. unbind reverses this: it clears the activity's view fields, removes every listener
 * and drops the kept views. unbind can run only once. The listeners are debouncing ones, so close
 * repeated taps do not run a handler twice.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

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
 * Binds the scheduling form's fields and its click handlers. ll_class and ll_selClass both open the
 * class picker. Each clickable view is kept so unbind can remove its listener.
 */
public class TimetableAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has been released.
   */
  private TimetableAddActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity may also hold the same view in a
   * field of its own.
   */
  private View viewRbRepeat1;
  private View viewRbRepeat2;
  private View viewTvConfirm;
  private View viewLlSubscribe;
  private View viewLlCourse;
  private View viewLlClass;
  private View viewEditHour;
  private View viewLlSelClassRoom;
  private View viewLlSelClass;
  private View viewLlSelTime;
  private View viewLlTeacherKsf;
  private View viewLlSelTeacher;
  private View viewRbRepeat0;
  private View viewTvOnemore;

  @UiThread
  public TimetableAddActivity_ViewBinding(final TimetableAddActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also gets a field.
    View view;
    // findRequiredViewAsType throws, quoting this description, when the id is absent or the view
    // has another type, so layout changes must keep these ids and types.
    target.mEtClassHour = Utils.findRequiredViewAsType(source, R.id.et_class_hour, "field 'mEtClassHour'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    // rb_repeat_1 is found once, cast for the field, kept for unbind and then given its handler;
    // the other clickable fields follow the same steps.
    view = Utils.findRequiredView(source, R.id.rb_repeat_1, "field 'mRbRepeat1' and method 'onClickSelectRepeat1'");
    target.mRbRepeat1 = Utils.castView(view, R.id.rb_repeat_1, "field 'mRbRepeat1'", RadioButton.class);
    viewRbRepeat1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectRepeat1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_repeat_2, "field 'mRbRepeat2' and method 'onClickSelectRepeat2'");
    target.mRbRepeat2 = Utils.castView(view, R.id.rb_repeat_2, "field 'mRbRepeat2'", RadioButton.class);
    viewRbRepeat2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectRepeat2();
      }
    });
    // Views bound only for display get a field and no listener.
    target.tvSelClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_selClassRoom, "field 'tvSelClassRoom'", TextView.class);
    target.mTvAddCount = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'mTvAddCount'", TextView.class);
    target.mLlTimetableAddBtn = Utils.findRequiredViewAsType(source, R.id.ll_timetable_add_btn, "field 'mLlTimetableAddBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    target.mTvSelTeacher = Utils.findRequiredViewAsType(source, R.id.tv_selTeacher, "field 'mTvSelTeacher'", TextView.class);
    target.tvTeacherKsf = Utils.findRequiredViewAsType(source, R.id.tv_teacher_ksf, "field 'tvTeacherKsf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'll_subscribe' and method 'onClickSubscribe'");
    // ll_subscribe is stored as a plain View, so it needs no cast.
    target.ll_subscribe = view;
    viewLlSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubscribe();
      }
    });
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    // v_subscribe is also a plain view, looked up but given no handler.
    target.v_subscribe = Utils.findRequiredView(source, R.id.v_subscribe, "field 'v_subscribe'");
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'mllCourse' and method 'onClickSelectCourse'");
    target.mllCourse = Utils.castView(view, R.id.ll_course, "field 'mllCourse'", LinearLayout.class);
    viewLlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mllClass' and method 'onClickSelectClass'");
    // Of the two targets that reach onClickSelectClass, only ll_class is also kept as an activity
    // field.
    target.mllClass = Utils.castView(view, R.id.ll_class, "field 'mllClass'", LinearLayout.class);
    viewLlClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectClass();
      }
    });
    // edit_hour has a handler but no field, so the binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.edit_hour, "method 'onClickSelectHour'");
    viewEditHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selClassRoom, "method 'onClickSelectClassRoom'");
    viewLlSelClassRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectClassRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selClass, "method 'onClickSelectClass'");
    viewLlSelClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selTime, "method 'onClickSelectTime'");
    viewLlSelTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher_ksf, "method 'onClickSelectTeacherKsf'");
    viewLlTeacherKsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectTeacherKsf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selTeacher, "method 'onClickSelectTeacher'");
    viewLlSelTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectTeacher();
      }
    });
    // rb_repeat_0 is only given a click handler here, unlike rb_repeat_1 and rb_repeat_2, which
    // also fill fields.
    view = Utils.findRequiredView(source, R.id.rb_repeat_0, "method 'onClickSelectRepeat0'");
    viewRbRepeat0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectRepeat0();
      }
    });
    // The last binding; unbind detaches the listeners in the same order in which they were set.
    view = Utils.findRequiredView(source, R.id.tv_onemore, "method 'onClickOnemore'");
    viewTvOnemore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnemore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableAddActivity target = this.target;
    // Checked before anything is cleared, so a rejected second call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling these fields drops the activity's references to the old view tree; any code that
    // reads them after unbind gets null.
    target.mEtClassHour = null;
    target.mTvTime = null;
    target.mTvHour = null;
    target.mTvCourseName = null;
    target.mTvClassName = null;
    target.mRbRepeat1 = null;
    target.mRbRepeat2 = null;
    target.tvSelClassRoom = null;
    target.mTvAddCount = null;
    target.mLlTimetableAddBtn = null;
    target.tvConfirm = null;
    target.mTvSelTeacher = null;
    target.tvTeacherKsf = null;
    target.ll_subscribe = null;
    target.tvSubscribe = null;
    target.v_subscribe = null;
    target.mTvEndTime = null;
    target.mllCourse = null;
    target.mllClass = null;

    // Each kept view loses its listener before the reference is dropped, because that listener
    // holds the activity through the captured target.
    viewRbRepeat1.setOnClickListener(null);
    viewRbRepeat1 = null;
    viewRbRepeat2.setOnClickListener(null);
    viewRbRepeat2 = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewLlCourse.setOnClickListener(null);
    viewLlCourse = null;
    viewLlClass.setOnClickListener(null);
    viewLlClass = null;
    viewEditHour.setOnClickListener(null);
    viewEditHour = null;
    viewLlSelClassRoom.setOnClickListener(null);
    viewLlSelClassRoom = null;
    viewLlSelClass.setOnClickListener(null);
    viewLlSelClass = null;
    viewLlSelTime.setOnClickListener(null);
    viewLlSelTime = null;
    viewLlTeacherKsf.setOnClickListener(null);
    viewLlTeacherKsf = null;
    viewLlSelTeacher.setOnClickListener(null);
    viewLlSelTeacher = null;
    viewRbRepeat0.setOnClickListener(null);
    viewRbRepeat0 = null;
    viewTvOnemore.setOnClickListener(null);
    viewTvOnemore = null;
  }
}
