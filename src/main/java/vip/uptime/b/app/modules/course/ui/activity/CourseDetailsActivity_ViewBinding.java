/*
 * Connects CourseDetailsActivity's annotated view fields and click methods to the inflated layout.
 * The constructor looks up each view by id through ButterKnife's Utils, which throws if a required
 * view is missing or has the wrong type. It then assigns the view to its field and wraps each
 * click method in a DebouncingOnClickListener. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field, and calling it a second time
 * throws because target has already been cleared.
 */
package vip.uptime.b.app.modules.course.ui.activity;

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

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.b.app.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and also serves as the marker that the bindings
   * are still active.
   */
  private CourseDetailsActivity target;

  private View viewInsertClass;

  private View viewAppointment;

  private View viewAvatar;

  /**
   * The lookup order has no effect. Each field gets its view independently from source.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_classHour, "field 'tvClassHour'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.ivSuspend = Utils.findRequiredViewAsType(source, R.id.iv_suspend, "field 'ivSuspend'", ImageView.class);
    target.tvDaokeTitle = Utils.findRequiredViewAsType(source, R.id.tv_daoke_title, "field 'tvDaokeTitle'", TextView.class);
    target.rlDaokeTitle = Utils.findRequiredViewAsType(source, R.id.rl_daoke_title, "field 'rlDaokeTitle'", RelativeLayout.class);
    // Bound as a plain View because the field's type is View, so no cast is needed.
    target.vDaokeTitle = Utils.findRequiredView(source, R.id.v_daoke_title, "field 'vDaokeTitle'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view serves both a field and a click method, so it is found once and then cast for the
    // field. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.tv_insert_class, "field 'tvInsertClass' and method 'onClickInsertClass'");
    target.tvInsertClass = Utils.castView(view, R.id.tv_insert_class, "field 'tvInsertClass'", TextView.class);
    viewInsertClass = view;
    // The debouncing listener drops clicks that arrive while an earlier click from it is still
    // being handled, which prevents a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInsertClass();
      }
    });
    target.tvAppointmentCount = Utils.findRequiredViewAsType(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'", TextView.class);
    target.llYueke = Utils.findRequiredViewAsType(source, R.id.ll_yueke, "field 'llYueke'", LinearLayout.class);
    // tv_appointment and ll_avatar have no field in the activity. They are kept only here, for
    // removing their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'onClickAppointment'");
    viewAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClickAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.tv2 = null;
    target.tv1 = null;
    target.tvClass = null;
    target.tvClassHour = null;
    target.mTvName = null;
    target.ivSuspend = null;
    target.tvDaokeTitle = null;
    target.rlDaokeTitle = null;
    target.vDaokeTitle = null;
    target.mRecyclerView = null;
    target.tvInsertClass = null;
    target.tvAppointmentCount = null;
    target.llYueke = null;

    // Removing the listeners drops each listener's reference to the activity. The views can then
    // outlive it without keeping it alive.
    viewInsertClass.setOnClickListener(null);
    viewInsertClass = null;
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
