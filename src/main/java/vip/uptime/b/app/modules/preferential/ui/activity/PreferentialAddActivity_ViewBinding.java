/*
 * Attaches PreferentialAddActivity's five view fields and two click handlers to views found in the
 * given source view, and detaches them on unbind. Each required lookup fails with an error naming
 * the field or method if the id is absent or the view has another type. The type field and the
 * submit button act as both a field and a click target, so each is found once, cast for the field
 * and given a debouncing click listener. unbind clears every field and listener; calling it a
 * second time throws IllegalStateException.
 */
package vip.uptime.b.app.modules.preferential.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class PreferentialAddActivity_ViewBinding implements Unbinder {
  private PreferentialAddActivity target;

  /**
   * Holds the clickable type field so that unbind can remove its listener.
   */
  private View viewEtType;

  private View viewTvSubmit;

  @UiThread
  public PreferentialAddActivity_ViewBinding(final PreferentialAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // A single lookup serves both the mEtType field and the onclickSelectType handler.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'mEtType' and method 'onclickSelectType'");
    target.mEtType = Utils.castView(view, R.id.et_type, "field 'mEtType'", EditText.class);
    viewEtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelectType();
      }
    });
    target.mEtDiscountValue = Utils.findRequiredViewAsType(source, R.id.et_discountValue, "field 'mEtDiscountValue'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Submit clicks are debounced before reaching onclickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails in the check above.
    this.target = null;

    target.mEtName = null;
    target.mEtType = null;
    target.mEtDiscountValue = null;
    target.tvTitle = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewEtType.setOnClickListener(null);
    viewEtType = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
