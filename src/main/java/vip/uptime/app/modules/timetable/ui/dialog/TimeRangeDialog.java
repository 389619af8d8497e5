/*
 * Centred dialog with four wheels for a start and an end time of day, reported as hour:minute
 * strings. The wheels are filled once in the constructor. Confirm reads their current items, joins
 * each hour with its minute and compares the two times as text before calling the listener. An end
 * time that is not later than the start shows a toast and keeps the dialog open.
 */
package vip.uptime.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import vip.uptime.b.app.R;
import vip.uptime.b.app.widget.wheelview.WheelView;
import vip.uptime.core.utils.AppUtils;

public class TimeRangeDialog {

    private Dialog dialog;
    private View contentView;
    private WheelView startHourWheel, startMinuteWheel, endHourWheel, endMinuteWheel;
    private TextView cancelButton, confirmButton;
    private OnTimeRangeSelectedListener listener;
    private String selectedStart, selectedEnd;

    public TimeRangeDialog(final Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_select, null);
        dialog.setContentView(contentView);
        // 获取Dialog布局
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        // 获取window的LayoutParams
        WindowManager.LayoutParams params = win.getAttributes();
        // A fixed 290 by 345 dp box, converted to pixels for the current screen density.
        params.width = AppUtils.dip2px(context, 290f);
        params.height = AppUtils.dip2px(context, 345f);
        win.setAttributes(params);

        startHourWheel = contentView.findViewById(R.id.wv1);
        startMinuteWheel = contentView.findViewById(R.id.wv2);
        endHourWheel = contentView.findViewById(R.id.wv3);
        endMinuteWheel = contentView.findViewById(R.id.wv4);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_ok);

        // Each wheel gets its own fresh list. The hour lists run from "0" to "23", so position n
        // holds hour n; the minute lists run from "00" to "59".
        startHourWheel.setItems(createHours(), 8);
        startMinuteWheel.setItems(createMinutes(), 0);
        endHourWheel.setItems(createHours(), 9);
        endMinuteWheel.setItems(createMinutes(), 0);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm neither validates the times nor dismisses the
                // dialog.
                if (listener != null) {
                    String startHoursString = startHourWheel.getSelectedItem();
                    String startMinuteString = startMinuteWheel.getSelectedItem();
                    String endHoursString = endHourWheel.getSelectedItem();
                    String endMinuteString = endMinuteWheel.getSelectedItem();
                    // Hours are unpadded and minutes padded, so a time before ten o'clock is 4
                    // characters, as in "9:05", and a later one is 5, as in "14:30".
                    selectedStart = startHoursString + ":" + startMinuteString;
                    selectedEnd = endHoursString + ":" + endMinuteString;
                    String toCompareEnd = selectedEnd, toCompareStart = selectedStart;
                    // Padding to five characters makes text order match time order. For example,
                    // "9:30" becomes "09:30", and "10:00".compareTo("09:30") is positive, whereas
                    // the unpadded "10:00" would sort before "9:30".
                    if (toCompareEnd.length() == 4) toCompareEnd = "0" + toCompareEnd;
                    if (toCompareStart.length() == 4) toCompareStart = "0" + toCompareStart;
                    // The test is strictly greater, so equal start and end times are rejected with
                    // the toast.
                    if (toCompareEnd.compareTo(toCompareStart) > 0) {
                        listener.onRangeSelected(selectedStart, selectedEnd);
                        dialog.dismiss();
                    } else {
                        AppUtils.makeText(context, "下课时间必须大于上课时间");
                    }
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnTimeRangeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a raw ArrayList of hour strings from 0 to 23 with no leading zeros, which is why the
     * compare step pads them.
     */
    private ArrayList createHours() {
        ArrayList hours = new ArrayList<>();

        for (int i = 0; i <= 23; ++i) {
            hours.add(String.valueOf(i));
        }

        return hours;
    }

    private ArrayList createMinutes() {
        ArrayList minutes = new ArrayList<>();

        for (int i = 0; i < 60; ++i) {
            // Values below 10 get a leading zero, so every minute string is exactly two
            // characters.
            String s = i < 10 ? "0" + i : i + "";
            minutes.add(s);
        }

        return minutes;
    }

    public interface OnTimeRangeSelectedListener {
        void onRangeSelected(String from, String to);
    }
}
