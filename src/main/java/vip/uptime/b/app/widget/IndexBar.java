/*
 * Builds a vertical column of tappable letters with one TextView per entry given to setNavigators,
 * centred in the layout. A tap passes that letter to the registered listener.
 */
package vip.uptime.b.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import vip.uptime.b.app.R;

/** The letters of a grouped list down its side; touching one tells the listener which. */
public class IndexBar extends LinearLayout {
    private OnTouchingLetterChangeListener listener;

    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * The class has only the two-argument constructor, which is the one a layout inflater uses.
     */
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    /** One letter for each group the list shows, in its order. */
    public void setNavigators(List<String> letters) {
        // Clearing first makes each call replace the whole column instead of appending to it.
        removeAllViews();
        for (final String letter : letters) {
            TextView view = new TextView(getContext());
            view.setText(letter);
            view.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, so it looks smaller on denser screens.
            view.setPadding(8, 4, 8, 4);
            view.setTextColor(getResources().getColor(R.color.color_579FFB));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before a listener is set is ignored; each view captures its own
                    // letter, so duplicate entries send the same string.
                    if (listener != null) listener.onTouchingLetterChanged(letter);
                }
            });
            addView(view);
        }
    }
}
