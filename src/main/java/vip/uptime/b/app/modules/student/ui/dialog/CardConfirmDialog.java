/*
 * Wraps an AlertDialog with a fixed title, the message set beforehand and a confirm/cancel pair,
 * and only confirm reaches the listener. Each showDialog call builds a new dialog from the current
 * message and listener, so set both first.
 */
package vip.uptime.b.app.modules.student.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** Asks to confirm an action on a card with its message. */
public class CardConfirmDialog {
    private final Context context;
    private String message;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public CardConfirmDialog(Context context) {
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, confirm just closes the dialog, as cancel does.
                        if (listener != null) listener.onConfirm();
                    }
                }).setNegativeButton("取消", null).show();
    }
}
