/*
 * Offers the hours one lesson takes as the strings "1" up to a count. setData works out the count
 * and fills the labels, and showDialog lists them and hands the tapped label to the listener.
 */
package vip.uptime.app.modules.timetable.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/** Picks the hours one lesson takes: 1 up to max, and no more than the total hours when they are given. */
public class HourSelectDialog {
    private final Activity activity;
    /**
     * Empty until setData runs, so showDialog before it lists nothing.
     */
    private String[] hours = new String[0];
    private HourSelectListener listener;

    public interface HourSelectListener {
        void onHourSelected(String hour);
    }

    public HourSelectDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Example: with max 8 and total "5", the count is max(1, min(8, 5)) = 5, giving "1".."5". A
     * total of "0" still gives one item, "1". A null, empty or non-digit total leaves the count at
     * max.
     */
    public void setData(int max, String total) {
        int count = max;
        if (!TextUtils.isEmpty(total) && TextUtils.isDigitsOnly(total)) {
            count = Math.max(1, Math.min(max, Integer.parseInt(total)));
        }
        hours = new String[count];
        for (int i = 0; i < count; i++) {
            // The label is i + 1, so the list starts at "1", not "0".
            hours[i] = String.valueOf(i + 1);
        }
    }

    public void setOnSelectListener(HourSelectListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity).setTitle("每次签到消耗课时").setItems(hours, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // The label string is passed back, not a number, so the receiver parses it if
                    // it needs one.
                    listener.onHourSelected(hours[which]);
                }
            }
        }).show();
    }
}
