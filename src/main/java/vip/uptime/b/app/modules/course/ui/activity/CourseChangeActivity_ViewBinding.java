/*
 * Links the CourseChangeActivity layout to the activity: the constructor finds five labels by id,
 * stores them in the activity's fields, and sends clicks on six views to the matching handler
 * methods. The views are kept so that unbind can remove their listeners and clear the activity's
 * fields.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

/**
 * target is null after unbind, and it is the sign that the bindings are gone.
 */
public class CourseChangeActivity_ViewBinding implements Unbinder {
  private CourseChangeActivity target;

  private View viewSelClassRoom;

  private View viewSelTeacher;

  private View viewHour;

  private View viewTime;

  private View viewHourPrice;

  private View viewSubmit;

  /**
   * Must be called on the UI thread with the activity's root view as source.
   */
  @UiThread
  public CourseChangeActivity_ViewBinding(final CourseChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the text names the field and
    // method, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_selClassRoom, "field 'tvSelClassRoom' and method 'onClickSelectClassRoom'");
    target.tvSelClassRoom = Utils.castView(view, R.id.tv_selClassRoom, "field 'tvSelClassRoom'", TextView.class);
    viewSelClassRoom = view;
    // Debouncing drops a repeated click made before the first one is handled, so one tap cannot
    // open a picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClassRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selTeacher, "field 'mTvSelTeacher' and method 'onClickSelectTeacher'");
    target.mTvSelTeacher = Utils.castView(view, R.id.tv_selTeacher, "field 'mTvSelTeacher'", TextView.class);
    viewSelTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTeacher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'mTvHour' and method 'onClickSelectHour'");
    target.mTvHour = Utils.castView(view, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    viewHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClickSelectTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hour_price, "field 'tvHourPrice' and method 'onClickHourPrice'");
    target.tvHourPrice = Utils.castView(view, R.id.tv_hour_price, "field 'tvHourPrice'", TextView.class);
    viewHourPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHourPrice();
      }
    });
    // The submit button gets a click handler but is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChangeActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelClassRoom = null;
    target.mTvSelTeacher = null;
    target.mTvHour = null;
    target.mTvTime = null;
    target.tvHourPrice = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewSelClassRoom.setOnClickListener(null);
    viewSelClassRoom = null;
    viewSelTeacher.setOnClickListener(null);
    viewSelTeacher = null;
    viewHour.setOnClickListener(null);
    viewHour = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewHourPrice.setOnClickListener(null);
    viewHourPrice = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
