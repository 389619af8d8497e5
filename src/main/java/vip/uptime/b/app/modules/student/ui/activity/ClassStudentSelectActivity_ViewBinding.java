/*
 * Binds ClassStudentSelectActivity's views: the constructor looks up each required view by id,
 * casts it and stores it in the activity's field, then wires the operation view's clicks to
 * onclickOperation. unbind clears those fields and the listener, and it can run only once.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import vip.uptime.b.app.R;

public class ClassStudentSelectActivity_ViewBinding implements Unbinder {
  private ClassStudentSelectActivity target;

  private View tvOperationView;

  @UiThread
  public ClassStudentSelectActivity_ViewBinding(final ClassStudentSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onclickOperation'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap posts one batch-mode toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickOperation(Utils.castParam(clickedView, "doClick", 0, "onclickOperation", 0, TextView.class));
      }
    });
    target.tvAllStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_all_student_count, "field 'tvAllStudentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentSelectActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvOperation = null;
    target.tvAllStudentCount = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
  }
}
