/*
 * Draws section headers for a RecyclerView from a map of adapter position to group letter.
 * getItemOffsets reserves a bar-high gap above each row whose position is a key, and onDraw paints
 * the bar into that gap as rows scroll. onDrawOver paints the current group's bar over the list,
 * where the next bar pushes it up. The map is stored by reference, so its keys must track the
 * adapter's positions.
 */
package vip.uptime.b.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

import vip.uptime.b.app.R;

/**
 * A bar with the group's letter above the first row of each group (the map: that row's position to
 * the letter), and the bar of the group at the top kept floating over the list.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<Integer, String> groups;
    private final int height;
    private final Paint bar = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, Map<Integer, String> groups) {
        this.groups = groups;
        float density = context.getResources().getDisplayMetrics().density;
        // The bar is 28dp high; on a screen of density 3.0 that is 84 pixels.
        height = (int) (28 * density);
        bar.setColor(ContextCompat.getColor(context, R.color.color_F1F3F8));
        text.setColor(ContextCompat.getColor(context, R.color.color_9fa7b2));
        text.setTextSize(14 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows whose position is not a key get no offset and sit flush with the row above.
        outRect.set(0, groups.containsKey(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String letter = groups.get(parent.getChildAdapterPosition(child));
            // The bar fills the gap left by getItemOffsets, ending where the child's top begins.
            if (letter != null) drawBar(c, parent, child.getTop() - height, letter);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        // The adapter position of the topmost visible row.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String letter = null;
        for (Map.Entry<Integer, String> group : groups.entrySet()) {
            // Keeps the letter of the last group starting at or before that row, which is right
            // only when the map iterates keys in ascending order; with {0:A, 5:B, 9:C} and first 7
            // the result is B.
            if (group.getKey() <= first) letter = group.getValue();
        }
        // Rows above the first group get no floating bar.
        if (letter == null) return;
        // The next group's bar pushes this one up as it reaches the top.
        int top = 0;
        View second = parent.getChildAt(1);
        // When the second visible row starts the next group, its bar begins at second.getTop() -
        // height. For example, with height 84 and the second row's top at 120, min(0, 120 - 168) =
        // -48, so the floating bar is drawn 48 pixels above the top edge.
        if (second != null && groups.containsKey(first + 1)) top = Math.min(0, second.getTop() - 2 * height);
        drawBar(c, parent, top, letter);
    }

    private void drawBar(Canvas c, RecyclerView parent, int top, String letter) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, bar);
        // The text starts half a bar height in from the left padding, and its baseline sits at 70%
        // of the bar's height.
        c.drawText(letter, parent.getPaddingLeft() + height / 2f, top + height * 0.7f, text);
    }
}
