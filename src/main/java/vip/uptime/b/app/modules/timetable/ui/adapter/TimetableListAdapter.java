/*
 * Binds each CourseListBean of a TimetableListEntity into a card showing teacher, room, course
 * with class, time range and the teacher's avatar. Two status icons are driven by flags equal to
 * "1".
 */
package vip.uptime.b.app.modules.timetable.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableListEntity;
import vip.uptime.core.utils.AppUtils;

public class TimetableListAdapter extends BaseQuickAdapter<TimetableListEntity.CourseListBean, BaseViewHolder> {
    public TimetableListAdapter(@Nullable List<TimetableListEntity.CourseListBean> data) {
        super(R.layout.item_timetable_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableListEntity.CourseListBean item) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        int margin = AppUtils.dip2px(mContext, 10);
        // Every card gets a 10dp top margin and only the last card gets a bottom margin. A
        // one-item list hits the first branch, so its only card gets no bottom margin.
        if (helper.getPosition() == 0) {
            params.setMargins(margin, margin, margin, 0);
        } else if (helper.getPosition() == getData().size() - 1) {
            params.setMargins(margin, margin, margin, margin);
        } else {
            params.setMargins(margin, margin, margin, 0);
        }
        helper.setText(R.id.txt_name, item.getTeacherName())
                .setText(R.id.txt_classroom, item.getRoom())
                .setText(R.id.txt_class_name, item.getCourseName() + " " + item.getClassName())
                .setText(R.id.txt_time, item.getStartTime() + "-" + item.getEndTime());
        RoundedImageView imageView = helper.getView(R.id.user_avatar);
        // 使用glide加载头像
        Glide.with(mContext).load(item.getTeacherAvatar()).apply(ImageOptions.defaultOptions).into(imageView);

        // The suspend icon is GONE unless isStop is "1". The appointment icon is INVISIBLE, and
        // keeps its space, unless yueOpen is "1".
        helper.setGone(R.id.iv_suspend, "1".equals(item.getIsStop()));
        helper.setVisible(R.id.iv_appoint, "1".equals(item.getYueOpen()));
    }
}
