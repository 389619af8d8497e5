/*
 * Shows a dialog saying the mobile number already exists and that a code went to it, then collects
 * that code. setMobile fills the message and clears the old code before each show. Confirm hands
 * the trimmed code to the listener set by setOnConfirmListener. Cancel only closes the dialog.
 */
package vip.uptime.b.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import vip.uptime.b.app.R;

/** Tells that the mobile is already held and an SMS code was sent to it; collects that code. */
public class RepeatTipsDialog extends Dialog {
    private final TextView tvMobile;
    private final EditText etSmsCode;
    private DialogOnConfirmListener onConfirmListener;

    public interface DialogOnConfirmListener {
        void onConfirm(String smsCode);
    }

    public RepeatTipsDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_repeat_tips);
        tvMobile = findViewById(R.id.tv_mobile);
        etSmsCode = findViewById(R.id.et_smsCode);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed, so a code of only spaces counts as empty.
                String smsCode = etSmsCode.getText().toString().trim();
                // An empty code marks the field with an error and leaves the dialog open, so the
                // listener never gets an empty string.
                if (TextUtils.isEmpty(smsCode)) {
                    etSmsCode.setError("请输入验证码");
                    return;
                }
                // The dialog closes before the callback, so the listener sees it gone. With no
                // listener set, confirm only closes it.
                dismiss();
                if (onConfirmListener != null) onConfirmListener.onConfirm(smsCode);
            }
        });
    }

    public void setMobile(String mobile) {
        tvMobile.setText("手机号" + mobile + "已存在，验证码已发送至该手机");
        // Clears any code typed for an earlier number.
        etSmsCode.setText("");
    }

    public void setOnConfirmListener(DialogOnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
