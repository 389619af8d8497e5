/*
 * Draws one title cell per TimetableSelectTimeTitleEntity: position 0 is a week label and the rest
 * show weekday and date. Colours follow a priority: today first, then the selectedPosition the
 * host sets, then the default. The week label compares the shown week with the week holding the
 * date captured at construction, and when they differ it offers a tappable "返回本周".
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeTitleEntity;
import vip.uptime.core.utils.DateUtils;

public class TimetableSelectTitleAdapter extends BaseQuickAdapter<TimetableSelectTimeTitleEntity, BaseViewHolder> {
    private Context context;
    /**
     * Fixed when the adapter is built; the current-week check uses this instant, not the time of
     * each bind.
     */
    private Date today = new Date();
    /**
     * Null means no cell is selected. The setter does not refresh the list, so a new value shows
     * only on later binds.
     */
    private Integer selectedPosition;

    public TimetableSelectTitleAdapter(Context context, @Nullable List<TimetableSelectTimeTitleEntity> data) {
        super(R.layout.item_timetable_new_title, data);
        this.context = context;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableSelectTimeTitleEntity item) {
        // Today's styling wins: a cell that is both today and selected stays black with white
        // text.
        if (item.isToday()) {
            helper.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_data, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.white));
        } else if ( selectedPosition != null && selectedPosition == helper.getAdapterPosition()) {
            helper.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_data, context.getResources().getColor(R.color.color_6478D3));
            helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.color_6478D3));
        } else {
            helper.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_data, context.getResources().getColor(R.color.color_4b4b4b));
            helper.setTextColor(R.id.tv_week, context.getResources().getColor(R.color.color_4b4b4b));
        }

        if (helper.getAdapterPosition() == 0) {
            // Both dates are formatted as yyyy-MM-dd, so only the calendar day is compared and the
            // time of day is ignored.
            String thisWeekStart = DateUtils.getString(DateUtils.getMonday(today), "yyyy-MM-dd");
            String shownWeekStart = DateUtils.getString(item.getWeekStart(), "yyyy-MM-dd");
            TextView textView = helper.getView(R.id.tv_week);
            if (thisWeekStart.equals(shownWeekStart)) {
                textView.setText("本周");
                textView.setTextSize(14);
                // In the current week the label is left without a click listener. Otherwise it is
                // registered for child clicks and drawn blue over the colour chosen above.
                helper.setOnClickListener(R.id.tv_week, null);
            } else {
                textView.setText("返回本周");
                textView.setTextSize(9);
                textView.setTextColor(Color.parseColor("#4A90E2"));
                helper.addOnClickListener(R.id.tv_week);
            }
            // The first cell shows only the week label, so its date view is GONE.
            helper.setGone(R.id.tv_data, false);
        } else {
            helper.setGone(R.id.tv_data, true);
            helper.setText(R.id.tv_week, item.getWeek());
            helper.setText(R.id.tv_data, item.getDate());
        }
    }
}
