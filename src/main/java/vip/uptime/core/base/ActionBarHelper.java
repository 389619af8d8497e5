/*
 * Finds the toolbar, title and back views in a BaseToolbarActivity's layout and makes the back
 * view trigger the activity's back handling. The layout must hold tv_back, or the listener call
 * throws.
 */
package vip.uptime.core.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import vip.uptime.b.app.R;

/** The toolbar of a BaseToolbarActivity: its title and back views. */
public class ActionBarHelper {
    public Toolbar mToolbar;
    public TextView mTvTitle;
    public View mTvBack;

    public ActionBarHelper(final BaseToolbarActivity activity) {
        mToolbar = activity.findViewById(R.id.toolbar);
        mTvTitle = activity.findViewById(R.id.tv_toolbar_title);
        mTvBack = activity.findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }
}
