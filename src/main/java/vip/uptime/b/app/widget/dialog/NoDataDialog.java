/*
 * Wraps an AlertDialog that says there is no data yet and offers to add some; only the confirm
 * button reaches the listener.
 */
package vip.uptime.b.app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** Tells that there is nothing to pick yet and offers to go and add it. */
public class NoDataDialog {
    private final Context context;
    private DialogConfirmListener listener;

    public interface DialogConfirmListener {
        void onConfirm();
    }

    public NoDataDialog(Context context) {
        this.context = context;
    }

    public void setOnDialogConfirmListener(DialogConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new AlertDialog, so repeated calls can put several dialogs on screen.
     */
    public void show() {
        new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("暂无数据，是否去添加？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read at click time, so one set after show() is still
                        // used.
                        if (listener != null) listener.onConfirm();
                    }
                }).show();
    }
}
