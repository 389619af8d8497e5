/*
 * Binds the view with id majorLayout in the activity's layout to its mainBottomLayout field,
 * failing if the view is absent or of another type. unbind clears the field, and a second unbind
 * throws IllegalStateException.
 */
package vip.uptime.b.app.modules.welcome.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;
import vip.uptime.b.app.widget.MainBottomLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        activity.mainBottomLayout = Utils.findRequiredViewAsType(view, R.id.majorLayout, "field 'mainBottomLayout'", MainBottomLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mainBottomLayout = null;
    }
}
