/*
 * Binds ClassroomAddSuccessActivity's submit text view and cancel layout to its onClickSubmit and
 * onClickCancel methods through debouncing click listeners. It keeps both views so unbind can
 * detach them. No fields are set on the activity, so unbind only clears the listeners and its own
 * references.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class ClassroomAddSuccessActivity_ViewBinding implements Unbinder {
  private ClassroomAddSuccessActivity target;

  private View submitView;

  private View cancelView;

  @UiThread
  public ClassroomAddSuccessActivity_ViewBinding(final ClassroomAddSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no view with this id, and the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomAddSuccessActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
