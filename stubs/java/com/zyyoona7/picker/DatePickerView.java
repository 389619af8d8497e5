/*
 * Imitates the WheelPicker library's date picker with three platform NumberPicker wheels in a
 * horizontal LinearLayout, which draw as flat spinners, not as the library's own drawn wheels.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for WheelPicker's DatePickerView (com.zyyoona7, not served here): year, month and day
 * wheels (platform NumberPickers) side by side; each pick, by hand or by setSelectedX, reports the
 * date. The day wheel follows the month's length. The text styling calls draw nothing different.
 */
public class DatePickerView extends LinearLayout {
    private final YearWheelView mYearWv;
    private final MonthWheelView mMonthWv;
    private final DayWheelView mDayWv;
    private OnDateSelectedListener mOnDateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView datePickerView, int year, int month, int day, @Nullable Date date);
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mYearWv = new YearWheelView(context);
        mMonthWv = new MonthWheelView(context);
        mDayWv = new DayWheelView(context);
        mMonthWv.setMinValue(1);
        mMonthWv.setMaxValue(12);
        mDayWv.setMinValue(1);
        mDayWv.setMaxValue(31);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onSelected();
            }
        };
        for (NumberPicker wheel : new NumberPicker[]{mYearWv, mMonthWv, mDayWv}) {
            wheel.setOnValueChangedListener(changed);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onSelected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearWv.getValue(), mMonthWv.getValue() - 1, 1);
        mDayWv.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, mDayWv.getValue());
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateSelected(this, mYearWv.getValue(), mMonthWv.getValue(), mDayWv.getValue(), calendar.getTime());
        }
    }

    public void setYearRange(int start, int end) {
        mYearWv.setMinValue(start);
        mYearWv.setMaxValue(end);
    }

    public void setSelectedYear(int year) {
        mYearWv.setValue(year);
        onSelected();
    }

    public void setSelectedMonth(int month) {
        mMonthWv.setValue(month);
        onSelected();
    }

    public void setSelectedDay(int day) {
        mDayWv.setValue(day);
        onSelected();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }

    public YearWheelView getYearWv() {
        return mYearWv;
    }

    public MonthWheelView getMonthWv() {
        return mMonthWv;
    }

    public DayWheelView getDayWv() {
        return mDayWv;
    }

    /**
     * This and the styling setters below ignore their arguments and do nothing, whereas the
     * library's DatePickerView applies size, margin, spacing and colour to what it draws.
     */
    public void setTextSize(float textSize, boolean isDp) {
    }

    public void setTextBoundaryMargin(float textBoundaryMargin, boolean isDp) {
    }

    public void setLineSpacing(float lineSpacing) {
    }

    public void setLabelTextColor(int textColor) {
    }

    public void setSelectedItemTextColor(int textColor) {
    }

    public void setNormalItemTextColor(int textColor) {
    }
}
