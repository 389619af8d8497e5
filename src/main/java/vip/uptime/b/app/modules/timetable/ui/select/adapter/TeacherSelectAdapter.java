/*
 * Shows teachers in a selection list with avatar, name and course names, and reports taps on each
 * row's call area. Glide loads the avatar from the photo value using the shared avatar options.
 */
package vip.uptime.b.app.modules.timetable.ui.select.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;

public class TeacherSelectAdapter extends BaseQuickAdapter<TeacherSelectListEntity.TeacherListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TeacherSelectListEntity.TeacherListBean entity) {
        RoundedImageView imgHead = helper.getView(R.id.img_avatar);
        // mContext is the adapter's context, so the Glide request is tied to it.
        Glide.with(this.mContext).load(entity.getPhoto()).apply(ImageOptions.avatarOptions).into(imgHead);
        helper.setText(R.id.txt_title, entity.getName());
        helper.setText(R.id.txt_content, entity.getCourseNames());
        // Registers ll_call as a child click, so the owner's item-child-click listener receives it
        // apart from a whole-row click.
        helper.addOnClickListener(R.id.ll_call);
    }

    public TeacherSelectAdapter(List<TeacherSelectListEntity.TeacherListBean> data) {
        // Rows use the teacher list layout, which has the avatar, text fields and call area used
        // in convert.
        super(R.layout.item_class_select_teacher_list, data);
    }
}
