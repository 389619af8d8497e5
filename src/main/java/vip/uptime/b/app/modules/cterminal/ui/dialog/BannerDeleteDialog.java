/*
 * Adapts the shared DeleteDialog for banners, turning its delete choice into a showConfirm call on
 * the screen's listener.
 */
package vip.uptime.b.app.modules.cterminal.ui.dialog;

import android.app.Activity;

import vip.uptime.b.app.widget.dialog.DeleteDialog;

/** 删除 or 取消 for a banner; 删除 asks the screen to confirm. */
public class BannerDeleteDialog extends DeleteDialog {
    public interface BannerDeleteListener {
        void showConfirm();
    }

    public BannerDeleteDialog(Activity activity) {
        super(activity);
    }

    /**
     * Each call wraps the given listener in a new DialogOnSelectedListener; one must be set before
     * 删除 is chosen.
     */
    public void setListener(final BannerDeleteListener listener) {
        setOnSelectedListener(new DialogOnSelectedListener() {
            @Override
            public void onDel() {
                listener.showConfirm();
            }
        });
    }
}
