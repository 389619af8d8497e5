/*
 * Links the history screen's layout to CourseChangeHistoryActivity by finding the RecyclerView by
 * id, and clears that field when unbound.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class CourseChangeHistoryActivity_ViewBinding implements Unbinder {
  private CourseChangeHistoryActivity target;

  @UiThread
  public CourseChangeHistoryActivity_ViewBinding(CourseChangeHistoryActivity target, View source) {
    this.target = target;

    // The view is found by id and checked as a RecyclerView, and the call throws if it is missing
    // or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChangeHistoryActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
