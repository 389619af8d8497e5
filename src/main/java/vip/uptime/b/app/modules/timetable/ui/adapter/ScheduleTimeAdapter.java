/*
 * Binds time slots to rows showing "start-end" and a colour swatch. Taps on the swatch and on
 * tv_del are handed to one optional listener. A swatch tap changes the entity's colour in place to
 * the next one in COLORS, redraws the list and then reports the new colour. A delete tap only
 * reports the slot, leaving the list unchanged.
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.ScheduleTimeListEntity;

/** The store's time slots: tapping a slot's colour (v_color) gives it the next colour, tv_del deletes it. */
public class ScheduleTimeAdapter extends BaseQuickAdapter<ScheduleTimeListEntity, BaseViewHolder> {
    /**
     * The cycle order of the swatch colours; a slot with no colour is drawn in the first one.
     */
    private static final List<String> COLORS = Arrays.asList("#6478D3", "#EC5281", "#50E3C2", "#F5A623");
    /**
     * Optional; when it is null, colour changes still show on screen but nothing is reported.
     */
    private OnScheduleTimeActionListener listener;

    public interface OnScheduleTimeActionListener {
        void onColorChanged(ScheduleTimeListEntity scheduleTime, String color);

        void onDeleteClick(ScheduleTimeListEntity scheduleTime);
    }

    public ScheduleTimeAdapter(List<ScheduleTimeListEntity> data) {
        super(R.layout.item_schedule_time, data);
    }

    public void setOnScheduleTimeActionListener(OnScheduleTimeActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScheduleTimeListEntity item) {
        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        // Null or empty colours fall back to the first entry; Color.parseColor throws on text it
        // cannot parse.
        String color = TextUtils.isEmpty(item.getColor()) ? COLORS.get(0) : item.getColor();
        helper.getView(R.id.v_color).setBackgroundColor(Color.parseColor(color));
        helper.setOnClickListener(R.id.v_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf gives -1 for a colour not in the list (including null), so the next one
                // is index 0. Otherwise the index steps and wraps; for example, "#F5A623" at index
                // 3 becomes (3+1)%4 = 0, which is "#6478D3".
                String next = COLORS.get((COLORS.indexOf(item.getColor()) + 1) % COLORS.size());
                item.setColor(next);
                // The entity is already changed and the list redrawn before the listener hears
                // about it.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onColorChanged(item, next);
                }
            }
        });
        helper.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Removal is up to the listener; the adapter itself keeps the row.
                    listener.onDeleteClick(item);
                }
            }
        });
    }
}
