/*
 * Shows a delete confirmation with a message and an optional "thorough" checkbox. Each button
 * dismisses the dialog first and then calls the listener, and confirm reports the checkbox state.
 * show() clears the box, so a dialog shown again starts unticked.
 */
package vip.uptime.b.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import vip.uptime.b.app.R;

/**
 * Asks to confirm a delete. With the thorough option shown, onConfirm tells whether it was ticked.
 */
public class ConfirmDeleteDialog extends Dialog {
    private final TextView tvMessage;
    private final CheckBox cbThorough;
    private DialogConfirmListener listener;

    public interface DialogConfirmListener {
        void onConfirm(boolean isThorough);

        void onCancel();
    }

    public ConfirmDeleteDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm_delete);
        tvMessage = findViewById(R.id.tv_message);
        cbThorough = findViewById(R.id.cb_thorough);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without a listener the buttons only close the dialog.
                if (listener != null) listener.onCancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // When the box is hidden it stays unticked from show(), so onConfirm receives
                // false.
                if (listener != null) listener.onConfirm(cbThorough.isChecked());
            }
        });
    }

    /**
     * Returns this so the setter can be chained straight into show().
     */
    public ConfirmDeleteDialog setOnDialogConfirmListener(DialogConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void setShowThoroughDelete(boolean show) {
        // GONE also removes the checkbox's space from the layout.
        cbThorough.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    public void show() {
        cbThorough.setChecked(false);
        super.show();
    }
}
