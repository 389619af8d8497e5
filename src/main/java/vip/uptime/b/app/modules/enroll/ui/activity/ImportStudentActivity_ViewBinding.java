/*
 * Fills the activity's two view fields by id when constructed and nulls them again on unbind. A
 * second unbind throws because target is already cleared.
 */
package vip.uptime.b.app.modules.enroll.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;
import vip.uptime.b.app.widget.IndexBar;

public class ImportStudentActivity_ViewBinding implements Unbinder {
  private ImportStudentActivity target;

  @UiThread
  public ImportStudentActivity_ViewBinding(ImportStudentActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
  }
}
