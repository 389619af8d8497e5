/*
 * Shows an AlertDialog of NumberPicker wheels for choosing a date and, when enabled, a time. The
 * start and end strings are parsed once in the constructor. showSpecificTime and setIsLoop must
 * come before show, because show reads both flags while it builds the wheels. Confirm rebuilds the
 * picked time from the wheels, clamps it into the start–end range and hands it to the
 * ResultHandler as a string in FORMAT.
 */
package vip.uptime.b.app.widget.timepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

import vip.uptime.core.utils.DateUtils;

/**
 * Picks a time between a start and an end ("yyyy-MM-dd HH:mm") on wheels: year, month, day and, with
 * showSpecificTime(true), hour and minute. The time picked, kept within the start and the end, goes to
 * the ResultHandler in the same form.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final String title;
    private final ResultHandler handler;
    private final Date startDate;
    private final Date endDate;
    private boolean showSpecificTime;
    private boolean loop;

    public CustomDatePicker(Context context, String title, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.title = title;
        this.handler = handler;
        // getDate gives null for text that doesn't parse in FORMAT, so both bounds must be given
        // as "yyyy-MM-dd HH:mm".
        this.startDate = DateUtils.getDate(startDate, FORMAT);
        this.endDate = DateUtils.getDate(endDate, FORMAT);
    }

    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
    }

    /** Whether the wheels run round from their last value to their first. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** Opens on the time given, or on the start when it doesn't read. */
    public void show(String time) {
        Date date = DateUtils.getDate(time, FORMAT);
        final Calendar calendar = Calendar.getInstance();
        // This calendar gives the wheels their first values. It is later reused by the month
        // listener.
        calendar.setTime(date == null ? startDate : date);
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        LinearLayout wheels = new LinearLayout(context);
        // The year wheel spans only the start and end years. Example: start 2023-05-01 and end
        // 2025-03-01 give years 2023 to 2025.
        final NumberPicker year = wheel(wheels, start.get(Calendar.YEAR), end.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        // Calendar months run 0 to 11, so the wheel shows them as 1 to 12.
        final NumberPicker month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
        // The day wheel starts with the length of the opening month, e.g. 29 for February 2024.
        final NumberPicker day = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = wheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = wheel(wheels, 0, 59, calendar.get(Calendar.MINUTE));
        // The hour and minute wheels are always built. When they are hidden, confirm uses 0 for
        // both.
        hour.setVisibility(showSpecificTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showSpecificTime ? View.VISIBLE : View.GONE);
        // The day wheel holds the days of the month the other two wheels show.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Day 1 is set so that switching from a long month can't roll the calendar into
                // the next one. Example: February 2023 has a maximum of 28.
                calendar.set(year.getValue(), month.getValue() - 1, 1);
                // Lowering the maximum pulls a higher day down to it, e.g. 31 becomes 28.
                day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear() zeroes the seconds and milliseconds, so the result holds only
                        // the wheel fields.
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue(),
                                showSpecificTime ? hour.getValue() : 0, showSpecificTime ? minute.getValue() : 0);
                        Date time = picked.getTime();
                        // Out-of-range picks are clamped. Example: start 2024-01-01 08:30 and a
                        // date-only pick of 2024-01-01 (00:00) give 08:30.
                        if (time.before(startDate)) time = startDate;
                        if (time.after(endDate)) time = endDate;
                        handler.handle(DateUtils.getString(time, FORMAT));
                    }
                }).show();
    }

    private NumberPicker wheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // The loop flag is read here, while each wheel is made, so setIsLoop has no effect on a
        // dialog already open.
        picker.setWrapSelectorWheel(loop);
        // A weight of 1 with zero width splits the row evenly between the wheels.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
