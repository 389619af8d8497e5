/*
 * Wires OfficeManageAddSuccessActivity's submit text view and cancel layout to onClickSubmit and
 * onClickCancel through debouncing click listeners. Both views are kept so unbind can remove the
 * listeners. The activity has no bound fields, so nothing is set on it beyond the listeners.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class OfficeManageAddSuccessActivity_ViewBinding implements Unbinder {
  private OfficeManageAddSuccessActivity target;

  private View submitView;

  private View cancelView;

  @UiThread
  public OfficeManageAddSuccessActivity_ViewBinding(final OfficeManageAddSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    // Cancel is a layout id rather than a text view, and the lookup throws if it is missing.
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
    OfficeManageAddSuccessActivity target = this.target;
    // Throws when called after an earlier unbind, which left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
