package com.zyyoona7.picker.ex;

import android.content.Context;
import android.widget.NumberPicker;

/** Stand-in for WheelPicker's MonthWheelView (com.zyyoona7, not served here): one wheel of DatePickerView. */
public class MonthWheelView extends NumberPicker {
    public MonthWheelView(Context context) {
        super(context);
    }
}
