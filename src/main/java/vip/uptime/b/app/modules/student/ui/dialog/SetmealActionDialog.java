/*
 * Shows one of three action lists for a card, chosen by the caller from the card's state, and
 * turns the tapped label into a call on the listener. The flag from setNotStarted changes only the
 * normal list, where it drops 停卡. The caller sets it and the listener before any show method.
 */
package vip.uptime.b.app.modules.student.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** The actions on a card by its state; a card not opened yet can't be stopped. */
public class SetmealActionDialog {
    private final Context context;
    private OnActionListener listener;
    private boolean notStarted;

    public interface OnActionListener {
        void onEdit();

        void onStopCard();

        void onCancelStopCard();

        void onRefundCard();

        void onDeleteCard();
    }

    public SetmealActionDialog(Context context) {
        this.context = context;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setNotStarted(boolean notStarted) {
        this.notStarted = notStarted;
    }

    public void showNormal() {
        show(notStarted ? new String[]{"编辑", "退卡", "删卡"} : new String[]{"编辑", "停卡", "退卡", "删卡"});
    }

    public void showStopped() {
        show(new String[]{"取消停卡", "退卡", "删卡"});
    }

    public void showExpired() {
        show(new String[]{"编辑", "删卡"});
    }

    private void show(final String[] actions) {
        new AlertDialog.Builder(context).setItems(actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dispatch goes by label, not by index, so one handler serves all three lists
                // whatever their order. For example, index 0 is 取消停卡 in the stopped list but 编辑 in
                // the others. A label added without its own case falls to default and deletes the
                // card.
                switch (actions[which]) {
                    case "编辑":
                        listener.onEdit();
                        break;
                    case "停卡":
                        listener.onStopCard();
                        break;
                    case "取消停卡":
                        listener.onCancelStopCard();
                        break;
                    case "退卡":
                        listener.onRefundCard();
                        break;
                    default:
                        listener.onDeleteCard();
                }
            }
        }).show();
    }
}
