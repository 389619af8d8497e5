/*
 * Lists the AddListBean rows of a TimetableAddQo as numbered, checkable cards. Each card lists its
 * time slots in a nested two-column RecyclerView run by the inner TimeSlotAdapter. The title
 * checkbox is checked from isSelected, and its taps reach the host through the child-click
 * listener.
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;

public class TimetableAddConfirmAdapter extends BaseQuickAdapter<TimetableAddQo.AddListBean, BaseViewHolder> {
    public TimetableAddConfirmAdapter(List<TimetableAddQo.AddListBean> data) {
        super(R.layout.item_timetable_add_confirm_list, data);
    }

    /**
     * Holds the inner adapter of whichever row was bound last; every convert call overwrites it,
     * so it never tracks one particular row.
     */
    private TimeSlotAdapter timeAdapter;

    @Override
    protected void convert(BaseViewHolder helper, TimetableAddQo.AddListBean item) {

        // Numbering is 1-based from the layout position, so the third row reads "   3.<course>
        // <class>".
        String text = "   " + (helper.getPosition() + 1) + "." + item.getCourseName() + " " + item.getClassName();
        helper.setText(R.id.cb_title, text);

        text = "";
        // A null or empty total leaves out the hours part. A repeat type other than "0", "1" or
        // "2" adds nothing, so the text can end as "8课时," or be empty.
        if (!TextUtils.isEmpty(item.getTotalClock())) {
            text += item.getTotalClock() + "课时,";
        }
        if ("0".equals(item.getRepeatType()))
            text += "不重复";
        else if ("1".equals(item.getRepeatType()))
            text += "每周重复";
        else if ("2".equals(item.getRepeatType()))
            text += "隔周重复";
        helper.setText(R.id.tv_0_2, text);

        helper.setText(R.id.tv_1_1, item.getTeacherName() + ", " + item.getClassroomName());
        helper.setText(R.id.tv_2_1, "开课时间 " + item.getStartDate());
        helper.setText(R.id.tv_2_2, "结课时间 " + item.getEndDate());

        RecyclerView timeRecyclerView = helper.getView(R.id.recyclerView);
        // The layout manager and adapter are created only for a fresh view. A recycled row keeps
        // both and just receives its time list through setNewData, so no new adapter is made per
        // bind.
        if (timeRecyclerView.getLayoutManager() == null) {
            timeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        if (timeRecyclerView.getAdapter() != null) {
            timeAdapter = (TimeSlotAdapter) timeRecyclerView.getAdapter();
            timeAdapter.setNewData(item.getTimeList());
        } else {
            timeAdapter = new TimeSlotAdapter(item.getTimeList());
            timeRecyclerView.setAdapter(timeAdapter);
        }

        helper.setChecked(R.id.cb_title, item.isSelected());
        helper.addOnClickListener(R.id.cb_title);
    }

    /**
     * One cell per TimeListBean, placed two per line by the parent's GridLayoutManager.
     */
    class TimeSlotAdapter extends BaseQuickAdapter<TimetableAddQo.AddListBean.TimeListBean, BaseViewHolder> {
        public TimeSlotAdapter(@Nullable List<TimetableAddQo.AddListBean.TimeListBean> data) {
            super(R.layout.item_timetable_add_confirm_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimetableAddQo.AddListBean.TimeListBean item) {
            helper.setText(R.id.tv_1, item.getWeekDay() + " " + item.getStartTime() + " - " + item.getEndTime());
            LinearLayout linearLayout = (LinearLayout) helper.getConvertView();
            // Even positions fall in the left grid column and odd ones in the right, so slot 0
            // aligns left and slot 1 aligns right. The cast requires the item layout's root to be
            // a LinearLayout.
            if (helper.getPosition() % 2 == 0) {
                linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }
    }
}
