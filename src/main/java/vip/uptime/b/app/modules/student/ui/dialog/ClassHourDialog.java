/*
 * Shows a bottom sheet where the user either types a class-hour count or picks the unlimited
 * option, and reports the choice through the listener with a type code. The view is built once in
 * the constructor, so setHours and show can be called again on the same instance. Both paths go
 * through select, which reports and then dismisses.
 */
package vip.uptime.b.app.modules.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import vip.uptime.b.app.R;
import vip.uptime.core.utils.AppUtils;

/** A card's class hours: a number (type 1) or 不限课时 (type 2, no number). */
public class ClassHourDialog {
    private final Dialog dialog;
    private final EditText etHours;
    private OnHoursSelectedListener listener;

    public interface OnHoursSelectedListener {
        void onHoursSelected(int type, String hours);
    }

    public ClassHourDialog(final Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_student_class_hour);
        // At the bottom, as wide as the screen, like the other bottom dialogs.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        window.setAttributes(lp);
        etHours = dialog.findViewById(R.id.et_hours);
        dialog.findViewById(R.id.tv_unlimited).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2, null);
            }
        });
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the dialog open with a toast; otherwise the text is passed
                // on as typed, not parsed, so the listener does any number check.
                if (TextUtils.isEmpty(etHours.getText())) {
                    AppUtils.makeText(context, "请输入课时");
                    return;
                }
                select(1, etHours.getText().toString());
            }
        });
    }

    /**
     * Reports before dismissing; with no listener the choice is dropped but the dialog still
     * closes.
     */
    private void select(int type, String hours) {
        if (listener != null) listener.onHoursSelected(type, hours);
        dialog.dismiss();
    }

    public void setOnHoursSelectedListener(OnHoursSelectedListener listener) {
        this.listener = listener;
    }

    /** The hours the dialog opens with ("" for none). */
    public void setHours(String hours) {
        etHours.setText(hours);
    }

    public void show() {
        dialog.show();
    }
}
