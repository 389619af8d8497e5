/*
 * A NumberPicker whose values 0..n-1 index a list of strings. Each value shows its string, and
 * getSelectedItem returns the string at the current value.
 */
package vip.uptime.b.app.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/** A wheel of text items, one of them selected. */
public class WheelView extends NumberPicker {
    private ArrayList<String> items = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(ArrayList<String> items, int selected) {
        this.items = items;
        // The old labels are cleared first so that they are never indexed against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list gives -1, and NumberPicker rejects a negative maximum.
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(selected);
    }

    public String getSelectedItem() {
        return items.get(getValue());
    }
}
