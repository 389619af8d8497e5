/*
 * Connects ClassroomAddActivity to its layout. It looks up the three edit fields by id and stores
 * them on the activity, and it wires the submit and cancel views to onClickSubmit and
 * onClickCancel. Clicks pass through a debouncing listener so that a rapid repeat does not fire
 * twice. unbind reverses every step and may run only once.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class ClassroomAddActivity_ViewBinding implements Unbinder {
  private ClassroomAddActivity target;

  private View submitView;

  private View cancelView;

  @UiThread
  public ClassroomAddActivity_ViewBinding(final ClassroomAddActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.mEtRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'mEtRemaks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, which
    // guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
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
    ClassroomAddActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNum = null;
    target.mEtRemaks = null;

    // Listeners are cleared so the views stop holding a reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
