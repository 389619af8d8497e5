/*
 * An action-sheet dialog with three rows, each of which dismisses the sheet. The add and overwrite
 * rows then pass the choice to the BannerMoreListener given to setListener.
 */
package vip.uptime.b.app.modules.cterminal.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import vip.uptime.b.app.R;

/** The banner list's more menu: add a banner, overwrite every store's banners, or cancel. */
public class BannerMoreDialog extends Dialog {
    /**
     * Set only through setListener. It must be set before add or overwrite is tapped, because
     * those handlers call it without a null check.
     */
    private BannerMoreListener listener;

    public interface BannerMoreListener {
        void onAddClick();

        void onOverwriteClick();
    }

    public BannerMoreDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_banner_more);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the sheet is closed even if the listener
                // throws or opens another screen.
                dismiss();
                listener.onAddClick();
            }
        });
        findViewById(R.id.tv_overwrite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOverwriteClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(BannerMoreListener listener) {
        this.listener = listener;
    }
}
