/*
 * Binds StudentSetmealDetailsActivity's views with ButterKnife. The constructor finds each
 * required view in source, assigns it to the matching activity field, and wires tv_add_course to
 * onClickAddCourse through a DebouncingOnClickListener. That view is also kept in viewAddCourse so
 * unbind can remove its listener. unbind nulls target first, then every field, then the listener,
 * so a second call throws IllegalStateException.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

public class StudentSetmealDetailsActivity_ViewBinding implements Unbinder {
  private StudentSetmealDetailsActivity target;

  /**
   * Kept apart from target.tvAddCourse because that field is nulled in unbind before the listener
   * is removed.
   */
  private View viewAddCourse;

  @UiThread
  public StudentSetmealDetailsActivity_ViewBinding(final StudentSetmealDetailsActivity target, View source) {
    this.target = target;

    // Holder for the one view that is both stored in a field and given a click listener.
    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has another
    // type, and names the field in the message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivCardInvalid = Utils.findRequiredViewAsType(source, R.id.iv_card_invalid, "field 'ivCardInvalid'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_CourseSituation = Utils.findRequiredViewAsType(source, R.id.tv_courseSituation, "field 'tv_CourseSituation'", TextView.class);
    target.llStopEnd = Utils.findRequiredViewAsType(source, R.id.ll_stopEnd, "field 'llStopEnd'", LinearLayout.class);
    target.tvStopEndDate = Utils.findRequiredViewAsType(source, R.id.tv_stopEndDate, "field 'tvStopEndDate'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.ivCardClose = Utils.findRequiredViewAsType(source, R.id.iv_card_Close, "field 'ivCardClose'", ImageView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txt_cardName, "field 'txtCardName'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_companyName, "field 'txtCompanyName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_cardPrice, "field 'tvCardPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
    // findRequiredView first, then castView, so the same View can be stored in the field and also
    // get the listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onClickAddCourse'");
    target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    viewAddCourse = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // quick double tap runs onClickAddCourse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final target captured by the constructor, not this.target, so it would
        // still reach the activity after unbind; that is why unbind clears the listener.
        target.onClickAddCourse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSetmealDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before the fields, so a second unbind fails the check above.
    this.target = null;

    target.tvDate = null;
    target.ivCardInvalid = null;
    target.mRecyclerView = null;
    target.tv_CourseSituation = null;
    target.llStopEnd = null;
    target.tvStopEndDate = null;
    target.rlCard = null;
    target.ivCardClose = null;
    target.txtBalance = null;
    target.txtCardName = null;
    target.txtCompanyName = null;
    target.tvPayType = null;
    target.tvCardPrice = null;
    target.tvDiscountPrice = null;
    target.tvAddCourse = null;

    // Removing the listener drops the captured activity reference held by the view.
    viewAddCourse.setOnClickListener(null);
    viewAddCourse = null;
  }
}
