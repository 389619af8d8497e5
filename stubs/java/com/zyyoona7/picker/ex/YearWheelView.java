package com.zyyoona7.picker.ex;

import android.content.Context;
import android.widget.NumberPicker;

/** Stand-in for WheelPicker's YearWheelView (com.zyyoona7, not served here): one wheel of DatePickerView. */
public class YearWheelView extends NumberPicker {
    public YearWheelView(Context context) {
        super(context);
    }

    /** The 3D curve of the real wheel; a NumberPicker draws flat. */
    public void setCurvedArcDirectionFactor(float curvedArcDirectionFactor) {
    }
}
