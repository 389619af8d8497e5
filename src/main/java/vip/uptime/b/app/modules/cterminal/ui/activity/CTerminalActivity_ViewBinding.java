/*
 * Finds the required ll_banerList view under the given root and attaches a debounced click
 * listener, which ignores rapid repeat taps, that calls onClickGoToBannerlist on the activity.
 * unbind detaches that listener and drops the view and target references; a second call throws
 * IllegalStateException.
 */
package vip.uptime.b.app.modules.cterminal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class CTerminalActivity_ViewBinding implements Unbinder {
  private CTerminalActivity target;

  private View bannerListLayout;

  @UiThread
  public CTerminalActivity_ViewBinding(final CTerminalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_banerList, "method 'onClickGoToBannerlist'");
    bannerListLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToBannerlist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener releases the anonymous class that holds the activity.
    bannerListLayout.setOnClickListener(null);
    bannerListLayout = null;
  }
}
