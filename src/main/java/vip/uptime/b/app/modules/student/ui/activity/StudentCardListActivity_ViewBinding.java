/*
 * Binds StudentCardListActivity's views with ButterKnife. The constructor looks up the
 * RecyclerView in source and stores it on the activity, and unbind clears it. unbind can run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class StudentCardListActivity_ViewBinding implements Unbinder {
  private StudentCardListActivity target;

  @UiThread
  public StudentCardListActivity_ViewBinding(StudentCardListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if recyclerView is missing from source or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
