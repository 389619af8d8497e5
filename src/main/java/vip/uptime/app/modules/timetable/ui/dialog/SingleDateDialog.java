/*
 * Bottom sheet with one wheel date picker that reports the chosen date to a listener on confirm.
 * It is built the same way as the range dialog: the picker opens on today within a window from
 * last year to next year. Its selection callback keeps selectedDate current, so confirm only reads
 * that field. Unlike the range dialog, confirm performs no validation and dismisses on every tap.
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

public class SingleDateDialog {

    private Dialog dialog;
    private View contentView;
    private TextView titleView, cancelButton, confirmButton;
    private OnSingleDateSelectedListener listener;
    private Date selectedDate;

    public SingleDateDialog(Context context) {
        // Uses the ActionSheetDialogStyle theme; the window is then anchored to the bottom and
        // stretched to the screen width.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_time_date_single_select, null);
        dialog.setContentView(contentView);
        // 获取Dialog布局
        Window window = dialog.getWindow();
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
                // When no listener is set, the tap only closes the dialog and the date is not
                // reported.
                if (listener != null)
                    listener.onDateSelected(selectedDate);
                dialog.dismiss();
            }
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month ends up holding 1 to 12 as passed to
        // setSelectedMonth and used in the seed string.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerView datePickerView1 = contentView.findViewById(R.id.dpv_custom_1);
        datePickerView1.setTextSize(16.0f, true);
        datePickerView1.setTextBoundaryMargin(0f, true);
        datePickerView1.setLineSpacing(30f);
        // Only three years are offered, centred on the current one.
        datePickerView1.setYearRange(year - 1, year + 1);
        datePickerView1.setSelectedYear(year);
        datePickerView1.setSelectedMonth(month);
        datePickerView1.setSelectedDay(day);
        datePickerView1.setLabelTextColor(Color.parseColor("#333333"));
        datePickerView1.setSelectedItemTextColor(Color.parseColor("#333333"));
        datePickerView1.setNormalItemTextColor(Color.parseColor("#bbbbbb"));
        // Seeded with today, so a confirm without any scrolling still reports a date.
        selectedDate = DateUtils.getDate(year + "-" + month + "-" + day, "yyyy-MM-dd");
        YearWheelView dpv1YearWheel = datePickerView1.getYearWv();
        DayWheelView dpv1DayWheel = datePickerView1.getDayWv();
        // The curve factor is set on the year and day wheels only; the month wheel is not given
        // one here.
        dpv1YearWheel.setCurvedArcDirectionFactor(0.65f);
        dpv1DayWheel.setCurvedArcDirectionFactor(0.65f);
        datePickerView1.setOnDateSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePickerView view, int year, int month, int day, @Nullable Date date) {
                // Replaced on each selection with the Date from the picker, and confirm reports
                // the last stored value.
                selectedDate = date;
            }
        });
    }

    /**
     * Can be called any time after construction, since titleView is bound in the constructor.
     */
    public void setTitle(String val) {
        titleView.setText(val);
    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnSingleDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSingleDateSelectedListener {
        void onDateSelected(Date selectedDate);
    }
}
