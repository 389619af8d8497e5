/*
 * Fills a timetable grid in which each run of eight adapter positions forms one row. The first
 * cell of a row shows a time range. The other seven show a booked course, a count when several
 * courses share the cell, or an empty slot that may be marked selected. Row backgrounds alternate,
 * and occupied cells are tinted according to isStop.
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;

public class TimetableGridAdapter extends BaseQuickAdapter<TimetableSelectTimeEntity.KebiaoResultListBean, BaseViewHolder> {
    public TimetableGridAdapter(@Nullable List<TimetableSelectTimeEntity.KebiaoResultListBean> data) {
        super(R.layout.item_timetable_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableSelectTimeEntity.KebiaoResultListBean item) {
        // Integer division gives the row index, so positions 0-7 are white, 8-15 are F7FCFC and
        // 16-23 are white again. Setting this on every bind also clears a selection drawable left
        // on a recycled cell.
        if (((helper.getAdapterPosition() / 8) % 2) == 0) {
            helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(R.color.color_F7FCFC));
        }
        // For example, 16 and 24 are time cells, while 17 (17 % 8 = 1) is a course cell.
        if (helper.getAdapterPosition() % 8 == 0) {    // 时间格
            helper.setGone(R.id.tv_time, true);
            helper.setGone(R.id.ll_course, false);
            helper.setText(R.id.tv_time, item.getStartTime() + "\n-\n" + item.getEndTime());
        } else {    // 课程格
            helper.setGone(R.id.tv_time, false);
            if (!item.isEnable()) {    // 已有课程
                helper.setGone(R.id.ll_course, true);
                // Three entries give "有3节课" with class, teacher and room hidden. A list of one, or
                // of none, takes the detail branch.
                if (item.getKebiaoCount().size() > 1) {  // 同一格有多个课程
                    helper.setText(R.id.tv_course, "有" + item.getKebiaoCount().size() + "节课");
                    // The count label fills the cell while the detail fields are hidden.
                    helper.getView(R.id.tv_course).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    helper.setGone(R.id.tv_ClassName, false);
                    helper.setGone(R.id.tv_TeacherName, false);
                    helper.setGone(R.id.tv_ClassRoomName, false);
                } else {
                    // Back to the layout's own height, so a cell that showed a count leaves room
                    // for the detail fields again.
                    helper.getView(R.id.tv_course).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    helper.setText(R.id.tv_course, item.getCourseName());
                    helper.setText(R.id.tv_ClassName, item.getClassName());
                    helper.setText(R.id.tv_TeacherName, item.getTeacherName());
                    helper.setText(R.id.tv_ClassRoomName, item.getClassRoomName());

                    helper.setGone(R.id.tv_ClassName, true);
                    helper.setGone(R.id.tv_TeacherName, true);
                    helper.setGone(R.id.tv_ClassRoomName, true);
                }
                // Both branches set the icon and the fill, so a recycled cell never keeps the
                // suspended look. Only isStop "1" gives the grey fill and the icon.
                if ("1".equals(item.getIsStop())) {   // 是否停课的课程
                    helper.setGone(R.id.iv_suspend, true);
                    helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_CDCDD7));
                } else {
                    helper.setGone(R.id.iv_suspend, false);
                    helper.getView(R.id.ll_course).setBackgroundColor(mContext.getResources().getColor(R.color.color_bb));
                }
            } else {    // 空课程格
                helper.setGone(R.id.ll_course, false);
                // Only a selected empty cell changes its background; an unselected one keeps the
                // row colour set above.
                if (item.isSelect()) helper.getView(R.id.ll_content).setBackgroundResource(R.drawable.bg_timetable_select_time);
            }
        }
    }
}
