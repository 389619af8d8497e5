/*
 * Shows TimetableAllListEntity rows as checkable cards from item_timetable_list_del. The title
 * checkbox mirrors each item's isSelected flag and reports taps through the child-click listener.
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.core.utils.AppUtils;

public class TimetableAllListDelAdapter extends BaseQuickAdapter<TimetableAllListEntity, BaseViewHolder> {
    public TimetableAllListDelAdapter(List<TimetableAllListEntity> data) {
        super(R.layout.item_timetable_list_del, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableAllListEntity item) {

        // Every bind resets all four margins on the recycled view. The first card gets 10dp on all
        // sides and later cards drop the top one, so neighbours sit 10dp apart.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        int px10 = AppUtils.dip2px(mContext, 10);
        if (helper.getPosition() == 0) {
            params.setMargins(px10, px10, px10, px10);
        } else {
            params.setMargins(px10, 0, px10, px10);
        }


        String text = "   " + item.getCourseName() + " " + item.getClassName();
        helper.setText(R.id.cb_title, text);

        // Uses getSingleClockCount and always appends 课时, whatever the count holds, so 2 reads
        // "2课时,<repeat type>".
        text = item.getSingleClockCount() + "课时," + item.getRepeatType();
        helper.setText(R.id.tv_0_2, text);

        helper.setText(R.id.tv_1_1, item.getTeacherName() + ", " + item.getClassRoomName());
        helper.setText(R.id.tv_1, item.getWeekDay() +"  "+ item.getStartTime() + " -" + item.getEndTime());
        helper.setText(R.id.tv_2_1, item.getStartDate() + " 至 " + item.getEndDate());
        helper.setText(R.id.tv_2_2, "已上课时：" + item.getClockCount());

        // The badge shows only for isExpire "1"; otherwise it is INVISIBLE and keeps its space.
        helper.setVisible(R.id.ll_isExpire, "1".equals(item.getIsExpire()));

        helper.setChecked(R.id.cb_title, item.isSelected());
        helper.addOnClickListener(R.id.cb_title);
    }

}
