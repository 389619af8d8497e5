/*
 * Connects PreferentialActivity's list and count fields and its add-button click to views found in
 * the given source view, and undoes this on unbind. A lookup fails with an error naming the field
 * or method if an id is absent or has the wrong type. Clicks pass through a debouncing listener
 * before onClickAdd runs. unbind works once; a second call throws IllegalStateException.
 */
package vip.uptime.b.app.modules.preferential.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class PreferentialActivity_ViewBinding implements Unbinder {
  private PreferentialActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the add button.
   */
  private View viewTvAdd;

  @UiThread
  public PreferentialActivity_ViewBinding(final PreferentialActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail in the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.tvCount = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
