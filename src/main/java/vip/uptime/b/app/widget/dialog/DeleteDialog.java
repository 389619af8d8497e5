/*
 * Shows an action-sheet style dialog with a delete item and a cancel item. Cancel only dismisses;
 * delete dismisses and then calls onDel on the registered listener, if there is one.
 */
package vip.uptime.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import vip.uptime.b.app.R;

/** The delete action of an edit screen's menu: 删除 or 取消. */
public class DeleteDialog extends Dialog {
    private DialogOnSelectedListener listener;

    public interface DialogOnSelectedListener {
        void onDel();
    }

    public DeleteDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_delete);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissing before the callback means onDel runs with this dialog already closed.
                if (listener != null) listener.onDel();
            }
        });
    }

    public void setOnSelectedListener(DialogOnSelectedListener listener) {
        this.listener = listener;
    }
}
