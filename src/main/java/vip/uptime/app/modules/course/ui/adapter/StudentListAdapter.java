/*
 * Shows a class's students as rows with a name and a rounded avatar that Glide loads from the
 * photo with the shared avatar options, over a background that alternates by position.
 */
package vip.uptime.app.modules.course.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;

public class StudentListAdapter extends BaseQuickAdapter {

	public StudentListAdapter(List data) {
		super(R.layout.item_course_details_student, data);
	}


	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (ClassDetailsEntity.StudentPartListBean) item);
	}

	protected void bindItem(BaseViewHolder helper, ClassDetailsEntity.StudentPartListBean entity){
		helper.setText(R.id.txt_name, entity.getName());
		RoundedImageView userAvatar = helper.getView(R.id.user_avatar);
		Glide.with(mContext).load(entity.getPhoto()).apply(ImageOptions.avatarOptions).into(userAvatar);
		// The background repeats every five positions: 0 and 1 get yellow, 2 to 4 gray, then 5 and
		// 6 yellow again.
		if(helper.getAdapterPosition()%5<2){
			helper.setBackgroundRes(R.id.user_avatar, R.drawable.bg_user_avatar_yellow);
		} else {
			helper.setBackgroundRes(R.id.user_avatar, R.drawable.bg_user_avatar_gray);
		}
	}
}
