/*
 * Attaches OfficeManageAddActivity to its layout. The four edit fields and the office name label
 * are found by id and stored on the activity, and the submit view calls onClickSubmit through a
 * debouncing listener. unbind nulls those fields, detaches the listener and refuses a second call.
 * Only one clickable view is kept, because the form binds no cancel view.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class OfficeManageAddActivity_ViewBinding implements Unbinder {
  private OfficeManageAddActivity target;

  private View submitView;

  @UiThread
  public OfficeManageAddActivity_ViewBinding(final OfficeManageAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or not of the given type, and the quoted text is used
    // in that error.
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_userMobile, "field 'mEtUserMobile'", EditText.class);
    target.mEtRemaks = Utils.findRequiredViewAsType(source, R.id.et_remaks, "field 'mEtRemaks'", EditText.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_officeName, "field 'tvOfficeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    // Debouncing filters a quick double tap so addCompany is not sent twice from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeManageAddActivity target = this.target;
    // Fails on a repeated unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCompanyName = null;
    target.mEtUserName = null;
    target.mEtUserMobile = null;
    target.mEtRemaks = null;
    target.tvOfficeName = null;

    // Detaching the listener drops the view's reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
