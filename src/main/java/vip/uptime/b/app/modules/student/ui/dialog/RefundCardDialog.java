/*
 * Offers two refund modes in a list. The immediate one reports straight away; the dated one first
 * opens a date picker and reports after a date is chosen. The listener must be set before an item
 * is tapped, since both paths call it.
 */
package vip.uptime.b.app.modules.student.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Date;

import vip.uptime.app.modules.timetable.ui.dialog.SingleDateDialog;
import vip.uptime.core.utils.DateUtils;

/** How a card is refunded: on a picked date (type 1, with that date) or at once (type 2). */
public class RefundCardDialog {
    private final Activity activity;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(int type, String endDate);
    }

    public RefundCardDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity).setTitle("退卡").setItems(new String[]{"指定日期退卡", "立即退卡"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 1 is the second item, the immediate refund, which maps to type 2 with no
                // date; index 0 falls through to the picker.
                if (which == 1) {
                    listener.onConfirm(2, null);
                    return;
                }
                SingleDateDialog datePicker = new SingleDateDialog(activity);
                datePicker.setTitle("请选择退卡日期");
                datePicker.setListener(new SingleDateDialog.OnSingleDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date selectedDate) {
                        // The chosen date goes out as text in the yyyy-MM-dd pattern.
                        listener.onConfirm(1, DateUtils.getString(selectedDate, "yyyy-MM-dd"));
                    }
                });
                datePicker.show();
            }
        }).show();
    }
}
