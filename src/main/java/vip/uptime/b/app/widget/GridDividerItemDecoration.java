/*
 * Surrounds each RecyclerView item with a band of one colour. getItemOffsets makes room on the
 * left, right and bottom of every item and above position 0. onDraw fills a rectangle that reaches
 * space beyond each child on every side, and the child then paints over its own part.
 */
package vip.uptime.b.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Space of one colour around every item: at the sides, below each and above the first. */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only position 0 gets a top gap, so each following item uses the bottom gap of the one
        // above rather than doubling it.
        outRect.set(space, parent.getChildAdapterPosition(view) == 0 ? space : 0, space, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() - space, child.getTop() - space, child.getRight() + space, child.getBottom() + space, paint);
        }
    }
}
