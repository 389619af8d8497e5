package vip.uptime.app.modules.course.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.GlideOptions;
import vip.uptime.b.app.modules.student.model.entity.ClassDetailsEntity;

public class StudentListAdapter extends b_2 {

	/**
	 * Every item must be a StudentPartListBean, because convert casts each one unchecked.
	 */
	public StudentListAdapter(List data) {
		super(R.layout.item_course_details_student, data);
	}


	@Override
	protected void convert(c_2 helper, Object item) {
		bindItem(helper, (ClassDetailsEntity.StudentPartListBean) item);
	}

	protected void bindItem(c_2 helper, ClassDetailsEntity.StudentPartListBean entity){
		helper.a(R.id.txt_name, entity.getName());
		RoundedImageView userAvatar = ((RoundedImageView)helper.b(R.id.user_avatar));
		Glide.with(mContext).load(entity.getPhoto()).apply(GlideOptions.avatarOptions).into(userAvatar);
		// Background follows the position in groups of five. Positions 0 and 1 take yellow, 2 to 4
		// take gray, and positions 5 and 6 take yellow again.
		if(helper.getAdapterPosition()%5<2){
			helper.a(R.id.user_avatar, R.drawable.bg_user_avatar_yellow);
		} else {
			helper.a(R.id.user_avatar, R.drawable.bg_user_avatar_gray);
		}
	}
}
