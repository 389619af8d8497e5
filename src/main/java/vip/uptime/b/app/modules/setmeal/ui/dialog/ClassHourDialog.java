/*
 * Asks for a number in an AlertDialog with a numeric EditText and reports the choice through the
 * listener. Call setValue and setOnSelectedListener before showDialog for them to take effect.
 * Each showDialog builds a new field that starts from value.
 */
package vip.uptime.b.app.modules.setmeal.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

/** A setmeal's class hours: a number (type 1, the value) or unlimited (type 2, null). */
public class ClassHourDialog {
    private final Context context;
    private final String title;
    private final String unlimitedLabel;
    private String value;
    private OnClassHourSelectedListener listener;

    public interface OnClassHourSelectedListener {
        void onSelected(int type, String value);
    }

    public ClassHourDialog(Context context) {
        this(context, "请输入课时", "不限课时");
    }

    /**
     * TotalBuyDialog uses this constructor to change only the title and the unlimited label; the
     * buttons and type codes stay the same.
     */
    protected ClassHourDialog(Context context, String title, String unlimitedLabel) {
        this.context = context;
        this.title = title;
        this.unlimitedLabel = unlimitedLabel;
    }

    public void setOnSelectedListener(OnClassHourSelectedListener listener) {
        this.listener = listener;
    }

    /** The number the field opens with ("" for none). */
    public void setValue(String value) {
        this.value = value;
    }

    public void showDialog() {
        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so " 12 " becomes "12". Blank or empty input
                        // reports nothing, and so does a missing listener. There is no range
                        // check, so "0" is reported as type 1.
                        String number = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(number) && listener != null) listener.onSelected(1, number);
                    }
                })
                .setNeutralButton(unlimitedLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports unlimited even if a number was typed, and the field's text is
                        // discarded.
                        if (listener != null) listener.onSelected(2, null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
