/*
 * Shows each student of one timetable entry as a row with the student's name and a Glide-loaded
 * avatar, using the shared avatar options. convert hands every row to bindStudent, which picks the
 * avatar border colour from the row's adapter position.
 */
package vip.uptime.teaching.app.modules.home.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;

public class ClockInStudentAdapter extends BaseQuickAdapter<HomeEntity.KebiaoResultListBean.StuListBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.KebiaoResultListBean.StuListBean item) {
        bindStudent(helper,item);
    }

    /**
     * The row layout is fixed, so callers only supply the student list, which may be null.
     */
    public ClockInStudentAdapter(@Nullable List data) {
        super(R.layout.item_home_timetable_clock_in_list, data);
    }



    protected void bindStudent(BaseViewHolder helper,HomeEntity.KebiaoResultListBean.StuListBean item) {
        helper.setText(R.id.txt_name,item.getName());

        RoundedImageView img = helper.getView(R.id.user_avatar);
        Glide.with(mContext).load(item.getPhoto()).apply(ImageOptions.avatarOptions).into(img);
        // the first two students get a highlighted avatar border
        if (helper.getAdapterPosition()<2){
            helper.setBackgroundRes(R.id.user_avatar,R.drawable.bg_user_avatar_yellow);
        }else {
            // Rows are recycled, so the gray border has to be set explicitly here; otherwise a
            // view that once held row 0 or 1 would keep its yellow border at a later position.
            helper.setBackgroundRes(R.id.user_avatar,R.drawable.bg_user_avatar_gray);
        }

    }

}
