/*
 * Binds each TimetableAllListEntity into a card from item_timetable_scheduled_course_list by
 * joining its fields into display strings. Only the tv_0_2 label is wired for taps, which reach
 * the host through the adapter's child-click listener.
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.core.utils.AppUtils;

public class ScheduledCourseListAdapter extends BaseQuickAdapter<TimetableAllListEntity, BaseViewHolder> {
    public ScheduledCourseListAdapter(@Nullable List<TimetableAllListEntity> data) {
        super(R.layout.item_timetable_scheduled_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableAllListEntity item) {
        // Views are recycled, so both branches set all four margins. Only the first card gets a
        // 10dp top margin and every card a 10dp bottom, which leaves 10dp gaps between cards
        // without doubling them.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        int px10 = AppUtils.dip2px(mContext, 10);
        if (helper.getPosition() == 0) {
            params.setMargins(px10, px10, px10, px10);
        } else {
            params.setMargins(px10, 0, px10, px10);
        }
        String text = item.getCourseName() + " " + item.getClassName();
        helper.setText(R.id.cb_title, text);

        // A purely numeric total gets the 课时 unit, so "12" with repeat type X gives "12课时,X". Any
        // other text is shown unchanged before the comma.
        text = (TextUtils.isDigitsOnly(item.getTotalClock()) ? item.getTotalClock() + "课时" : item.getTotalClock()) + "," + item.getRepeatType();
        helper.setText(R.id.tv_1_2, text);

        helper.setText(R.id.tv_1_1, item.getTeacherName() + ", " + item.getClassRoomName());
        helper.setText(R.id.tv_1, item.getWeekDay() + "  " + item.getStartTime() + " -" + item.getEndTime());
        helper.setText(R.id.tv_2_1, item.getStartDate() + " 至 " + item.getEndDate());
        helper.setText(R.id.tv_2_2, "已上课时：" + item.getClockCount());

        // The badge shows only when isExpire is "1"; otherwise it is INVISIBLE and still takes its
        // space.
        helper.setVisible(R.id.ll_isExpire, "1".equals(item.getIsExpire()));
        // Visible only for a non-null, non-empty TiaokeDateList, otherwise GONE; its taps go to
        // the host's child-click listener.
        helper.setGone(R.id.tv_0_2, item.getTiaokeDateList() != null && item.getTiaokeDateList().size() > 0);
        helper.addOnClickListener(R.id.tv_0_2);
    }
}
