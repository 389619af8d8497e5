/*
 * Bottom sheet that lets the user pick a start date and an end date on two wheel pickers, then
 * hands the pair to a listener. Both pickers open on today within a three-year window. Their
 * selection callbacks keep startDate and endDate current, so the confirm handler reads these
 * fields instead of querying the pickers. Confirm checks the optional lower bound first and then
 * the order of the two dates. If either check fails, it shows a toast and leaves the dialog open.
 */
package vip.uptime.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;
import java.util.Date;

import vip.uptime.b.app.R;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class DateRangeDialog {

    private Dialog dialog;
    private View contentView;
    private TextView titleView, cancelButton, confirmButton;
    private OnDateRangeSelectedListener listener;
    private Date startDate, endDate;
    /**
     * Optional lower bound for the start date; while it stays null the confirm handler skips that
     * check entirely.
     */
    private Date minDate = null;

    public DateRangeDialog(Context context) {
        initView(context);
    }

    public DateRangeDialog(Context context, String minTime) {
        // A null minTime leaves minDate null. Otherwise the string is read with the yyyy-MM-dd
        // pattern, and initView runs only after this, though the field is read at click time
        // anyway.
        if (minTime != null)
            minDate = DateUtils.getDate(minTime, "yyyy-MM-dd");
        initView(context);
    }

    private void initView(final Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_time_date_select, null);
        dialog.setContentView(contentView);
        // 获取Dialog布局
        Window window = dialog.getWindow();
        // Pinned to the bottom edge and widened to the full screen width so the dialog sits like
        // an action sheet.
        window.setGravity(Gravity.BOTTOM);
        // 获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppUtils.getScreenWidth(context);
        window.setAttributes(attributes);

        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_ok);
        titleView = contentView.findViewById(R.id.tv_title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the order test, so a start before minDate is reported even when
                // the range is also reversed. A start equal to minDate passes because the
                // comparison is strict.
                if (minDate != null && startDate.getTime() < minDate.getTime()) {
                    AppUtils.makeText(context, "开始时间必须大于" + DateUtils.getString(minDate, "yyyy-MM-dd"));
                    return;
                }
                // The comparison is strict, so a range whose start and end are the same instant is
                // accepted.
                if (startDate.getTime() > endDate.getTime()) {
                    AppUtils.makeText(context, "开始时间必须小于结束时间");
                    return;
                }
                // With no listener set, the dialog still dismisses, so the chosen range simply
                // goes nowhere.
                if (listener != null)
                    listener.onRangeSelected(startDate, endDate);
                dialog.dismiss();
            }
        });

        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1 to 12 value passed to
        // setSelectedMonth and built into the seed date strings.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerView startDatePicker = contentView.findViewById(R.id.dpv_custom_1);
        DatePickerView endDatePicker = contentView.findViewById(R.id.dpv_custom_2);
        startDatePicker.setTextSize(16.0f, true);
        startDatePicker.setTextBoundaryMargin(0f, true);
        startDatePicker.setLineSpacing(30f);
        // The year wheel offers only last year, this year and next year, so a chosen date cannot
        // leave that span.
        startDatePicker.setYearRange(year - 1, year + 1);
        startDatePicker.setSelectedYear(year);
        startDatePicker.setSelectedMonth(month);
        startDatePicker.setSelectedDay(day);
        startDatePicker.setLabelTextColor(Color.parseColor("#333333"));
        startDatePicker.setSelectedItemTextColor(Color.parseColor("#333333"));
        startDatePicker.setNormalItemTextColor(Color.parseColor("#bbbbbb"));
        // Seeds startDate with today, so confirming without scrolling yields today. The string is
        // built from unpadded numbers and read back with the yyyy-MM-dd pattern.
        startDate = DateUtils.getDate(year + "-" + month + "-" + day, "yyyy-MM-dd");
        YearWheelView dpv1YearWheel = startDatePicker.getYearWv();
        DayWheelView dpv1DayWheel = startDatePicker.getDayWv();
        dpv1YearWheel.setCurvedArcDirectionFactor(0.65f);
        dpv1DayWheel.setCurvedArcDirectionFactor(0.65f);
        // Every selection overwrites startDate with the Date the picker supplies. The callback's
        // year, month and day parameters shadow the outer locals.
        startDatePicker.setOnDateSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date) {
                startDate = date;
            }
        });


        endDatePicker.setTextSize(16.0f, true);
        endDatePicker.setTextBoundaryMargin(0f, true);
        endDatePicker.setLineSpacing(30f);
        endDatePicker.setYearRange(year - 1, year + 1);
        endDatePicker.setSelectedYear(year);
        endDatePicker.setSelectedMonth(month);
        endDatePicker.setSelectedDay(day);
        // Same seed as startDate, so the default range runs from today to today and passes the
        // order check unchanged.
        endDate = DateUtils.getDate(year + "-" + month + "-" + day, "yyyy-MM-dd");
        endDatePicker.setLabelTextColor(Color.parseColor("#333333"));
        endDatePicker.setSelectedItemTextColor(Color.parseColor("#333333"));
        endDatePicker.setNormalItemTextColor(Color.parseColor("#bbbbbb"));
        endDatePicker.setOnDateSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date) {
                // Last selection wins; confirm compares whatever value was stored here most
                // recently.
                endDate = date;
            }
        });
    }

    public void setTitle(String val) {
        titleView.setText(val);
    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnDateRangeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateRangeSelectedListener {
        void onRangeSelected(Date startDate, Date endDate);
    }
}
